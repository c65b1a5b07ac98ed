/*
 * Holds the int constant ZERO, set to 0 when the class initializes.
 */
package app.util;

import java.util.regex.Pattern;

public abstract class Placeholders {

  public static final int ZERO;

  static {
    ZERO = 0;
    Pattern.compile("\\$\\{(.*?)\\}");
  }
}
