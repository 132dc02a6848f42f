/*
 * Thread subclass whose only own member is ZERO, set to 0 in a static block.
 */
package ad.util;

public final class ThreadConstants extends Thread {
  public static final int ZERO;

  static {
    ZERO = 0;
  }
}
