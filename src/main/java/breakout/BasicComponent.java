package breakout;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;

/** The location and size that every piece has; its shape is the rectangle
 * they make, and it stands still unless a subclass moves it.
 */
public abstract class BasicComponent implements BreakoutComponent{

  protected Point location;
  protected Dimension size;

  public BasicComponent(int width, int height){
    location = new Point();
    size = new Dimension(width, height);
  }

  public void update(){}

  /**
   * A copy, so a caller cannot move the piece through it.
   */
  public Point getLocation(){ return new Point(location);}

  /**
   * Keeps its own copy; later changes to p do not move the piece.
   */
  public void setLocation(Point p){ location = new Point(p);}

  public Dimension getSize(){ return new Dimension(size);}

  public Shape getShape(){
    return new Rectangle(location, size);
  }

}// end BasicComponent
