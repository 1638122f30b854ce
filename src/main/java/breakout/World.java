package breakout;

import java.util.Iterator;

public class World implements Runnable{

  public final static int TICK_LENGTH = 50;
  private Board board;
  private BreakoutUI ui;
  private Thread spirit;
  private volatile boolean going;

  public World(Board board, BreakoutUI ui){

    this.board = board;
    this.ui = ui;
  }//end constructor

  public void start(){
    spirit = new Thread(this);
    going = true;
    // Layout is turned off before the thread starts so components are not repositioned during
    // play.
    board.disableLayout();
    ui.getBoardPanel().transifyCursor();
    spirit.start();
  }//end start

  public void stop(){
    ui.getBoardPanel().deTransifyCursor();
    // Only clears the flag; the loop finishes its current tick before ending.
    going = false;
  }//end stop

  public void run(){

    // Each tick runs in a set order: update, then bounces, then removals, then win or loss check,
    // then repaint. A thread that a later start() replaced ends too.
    while(going && spirit == Thread.currentThread()){

      try{

        Iterator i = board.getAllComponents();

        while(i.hasNext()){
          BreakoutComponent bc = (BreakoutComponent)i.next();
          bc.update();
        }

        i = board.getReboundingComponents();
        while(i.hasNext())
          ((Rebounding)i.next()).resolveBounces(board.getAllComponents());

        i = board.getReboundingComponents();
        while(i.hasNext()){
          Rebounding r = (Rebounding)i.next();
          if(r.diedWhileRebounding()){
            // Removed through the iterator and then from the board's rebounding set, which keeps
            // the iteration valid.
            i.remove();
            board.removeReboundingElement((BreakoutComponent)r);
          }
        }

        // Win is checked first, so clearing the last brick counts as a win even if the ball is
        // also lost.
        if ( !board.hasBricksLeft() ) ui.win();
        else if(!board.hasBallInPlay())

          ui.lose();

        ui.getBoardPanel().repaint();

        // Ticks run about 50 ms apart plus work time; an interrupt is logged and the loop
        // continues.
        Thread.sleep(TICK_LENGTH);

      }catch(InterruptedException e){
        System.err.println("World: sleep() interrupted: "+e.getMessage());
      }
    }
  }//end run

  public Board getBoard(){return board;}

}
