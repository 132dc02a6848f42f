package oaid;

/** A device-id lookup that failed; unchecked, so the id sources throw it without a throws clause. */
public class IdException extends RuntimeException {
    public IdException(String message) {
        super(message);
    }

    public IdException(Throwable cause) {
        super(cause);
    }
}
