/*
 * A BasicBrick of the given size that paints itself as a solid purple rectangle filling its
 * bounds.
 */
package breakout;

import java.awt.Color;
import java.awt.Graphics;

/** A brick painted purple.*/

public class PurpleBrick extends BasicBrick{

  public PurpleBrick(int width, int thickness){

    super(width,thickness);
  }

  public void paint(Graphics g){

    g.setColor(new Color(160, 0, 180));
    g.fillRect(0,0,super.getSize().width,super.getSize().height);
  }

}
