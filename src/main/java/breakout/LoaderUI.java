package breakout;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * This is the class responsible for opening the JFileChooser
 * to prompt the user for a file from which to load a Board object
 */


public class LoaderUI extends JFileChooser{

  private BreakoutUI ui;
  private Loader loader;

  public LoaderUI(BreakoutUI ui){
    this(ui, ".");
  }

  public LoaderUI(BreakoutUI ui, String currentDirectoryPath){
    super(currentDirectoryPath);
    setFileFilter(new FileFilter(){

      public boolean accept(File f){
        if(f.isDirectory()) return true;
        // Matches ".brd" anywhere after the first character of the name, so "a.brd.txt" is
        // accepted and ".brd" alone is not.
        if( f.getName().indexOf(".brd") > 0) return true;
        else return false;
      }

      public String getDescription(){ return "Board files (*.brd)";}
    });

    this.ui = ui;
  }

  /**
   * Brings up a chooser to get a file, then passes
   * the file, if one is chosen, to a loader.
   * (Returns what the loader provides)
   * This is mainly a convenience method (and a good example).  It
   * returns null if a file isn't chosen.
   */
  public Board load(){

    Board board = null;

    try{
      switch(showOpenDialog(ui)){
      // Cancel and error both fall to the default branch.
      case APPROVE_OPTION:
        loader = new Loader(getSelectedFile(), ui.getBoardPanel());
        board = loader.load();
        break;

      default: board = null;
      }
    }catch(BadBoardFormatException e){
      // A format error is shown to the user and the method returns null, the same as a cancelled
      // choice.
      JOptionPane.showMessageDialog(ui, e.getMessage(), "BadBoardFormatException",
                                    JOptionPane.ERROR_MESSAGE);
    }

    return board;

  }
}// end LoaderUI
