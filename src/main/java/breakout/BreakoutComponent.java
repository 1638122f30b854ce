package breakout;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;

/** A BreakoutComponent is any piece on a Board: a wall, a brick, the paddle or the ball.
 */
public interface BreakoutComponent{

  /**
   * Called once per tick while the game runs. */
  public void update();

  /**
   * The top-left corner, in board coordinates. */
  public Point getLocation();

  /**
   * Puts the top-left corner at p, in board coordinates. */
  public void setLocation(Point p);

  /**
   * Also the area paint may draw in, as BoardPanel clips to it.
   */
  public Dimension getSize();

  /**
   * The outline in board coordinates; it is what collisions test. */
  public Shape getShape();

  /**
   * Draws the piece with 0,0 at its own top-left corner. */
  public void paint(Graphics g);

}// end BreakoutComponent
