/*
 * Starts the program through Main.main and finds its BreakoutUI frame. It paints the board panel
 * into an off-screen image on the Swing thread, then checks the pixel colours of the walls, the
 * demo bricks, the paddle and the ball. Every frame is disposed after each test.
 */
package breakout;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class MainTest{

  @After
  public void closeWindows(){
    for(Frame f : Frame.getFrames()) f.dispose();
  }

  @Test
  public void startShowsTheDemoBoardDrawn() throws Exception{

    Main.main(new String[0]);
    BreakoutUI ui = null;
    for(Frame f : Frame.getFrames()) if(f instanceof BreakoutUI) ui = (BreakoutUI)f;
    BoardPanel panel = ui.getBoardPanel();
    BufferedImage image = new BufferedImage(Board.WIDTH, Board.HEIGHT, BufferedImage.TYPE_INT_RGB);
    // invokeAndWait paints on the event thread and returns only once painting is done, so the
    // pixels can be read.
    SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));

    // Each probe lies inside a 10-thick wall: x 5 left, x 415 right, y 5 top, y 475 bottom.
    assertEquals(Color.gray.getRGB(), image.getRGB(5, 240));
    assertEquals(Color.gray.getRGB(), image.getRGB(415, 240));
    assertEquals(Color.gray.getRGB(), image.getRGB(210, 5));
    assertEquals(Color.gray.getRGB(), image.getRGB(210, 475));
    // fifteen 61-wide bricks: rows of six inside the walls, the last row of three
    int purple = new Color(160, 0, 180).getRGB();
    // Brick n sits in column n%6 and row n/6, with columns 63 apart (61 + GAP) and rows 17 apart
    // (15 + GAP). For n 14 that is 40+126, 17+34, which is 166,51. Seven bricks would need
    // 10+378+61 = 449, more than the 410 limit.
    for(int n = 0; n < 18; n++)
      assertEquals("brick " + n, n < 15 ? purple : Color.black.getRGB(),
                   image.getRGB(40 + n % 6 * 63, 17 + n / 6 * 17));
    // A default BasicPaddle is at y 10+460-40 = 430, 10 high, from x 180 to 240. A default ball is
    // 30 above it, at 205,400.
    assertEquals("paddle", Color.cyan.getRGB(), image.getRGB(210, 435));
    assertEquals("ball", Color.white.getRGB(), image.getRGB(210, 405));
  }
}
