package errors;

/** Message text for an exception that wraps another. */
public final class ThrowableUnwrapper {
    /** "SimpleName: message" of the cause, or "null" when there is none. */
    public static String messageOf(Throwable t) {
        return t == null ? "null" : t.getClass().getSimpleName() + ": " + t.getMessage();
    }
}
