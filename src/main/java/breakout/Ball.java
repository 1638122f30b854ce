package breakout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/** The ball: it starts falling towards the paddle, bounces off walls, the
 * paddle and bricks, breaks the bricks it hits and dies on a killing wall.
 */
public class Ball extends BasicComponent implements Rebounding{

  /**
   * Starts at 3 right and 6 down per tick; bounces only set the signs, so the speed never changes.
   */
  private int dx, dy;
  private boolean dead;

  public Ball(int diameter){

    super(diameter, diameter);
    dx = 3;
    dy = 6;
  }

  public void update(){ location.translate(dx, dy);}

  public Shape getShape(){
    return new Ellipse2D.Float(location.x, location.y, size.width, size.height);
  }

  /**
   * Bounces off each piece that the ball's own shape touches: always upward off a
   * paddle, and elsewhere away from the piece's centre on the side that overlaps
   * least; a brick hit is taken off the board through i. */
  public void resolveBounces(Iterator i){

    // The ball's oval, not its bounding square, decides what it touches.
    Area own = new Area(getShape());
    Rectangle2D ball = own.getBounds2D();
    while(i.hasNext()){
      BreakoutComponent bc = (BreakoutComponent)i.next();
      // The walk includes this ball itself, which would always touch.
      if(bc == this) continue;
      Shape shape = bc.getShape();
      Area touch = new Area(shape);
      touch.intersect(own);
      if(touch.isEmpty()) continue;

      // A killing wall only marks the ball dead; it does not turn it.
      if(bc instanceof Wall && ((Wall)bc).killing()) dead = true;
      else if(bc instanceof Paddle) dy = -Math.abs(dy);
      else{
        Rectangle2D r = shape.getBounds2D();
        // The overlap of the two bounding boxes picks the side. Narrower than tall is a side hit,
        // so dx turns; otherwise dy turns, ties included.
        Rectangle2D overlap = r.createIntersection(ball);
        if(overlap.getWidth() < overlap.getHeight())
          dx = ball.getCenterX() < r.getCenterX() ? -Math.abs(dx) : Math.abs(dx);
        else dy = ball.getCenterY() < r.getCenterY() ? -Math.abs(dy) : Math.abs(dy);
        // Taken off through the iterator so the board drops the brick from its lists.
        if(bc instanceof BasicBrick) i.remove();
      }
    }
  }

  public boolean diedWhileRebounding(){ return dead;}

  public void paint(Graphics g){

    g.setColor(Color.white);
    g.fillOval(0,0,size.width,size.height);
  }

}// end Ball
