package breakout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/** A paddle that stands centred near the bottom of the board and, in play,
 * follows the mouse between the side walls.
 */
public class BasicPaddle extends BasicComponent implements Paddle{

  private Board board;

  public BasicPaddle(Board board){

    super(60, 10);
    this.board = board;
    Point upperLeft = board.getUpperLeft(true);
    // With the default board, x is 10+(400-60)/2 = 180 and y is 10+460-40 = 430.
    location = new Point(upperLeft.x+(board.getWidth(true)-size.width)/2,
                         upperLeft.y+board.getHeight(true)-size.height*4);
  }

  /**
   * Centres the paddle under the mouse while the mouse is over the board. */
  public void update(){

    Point mouse = board.getBoardPanel().getMousePosition();
    // Null while the mouse is off the panel; the paddle then stays where it is.
    if(mouse == null) return;
    int left = board.getUpperLeft(true).x;
    // Clamped between the side walls: with the defaults, x runs from 10 to 350.
    location.x = Math.max(left, Math.min(left+board.getWidth(true)-size.width,
                                         mouse.x-size.width/2));
  }

  public void paint(Graphics g){

    g.setColor(Color.cyan);
    g.fillRect(0,0,size.width,size.height);
  }

}// end BasicPaddle
