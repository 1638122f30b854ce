package breakout;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/** The main window: the board, a line that tells how a game ended, and the
 * Game menu that opens a board file and starts and stops the game.
 */
public class BreakoutUI extends JFrame{

  private BoardPanel bpanel;
  private JLabel status;
  private LoaderUI loaderUI;
  private World world;
  /**
   * volatile so a change made on one thread is seen by every thread that reads it.
   */
  private volatile boolean running;

  public BreakoutUI(){

    super("Breakout");
    bpanel = new BoardPanel();
    status = new JLabel(" ");
    loaderUI = new LoaderUI(this);

    JMenu menu = new JMenu("Game");
    menu.add("Open board...").addActionListener(e -> open());
    menu.add("Start").addActionListener(e -> start());
    menu.add("Stop").addActionListener(e -> stop());
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(menu);
    setJMenuBar(menuBar);

    getContentPane().add(bpanel, BorderLayout.CENTER);
    getContentPane().add(status, BorderLayout.SOUTH);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    pack();
    setVisible(true);
  }

  public BoardPanel getBoardPanel(){ return bpanel;}

  /**
   * Shows board and makes it the one that Start plays; a running game is stopped
   * first. */
  public void loadBoard(Board board){

    // Stops the current world before it is replaced.
    stop();
    world = new World(board, this);
    bpanel.setBoard(board);
    // Blank again. GameTest waits for this line to hold text.
    status.setText(" ");
  }

  private void open(){

    Board board = loaderUI.load();
    // With no board, the current game is left as it is.
    if(board != null) loadBoard(board);
  }

  private void start(){

    // Start while running, or before any board is loaded, does nothing.
    if(running || world == null) return;
    running = true;
    world.start();
  }

  private void stop(){

    // Only the first of repeated stops reaches the world.
    if(!running) return;
    running = false;
    world.stop();
  }

  public void win(){

    stop();
    status.setText("Won: no brick is left.");
  }

  public void lose(){

    stop();
    status.setText("Lost: the ball is out.");
  }

}// end BreakoutUI
