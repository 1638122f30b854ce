/*
 * Plays whole games through the real window. Each test builds a walled board and loads it. It then
 * clicks the Start menu item and polls the status label until a result appears. Because a
 * BreakoutUI is opened, the tests need a display.
 */
package breakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Games played through World as the window's Start runs it. */
public class GameTest{

  private BreakoutUI ui;
  private Board board;

  @Before
  public void boardWithWalls(){
    ui = new BreakoutUI();
    board = new Board(ui.getBoardPanel());
    board.addDefaultWalls();
  }

  @After
  public void close(){
    ui.dispose();
  }

  private String play() throws InterruptedException{
    ui.loadBoard(board);
    JMenu menu = ui.getJMenuBar().getMenu(0);
    // Start is found by its text rather than its position, and clicked as a user would.
    for(int i = 0; i < menu.getItemCount(); i++)
      if(menu.getItem(i).getText().equals("Start")) menu.getItem(i).doClick();
    JLabel status = (JLabel)((BorderLayout)ui.getContentPane().getLayout())
      .getLayoutComponent(BorderLayout.SOUTH);
    // Polls up to 600 times at 100 ms, about 60 seconds, while the label is blank. loadBoard sets
    // it to " ", hence the trim. A game that never ends returns blank text, and the caller's
    // startsWith fails.
    for(int wait = 0; wait < 600 && status.getText().trim().isEmpty(); wait++) Thread.sleep(100);
    assertEquals(Cursor.DEFAULT_CURSOR, ui.getBoardPanel().getCursor().getType());
    return status.getText();
  }

  @Test
  public void breakingTheLastBrickWins() throws Exception{
    // At x 10 and 400 wide, the brick spans the whole inside width (420 - 2*10), so the ball,
    // falling from y 250, cannot miss it.
    board.add(new PurpleBrick(400, 15), new Point(10, 300));
    board.add(new Ball(10), new Point(205, 250));
    assertTrue(play().startsWith("Won"));
    assertFalse(board.hasBricksLeft());
  }

  @Test
  public void aBallOnTheKillingWallLoses() throws Exception{
    // With no point given, layout puts the brick at the inside corner 10,10, above the ball. There
    // is no paddle, so the falling ball reaches the killing bottom wall.
    board.add(new PurpleBrick(61, 15));
    board.add(new Ball(10), new Point(205, 250));
    assertTrue(play().startsWith("Lost"));
    assertFalse(board.hasBallInPlay());
    assertTrue(board.hasBricksLeft());
  }
}
