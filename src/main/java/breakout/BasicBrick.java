package breakout;

/** A brick stands where the Board puts it until the ball hits it; a board
 * with no brick left is won.
 */
public abstract class BasicBrick extends BasicComponent{

  /**
   * The Board's layout, not the brick, sets where it stands.
   */
  public BasicBrick(int width, int thickness){

    super(width, thickness);
  }

}// end BasicBrick
