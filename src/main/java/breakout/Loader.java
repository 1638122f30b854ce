/*
 * Reads a board file line by line and builds a Board from it, with default walls first. Each
 * "[symbol" line maps one character to a component class and its constructor arguments. Each
 * character inside the "[board" block then becomes one component, built by reflection and added in
 * reading order. The "[board" line names the paddle and ball classes, which are built after the
 * block's "[/board" line. A successful load keeps the block's characters and the board line, so
 * each later call builds a fresh Board from them through reload without reading the file again.
 * Symbol tags must come before the board block that uses them.
 */
package breakout;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/** A Loader object interprets files for creating Breakout Boards.
*/
public class Loader{

  protected Board board;
  protected File fromFile;
  protected BoardPanel bpanel;
  protected BufferedReader reader;
  /**
   * Parallel lists: index n holds the nth symbol's character, its class and its parsed argument
   * list. For a duplicated character, indexOf finds the first entry, so the first definition wins.
   */
  private Vector charV, classV, argV;
  /**
   * boardString keeps every board character in reading order, with line breaks dropped, and
   * ballPaddleString keeps the "[board" line; reload replays both.
   */
  private String boardString, ballPaddleString;
  /**
   * Set only after a complete board has been returned, which switches load over to reload.
   */
  private boolean loaded;

  /**
   * Construct a  Loader that will load from a file */
  public Loader(File fromFile, BoardPanel bpanel){
    this.board = new Board(bpanel);
    this.fromFile = fromFile;
    this.bpanel = bpanel;
    loaded  = false;
    boardString = "";
    ballPaddleString = "";
    charV = new Vector();
    classV = new Vector();
    argV = new Vector();
  }


  /**
   * Tell the loader to load. */
  public Board load() throws BadBoardFormatException{

    // After one successful load, the file is never read again; the kept characters are used
    // instead.
    if(loaded) return reload();

    String line = "";
    // Walls go in before any component read from the file.
    board.addDefaultWalls();

    try{
      reader = new BufferedReader(new FileReader(fromFile));

      while( (line = reader.readLine()) != null){

        // A tag counts only at column 0, so an indented tag line is skipped, as is any other line
        // outside the board block.
        if(line.indexOf("[symbol") == 0) processSymbolTag(line);
        else if(line.indexOf("[board") == 0){

          // Only the tag line is kept here; its paddle and ball arguments are handled after the
          // block has been read.
          ballPaddleString = line;
          line = reader.readLine();
          int i ;

          // Reading ends at the first line containing "[/board"; a file that ends first is a
          // format error.
          while(line != null && line.indexOf("[/board") < 0){
            // Every character must be a defined symbol, spaces included. For example, with 'a' and
            // 'b' defined, the line "ab " throws on the trailing space.
            for(i=0; i< line.length(); i++){

              Character c = new Character(line.charAt(i));
              if(charV.indexOf(c) >= 0){

                // Appended before construction, so reload later replays exactly this sequence.
                boardString = boardString.concat(String.valueOf(c));

                int index = charV.indexOf(c);
                Class cl = (Class)classV.elementAt(index);

                // Converted anew for each character, so every "%" argument points to this load's
                // board.
                Vector v = LoaderUtils.extractClassObjectArrays((Vector)argV.elementAt(index),
                                                                board);
                Class[] classArray = (Class[])v.elementAt(0);
                Object[] argArray = (Object[])v.elementAt(1);

                try{
                  // Needs a public constructor whose parameters match exactly: int for each number
                  // and Board for each "%". For example, args "61,15" finds a (int,int)
                  // constructor.
                  Constructor con = cl.getConstructor(classArray);
                  // A class that is not a BreakoutComponent fails this cast with a
                  // ClassCastException, which none of the catch clauses below handle.
                  BreakoutComponent bc = (BreakoutComponent)con.newInstance(argArray);
                  board.add(bc);
                }catch(NoSuchMethodException e){
                  throw new BadBoardFormatException("Constructor not found: "+e.getMessage());
                }catch(InstantiationException e){
                  throw new BadBoardFormatException("Instantiation exception: "+e.getMessage());
                }catch(IllegalAccessException e){
                  throw new BadBoardFormatException( "Illegal access: "+ e.getMessage());
                }catch(IllegalArgumentException e){
                  throw new BadBoardFormatException( "Illegal argument: "+ e.getMessage());
                }catch(InvocationTargetException e){
                  throw new BadBoardFormatException( "Invocation target exception: "+e.getMessage());
                }

              }else throw
                new BadBoardFormatException("Symbol \""+line.charAt(i)+"\" not defined.");
            }

            line = reader.readLine();
          }
          // A null line means the file ended before any "[/board" line.
          if(line == null)
            throw new BadBoardFormatException("No [/board] line after "+ballPaddleString);

          try{
            // The paddle and ball are added only after all the bricks.
            processBoardTag(ballPaddleString);

          }catch(ClassNotFoundException e){
            throw new BadBoardFormatException("Class not found: "+e.getMessage()+"\nin line "+ballPaddleString);
          }catch(NumberFormatException e){
            throw new BadBoardFormatException("Number format exception: "+e.getMessage()
                                              +"\nin line "+ballPaddleString);
          }

          // Closed here too so that a failure to close is still reported.
          reader.close();

          // A load that throws leaves this false.
          if(!loaded) loaded = true;
          return board;
        }
      }
    }catch(IOException e){
      throw new BadBoardFormatException("I/O exception: "+e.getMessage());
    }finally{
      // Closed on the other paths too: an error, or a file with no board tag.
      try{ if(reader != null) reader.close(); }catch(IOException e){}
    }

    // Reached when no line starts with "[board".
    return null;
  }


  /**
   * Registers one symbol from its char, class and args fields. Only the first character of char is
   * used, so char="ab" registers 'a'. A missing field throws from extractValue, and an unknown
   * class or a bad number is rethrown with the line attached.
   */
  protected void processSymbolTag(String line) throws BadBoardFormatException{

    try{
      // Rejected here because charAt(0) below would fail on an empty value.
      if(LoaderUtils.extractValue(line,"char").length() == 0)
        throw new  BadBoardFormatException("Zero-length symbol in line "+line);

      Character c = new Character
        (LoaderUtils.extractValue(line,"char").charAt(0));
      charV.add(c);

      Class brickClass = Class.forName(LoaderUtils.extractValue(line,
                                                                "class"));
      classV.add(brickClass);

      Vector v = LoaderUtils.extractArgs(line,"args");
      argV.add(v);
    }catch(NumberFormatException e){

      throw new BadBoardFormatException("Number format exception: "
                                        +e.getMessage()+"\nin line "+line);

    }catch(ClassNotFoundException e){

      throw new BadBoardFormatException("Class not found: "+e.getMessage()+
                                        "\nin line "+line);
    }
  }

  /**
   * Builds the paddle and ball named by the paddle, ball, paddleargs and ballargs fields of a
   * "[board" line, resolving "%" to the current board.
   */
  protected void processBoardTag(String line) throws ClassNotFoundException,
  BadBoardFormatException{

    Class paddleClass = Class.forName(LoaderUtils.extractValue(line, "paddle"));
    Class ballClass = Class.forName(LoaderUtils.extractValue(line, "ball"));
    Vector pargV = LoaderUtils.extractArgs(line, "paddleargs");
    Vector bargV = LoaderUtils.extractArgs(line, "ballargs");


    Vector v = LoaderUtils.extractClassObjectArrays(pargV, board);
    Class[] paddleClassArray = (Class[])v.elementAt(0);
    Object[] paddleArgArray = (Object[])v.elementAt(1);

    v = LoaderUtils.extractClassObjectArrays(bargV, board);
    Class[] ballClassArray = (Class[])v.elementAt(0);
    Object[] ballArgArray = (Object[])v.elementAt(1);

    try{
      Constructor con = paddleClass.getConstructor(paddleClassArray);
      Paddle paddle = (Paddle)con.newInstance(paddleArgArray);
      // The paddle is placed at whatever location its constructor gave it.
      board.add(paddle, paddle.getLocation());
      con = ballClass.getConstructor(ballClassArray);
      Ball ball = (Ball)con.newInstance(ballArgArray);

      // Centres the ball across the board's width and sets it three ball widths, measured by
      // width, above the paddle's top. For example, upper-left x 10, width 400 and a 10-wide ball
      // give x = 10+200-5 = 205; a paddle at y 500 gives y = 470.
      Point loc = new Point(board.getUpperLeft(true).x+(board.getWidth(true)/2
                                                        -ball.getSize().width/2),
                            paddle.getLocation().y-ball.getSize().width*3);
      board.add(ball, loc);
    }catch(NoSuchMethodException e){
      throw new BadBoardFormatException("Constructor not found: "+e.getMessage());
    }catch(InstantiationException e){
      throw new BadBoardFormatException("Instantiation exception: "+e.getMessage());
    }catch(IllegalAccessException e){
      throw new BadBoardFormatException( "Illegal access: "+ e.getMessage());
    }catch(IllegalArgumentException e){
      throw new BadBoardFormatException( "Illegal argument: "+ e.getMessage());
    }catch(InvocationTargetException e){
      throw new BadBoardFormatException( "Invocation target exception: "+e.getMessage());
    }

  }


  /**
   * Rebuilds the remembered layout on a new Board. Constructors run again, so every component is a
   * new object and "%" arguments refer to the new board.
   */
  protected Board reload() throws BadBoardFormatException{

    // The field is replaced before anything is built, so both the bricks and processBoardTag add
    // to the new board.
    board = new Board(bpanel);
    board.addDefaultWalls();

    int i;

    for(i=0; i< boardString.length(); i++){

      Character c = new Character(boardString.charAt(i));
      if(charV.indexOf(c) >= 0){

        int index = charV.indexOf(c);
        Class cl = (Class)classV.elementAt(index);

        Vector v = LoaderUtils.extractClassObjectArrays((Vector)argV.elementAt(index), board);
        Class[] classArray = (Class[])v.elementAt(0);
        Object[] argArray = (Object[])v.elementAt(1);

        try{
          Constructor con = cl.getConstructor(classArray);
          BreakoutComponent bc = (BreakoutComponent)con.newInstance(argArray);
          board.add(bc);
        }catch(NoSuchMethodException e){
          throw new BadBoardFormatException("Constructor not found: "+e.getMessage());
        }catch(InstantiationException e){
          throw new BadBoardFormatException("Instantiation exception: "+e.getMessage());
        }catch(IllegalAccessException e){
          throw new BadBoardFormatException( "Illegal access: "+ e.getMessage());
        }catch(IllegalArgumentException e){
          throw new BadBoardFormatException( "Illegal argument: "+ e.getMessage());
        }catch(InvocationTargetException e){
          throw new BadBoardFormatException( "Invocation target exception: "+e.getMessage());
        }
      }else throw
        new BadBoardFormatException("Symbol \""+boardString.charAt(i)+"\" not defined.");
    }

    // processBoardTag reparses the same kept line here.
    try{
      processBoardTag(ballPaddleString);

    }catch(ClassNotFoundException e){
      throw new BadBoardFormatException("Class not found: "+e.getMessage()
                                        +"\nin line: "+ballPaddleString);
    }


    return board;

  }

}// end Loader
