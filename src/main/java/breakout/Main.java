package breakout;

/**
 * Builds a demo board with a line of purple bricks
 * and the default walls, ball and paddle, then shows it.
 */
public class Main{

  /**
   * Builds the demo board in code, without a board file, and hands it to the UI.
   */
  public static void main(String[] args){

    final BreakoutUI ui= new BreakoutUI();
    Board board = new Board(ui.getBoardPanel());
    // Walls are added before the bricks, matching the order the loader uses.
    board.addDefaultWalls();

    //make a line of bricks

    PurpleBrick purpleBrick = new PurpleBrick(61,//width
                                              15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);
    purpleBrick = new PurpleBrick(61,//width
                                  15);//height
    board.add(purpleBrick);

    // The default ball and paddle come last, after all bricks, again matching the loader's order.
    board.addDefaultBallPaddle();
    ui.loadBoard(board);

  }
}
