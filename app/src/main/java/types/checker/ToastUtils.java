package types.checker;

/** Only the member CipherUtil reads; the rest of this class belongs to the toast helpers' area. */
public final class ToastUtils {
    /** The UTF-8 byte order mark. */
    public static final byte[] UTF8_BOM = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
}
