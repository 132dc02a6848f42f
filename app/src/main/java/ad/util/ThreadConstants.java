package ad.util;

/**
 * Holds one constant, ZERO, set in a static initializer.
 */
public final class ThreadConstants extends Thread {
  public static final int ZERO;
  /** The log level the ad code reads before each of its log texts (0: none). */
  public static int logLevel;

  static {
    ZERO = 0;
  }
}
