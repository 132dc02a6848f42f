/*
 * Unchecked exception whose constructors either pass the message and cause straight to
 * RuntimeException or build the message first. The message comes from the cause through
 * ThrowableUnwrapper.messageOf, or from MessageFormatter.format over a pattern and its arguments.
 */
package app.util;

import errors.ThrowableUnwrapper;

import text.MessageFormatter;

public final class AppException extends RuntimeException {
  public AppException(Throwable cause) {
    super(ThrowableUnwrapper.messageOf(cause), cause);
  }

  public AppException(String message) {
    super(message);
  }

  public AppException(String message, Throwable cause) {
    super(message, cause);
  }

  public AppException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }

  /**
   * A call with a String and a Throwable picks the two-argument constructor, not this varargs one.
   */
  public AppException(String message, Object... args) {
    super(MessageFormatter.format(message, args));
  }

  public AppException(Throwable cause, String message, Object... args) {
    super(MessageFormatter.format(message, args), cause);
  }

  private static final long serialVersionUID = 8068509879445395353L;
}
