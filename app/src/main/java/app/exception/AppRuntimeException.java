/*
 * Unchecked exception that adds no fields or behavior beyond an optional message.
 */
package app.exception;

/**
 * Desc: App运行时异常
 */
public final class AppRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(String s) {
        super(s);
    }
}
