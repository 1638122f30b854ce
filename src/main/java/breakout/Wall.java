package breakout;

/** A Wall object is stationary and provides boundries
 * and occasionally a bottom-line rule with opportunity
 * for some variance.
 */
public interface Wall extends BreakoutComponent{

  /**
   * Return true if playing this component
   * means death*/
  public boolean killing();

}
