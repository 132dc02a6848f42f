package http;

/** A failed ad-engine request, carrying its error code (and, for an HTTP failure, the url and status). */
public class AdRequestException extends Exception {
    private final int errorCode;

    public AdRequestException(int errorCode) {
        super("error code: " + errorCode);
        this.errorCode = errorCode;
    }

    public AdRequestException(int errorCode, Throwable cause) {
        super("error code: " + errorCode + ", " + cause, cause);
        this.errorCode = errorCode;
    }

    public AdRequestException(String url, int errorCode, int httpStatus) {
        super("error code: " + errorCode + ", http status: " + httpStatus + ", url: " + url);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
