/*
 * Paints the current Board on a black panel of the board's fixed size, each piece in its own
 * graphics context translated and clipped to that piece's rectangle. setBoard swaps the board and
 * repaints at once. The two cursor methods hide the pointer behind a blank one-pixel image cursor
 * and bring back the default one.
 */
package breakout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.swing.JPanel;

/** Shows the Board that the BreakoutUI was given, each piece painted at its
 * location.
 */
public class BoardPanel extends JPanel{

  private Board board;

  public BoardPanel(){

    setPreferredSize(new Dimension(Board.WIDTH, Board.HEIGHT));
    setBackground(Color.black);
  }

  public void setBoard(Board board){

    this.board = board;
    repaint();
  }

  protected void paintComponent(Graphics g){

    super.paintComponent(g);
    // Before any board is set, only the black background is drawn.
    if(board == null) return;
    // The iterator runs over a copy of the pieces, so pieces the game removes during a paint do
    // not disturb this loop.
    Iterator i = board.getAllComponents();
    while(i.hasNext()){
      BreakoutComponent bc = (BreakoutComponent)i.next();
      Point p = bc.getLocation();
      // The child context starts at the piece's top-left corner and is clipped to its size, so
      // paint can draw from 0,0, and anything drawn past the piece's size is cut off.
      Graphics pieceG = g.create(p.x, p.y, bc.getSize().width, bc.getSize().height);
      bc.paint(pieceG);
      pieceG.dispose();
    }
  }

  /**
   * Hides the mouse cursor over the board. */
  public void transifyCursor(){

    setCursor(getToolkit().createCustomCursor(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB),
                                              new Point(), "transparent"));
  }

  public void deTransifyCursor(){ setCursor(Cursor.getDefaultCursor());}

}// end BoardPanel
