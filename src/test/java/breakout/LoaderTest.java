/*
 * Checks that Loader turns boards/example.brd into walls, bricks, a paddle and a ball at their
 * laid-out places. It also checks that loading again builds a new, equal board. Bad files must
 * fail with a BadBoardFormatException whose message names the fault. Boards are compared as lists
 * of class-name-and-location strings, in board order.
 */
package breakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoaderTest{

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** The pieces of board, each as its class name and location, as "Ball 205,400". */
  private List<String> pieces(Board board){
    List<String> pieces = new ArrayList<>();
    for(Iterator i = board.getAllComponents(); i.hasNext(); ){
      BreakoutComponent bc = (BreakoutComponent)i.next();
      pieces.add(bc.getClass().getSimpleName() + " " + bc.getLocation().x + "," + bc.getLocation().y);
    }
    return pieces;
  }

  private long count(List<String> pieces, Class c){
    // The trailing space makes the match stop at the exact class name, so one name that begins
    // another is not counted with it.
    return pieces.stream().filter(p -> p.startsWith(c.getSimpleName() + " ")).count();
  }

  @Test
  public void loadsTheExampleAndLoadsItAgainOntoANewBoard() throws Exception{
    // The path is relative, so the test must run from the directory that holds boards/.
    Loader loader = new Loader(new File("boards/example.brd"), new BoardPanel());
    Board board = loader.load();
    List<String> pieces = pieces(board);
    assertEquals(4, count(pieces, BasicWall.class));
    assertEquals(9, count(pieces, PurpleBrick.class));
    assertEquals(9, count(pieces, RoundBrick.class));
    assertEquals(1, count(pieces, BasicPaddle.class));
    assertEquals(1, count(pieces, Ball.class));
    // bricks in rows from the top-left inside the walls
    assertTrue(pieces.contains("PurpleBrick 10,10"));
    // 27 is the inside top 10, plus a 15-high first row, plus GAP 2.
    assertTrue(pieces.contains("RoundBrick 10,27"));
    // the ball centred across the board, three ball widths above the paddle
    int paddleY = new BasicPaddle(board).getLocation().y;
    assertTrue(pieces.contains("Ball 205," + (paddleY - 30)));

    Board again = loader.load();
    assertNotSame(board, again);
    // The second load must give the same pieces in the same order.
    assertEquals(pieces, pieces(again));
  }

  private String error(String file) throws Exception{
    File f = folder.newFile();
    Files.writeString(f.toPath(), file);
    try{
      new Loader(f, new BoardPanel()).load();
    }catch(BadBoardFormatException e){
      return e.getMessage();
    }
    // A load that succeeds returns a readable value, so assertEquals fails with it instead of
    // passing silently.
    return "no error";
  }

  @Test
  public void badBoardFilesSayWhatIsWrong() throws Exception{
    // A valid symbol line and board tag; each case below combines them with one fault.
    String symbol = "[symbol char=\"p\" class=\"breakout.PurpleBrick\" args=\"61,15\"]\n";
    String tag = "[board paddle=\"breakout.BasicPaddle\" paddleargs=\"%\" ball=\"breakout.Ball\" ballargs=\"10\"]\n";
    assertEquals("Symbol \"x\" not defined.", error(symbol + tag + "px\n[/board]\n"));
    // A space in a board row is looked up like any other symbol.
    assertEquals("Symbol \" \" not defined.", error(symbol + tag + "p p\n[/board]\n"));
    assertEquals("Zero-length symbol in line [symbol char=\"\" class=\"breakout.PurpleBrick\" args=\"1,1\"]",
                 error("[symbol char=\"\" class=\"breakout.PurpleBrick\" args=\"1,1\"]\n"));
    assertEquals("Class not found: breakout.Nothing\nin line [symbol char=\"n\" class=\"breakout.Nothing\" args=\"\"]",
                 error("[symbol char=\"n\" class=\"breakout.Nothing\" args=\"\"]\n"));
    // With args "61", a PurpleBrick constructor taking one int is looked for, and the message
    // shows that signature.
    assertEquals("Constructor not found: breakout.PurpleBrick.<init>(int)",
                 error(symbol.replace("61,15", "61") + tag + "p\n[/board]\n"));
    // Empty ballargs means a Ball constructor with no parameters is sought, and Ball only declares
    // one taking an int.
    assertEquals("Constructor not found: breakout.Ball.<init>()",
                 error(symbol + tag.replace("ballargs=\"10\"", "ballargs=\"\"") + "p\n[/board]\n"));
  }
}
