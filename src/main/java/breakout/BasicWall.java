package breakout;

import java.awt.Color;
import java.awt.Graphics;

/** A grey wall along an edge of the board. */
public class BasicWall extends BasicComponent implements Wall{

  /**
   * Touching a killing wall marks the Ball dead.
   */
  private boolean killing;

  public BasicWall(int width, int thickness, boolean killing){

    super(width, thickness);
    this.killing = killing;
  }

  public boolean killing(){ return killing;}

  public void paint(Graphics g){

    g.setColor(Color.gray);
    g.fillRect(0,0,size.width,size.height);
  }

}// end BasicWall
