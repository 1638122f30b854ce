/*
 * A BasicBrick whose getShape returns an ellipse over its bounds, and which paints itself as a
 * filled red oval of its size.
 */
package breakout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

/** A brick with an oval shape, painted red.*/

public class RoundBrick extends BasicBrick{

  public RoundBrick(int width, int thickness){

    super(width,thickness);
  }

  /**
   * Spans the same box as the brick, using the inherited location and size.
   */
  public Shape getShape(){
    return new Ellipse2D.Float(location.x, location.y,size.width, size.height);
  }

  public void paint(Graphics g){

    g.setColor(new Color(180, 0, 0));
    g.fillOval(0,0,size.width,size.height);
  }

}
