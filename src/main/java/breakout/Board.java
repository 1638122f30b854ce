package breakout;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Iterator;
import java.util.Vector;

/** A Board holds the pieces of one game: walls, bricks, a paddle and a ball.
 * It is WIDTH by HEIGHT, in the coordinates the BoardPanel paints in, and its
 * default walls are WALL thick.
 */
public class Board{

  public final static int WIDTH = 420, HEIGHT = 480, WALL = 10;
  // Space between bricks that the layout puts in rows.
  public final static int GAP = 2;
  private BoardPanel bpanel;
  /**
   * components is the paint order, in the order pieces were added. rebounding holds the Rebounding
   * pieces and is what hasBallInPlay checks.
   */
  private Vector components, rebounding;
  private boolean layout;
  private Point next;
  /**
   * next is where layout puts the next piece. rowHeight is the tallest piece in the current row,
   * so the next row starts below it plus GAP.
   */
  private int rowHeight;

  public Board(BoardPanel bpanel){

    this.bpanel = bpanel;
    components = new Vector();
    rebounding = new Vector();
    layout = true;
    next = getUpperLeft(true);
  }

  public BoardPanel getBoardPanel(){ return bpanel;}

  /**
   * Walls along the four edges; only the bottom one is killing. */
  public void addDefaultWalls(){

    // Top and bottom span the full width and the sides the full height, so the corners overlap.
    add(new BasicWall(WIDTH, WALL, false), new Point(0, 0));
    add(new BasicWall(WALL, HEIGHT, false), new Point(0, 0));
    add(new BasicWall(WALL, HEIGHT, false), new Point(WIDTH-WALL, 0));
    add(new BasicWall(WIDTH, WALL, true), new Point(0, HEIGHT-WALL));
  }

  /**
   * While layout is on, puts bc at the next place in rows inside the walls, left to
   * right from the top-left, starting a new row where bc would cross the right
   * wall; after disableLayout() bc stays where it is. */
  public void add(BreakoutComponent bc){

    Point p = bc.getLocation();
    if(layout){
      Dimension d = bc.getSize();
      // With 61-wide bricks each takes 63: x is 10, 73, ... 325. The seventh would end at 449,
      // past 410, so six fit in a row.
      if(next.x+d.width > getUpperLeft(true).x+getWidth(true)){
        // For a row of 15-high bricks starting at y 10, the next row starts at 10+15+2 = 27.
        next = new Point(getUpperLeft(true).x, next.y+rowHeight+GAP);
        rowHeight = 0;
      }
      p = new Point(next);
      next.x += d.width+GAP;
      rowHeight = Math.max(rowHeight, d.height);
    }
    add(bc, p);
  }

  public void add(BreakoutComponent bc, Point p){

    bc.setLocation(p);
    components.add(bc);
    if(bc instanceof Rebounding) rebounding.add(bc);
  }

  /**
   * The default paddle, then the default ball, placed as the Loader places a
   * loaded one. */
  public void addDefaultBallPaddle(){

    BasicPaddle paddle = new BasicPaddle(this);
    // The paddle placed itself in its constructor; this keeps that place.
    add(paddle, paddle.getLocation());
    Ball ball = new Ball(10);
    // Centred across: 10+200-5 = 205. Three ball widths above the paddle: 430-30 = 400.
    add(ball, new Point(getUpperLeft(true).x+(getWidth(true)/2-ball.getSize().width/2),
                        paddle.getLocation().y-ball.getSize().width*3));
  }

  /**
   * With true, the top-left corner of the playing area inside the walls; with false,
   * of the whole board. */
  public Point getUpperLeft(boolean inside){

    return inside ? new Point(WALL, WALL) : new Point(0, 0);
  }

  public int getWidth(boolean inside){ return inside ? WIDTH-2*WALL : WIDTH;}

  public int getHeight(boolean inside){ return inside ? HEIGHT-2*WALL : HEIGHT;}

  /**
   * Goes over the pieces as they are when it is called, so the game may take pieces
   * off while the board is painted; remove() takes the last piece off the board. */
  public Iterator getAllComponents(){

    // A copy, so pieces taken off during the walk are still visited. remove() then works on the
    // board's lists, not on the copy.
    final Iterator i = new Vector(components).iterator();
    return new Iterator(){
      private Object last;
      public boolean hasNext(){ return i.hasNext();}
      public Object next(){ return last = i.next();}
      public void remove(){ removeReboundingElement((BreakoutComponent)last);}
    };
  }

  public Iterator getReboundingComponents(){ return rebounding.iterator();}

  /**
   * Takes bc off the board, and off the rebounding pieces where it is one. */
  public void removeReboundingElement(BreakoutComponent bc){

    components.remove(bc);
    rebounding.remove(bc);
  }

  public boolean hasBricksLeft(){

    Iterator i = getAllComponents();
    while(i.hasNext())
      if(i.next() instanceof BasicBrick) return true;
    return false;
  }

  public boolean hasBallInPlay(){ return !rebounding.isEmpty();}

  public void disableLayout(){ layout = false;}

}// end Board
