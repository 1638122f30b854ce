package breakout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Test;

/** The bounce rules: the ball starts falling and turns on what its shape touches. */
public class BallTest{

  /**
   * JUnit makes a new instance for each test, so each test gets a fresh board.
   */
  private Board board = new Board(new BoardPanel());

  /** Puts a ball at x,y, resolves its bounces and moves it once; returns its move. */
  private Point bounce(Ball ball, int x, int y){
    // On the board, so the walk includes the ball itself, as in play.
    board.add(ball, new Point(x, y));
    ball.resolveBounces(board.getAllComponents());
    ball.update();
    return new Point(ball.getLocation().x - x, ball.getLocation().y - y);
  }

  @Test
  public void roundBrickIsHitOnItsOvalNotOnItsCorner(){
    board.add(new RoundBrick(60, 30), new Point(100, 100));
    // inside the corner of the brick's rectangle, outside its oval
    assertTrue(bounce(new Ball(10), 92, 92).y > 0);
    assertTrue(board.hasBricksLeft());
    // on top of the oval
    assertTrue(bounce(new Ball(10), 125, 93).y < 0);
    assertFalse(board.hasBricksLeft());
  }

  @Test
  public void paddleSendsTheBallUpEvenFromBelowItsMiddle(){
    Paddle paddle = new BasicPaddle(board);
    board.add(paddle, new Point(100, 400));
    // The ball's centre, 411, is below the paddle's, 405. A brick would send it down.
    assertTrue(bounce(new Ball(10), 120, 406).y < 0);
  }

  @Test
  public void onlyTheKillingWallTakesTheBall(){
    board.addDefaultWalls();
    Ball ball = new Ball(10);
    // x 402 to 412 crosses the wall at 410: 2 wide, 10 tall, so dx turns.
    assertTrue(bounce(ball, Board.WIDTH - Board.WALL - 8, 200).x < 0);
    assertFalse(ball.diedWhileRebounding());
    ball = new Ball(10);
    // y 462 to 472 reaches the killing wall at 470.
    bounce(ball, 200, Board.HEIGHT - Board.WALL - 8);
    assertTrue(ball.diedWhileRebounding());
  }
}
