package breakout;

import java.util.Iterator;

/**A Rebounding BreakoutComponent is one that
 * rebounds off some other BreakoutComponents*/
public interface Rebounding{

  /**
   * Called once per tick with an iterator over every component on the board.
   */
  public void resolveBounces(Iterator i);

  /**
   * Return true if, accounting for the
   * fact that object died whilst undergoing bounce-ish-ness, should be
   * removed from board.
   */
  public boolean diedWhileRebounding();

}// end Rebounding
