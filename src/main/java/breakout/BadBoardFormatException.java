package breakout;

/** Thrown when a board file cannot be read into a Board; its message says why. */
public class BadBoardFormatException extends Exception{

  /**
   * LoaderTest compares this message word for word, so its wording matters.
   */
  public BadBoardFormatException(String message){
    super(message);
  }
}
