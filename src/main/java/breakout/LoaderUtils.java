package breakout;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/** Some utility methods generally useful in loading information
 * about Board objects.
 */
public class LoaderUtils{

  /**
   * Cached on first use by extractClassObjectArrays so the Board class is looked up only once.
   */
  static Class boardClass;

  /**
   * This method looks for field within line and extracts
   * and returns that field's value.  Field is a string of
   * alphanumerics that are located a some place in line, followed
   * directly by = followed by  ". Whew.
   */
  public static String extractValue( String line, String field)
    throws BadBoardFormatException{

      BadBoardFormatException bbfe=
      new BadBoardFormatException("Couldn't extract value of field "+
                                  field+
                                  "\nin  line "+
                                  line+".");

      if(line.indexOf(field+"=\"") < 0) throw bbfe;
      // Uses the first occurrence of the bare field name, which can sit earlier than the field=
      // match and so differ from it.
      if(line.indexOf(field)+(field+"=\"").length()> line.length())
        throw bbfe;

      String beginToken = field+"=\"";
      String afterTag = line.substring(line.indexOf(beginToken)
                                       +beginToken.length());
      // The value runs to the next double quote; with no closing quote the value can't be found.
      if(afterTag.indexOf("\"") < 0) throw bbfe;
      return afterTag.substring(0,afterTag.indexOf("\""));
    }

  /**
   * Follows convention given by [board] tag in loader
   * parses args part of tag, returning argument values
   * comma separated as a vector of either Integers or Strings.
   * Board references are denoted by the '%' character.
   * Note that *any* token that contains a '%' is converted
   *  to a Board pointer.
   */
  public static Vector extractArgs( String line, String field)
    throws BadBoardFormatException, NumberFormatException{

      Vector argV = new Vector();
      // Empty tokens are dropped by StringTokenizer, so ",," adds no argument.
      StringTokenizer st = new StringTokenizer(extractValue(line,field),",");
      while( st.hasMoreTokens() ){
        String token = st.nextToken().trim();
        // Any token containing '%' becomes a Board placeholder, whatever else it holds.
        if(token.indexOf("%") > -1) argV.add("%");
        else argV.add(Integer.decode(token));
      }

      return argV;
    }

  /**
   * This takes a Vector of parsed parameters (from extractArgs)
   * and converts them to Class instances and an array of Objects
   * usable as parameters in creating arbitrary BreakoutComponents
   * using the Java Reflection API.  Note that all references to Boards
   * are replaced by valid Board references using board.
   * The vector returned contains two arrays the first of which is of Class
   * objects, the second of which contains only objects as specified.
   */
  public static Vector extractClassObjectArrays(Vector argV, Board board){

    Iterator j = argV.iterator();
      // Both arrays share the vector's size and order, so element i of one matches element i of
      // the other.
      Class[] classArray = new Class[argV.size()];
      Object[] argArray = new Object[argV.size()];
      int i = 0;
      while(j.hasNext()){
        argArray[i] = j.next();
        if(argArray[i] instanceof String && ((String)argArray[i]).indexOf("%")>-1){
          classArray[i] = ( boardClass == null ? (boardClass = classForName("breakout.Board")) :
                            boardClass);
          argArray[i] = board;
        }
        else if (argArray[i] instanceof Integer) classArray[i] = (Integer.TYPE);
        i++;
      }

    Vector v = new Vector();
    v.add(classArray);
    v.add(argArray);

    return v;

    }

  static Class classForName(String clas){
   try{
     return Class.forName(clas);
   }catch(ClassNotFoundException e){
     // A missing Board class is turned into an Error, since Board belongs to this same package.
     throw new NoClassDefFoundError(e.getMessage());
   }
 }
}
