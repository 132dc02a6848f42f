package ad.util;

/**
 * Holds one constant, ZERO, set in a static initializer.
 */
public final class ThreadConstants extends Thread {
  public static final int ZERO;
  public static int logLevel;

  static {
    ZERO = 0;
  }
}
