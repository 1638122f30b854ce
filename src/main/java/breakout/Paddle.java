/*
 * Marks a BreakoutComponent as a paddle; Loader casts board-file paddles to it.
 */
package breakout;

public interface Paddle extends BreakoutComponent{}
