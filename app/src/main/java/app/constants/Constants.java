/*
 * Holds one public int constant whose value is zero.
 */
package app.constants;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Constants {
    public static final int DEFAULT_FLAG = 0x0;

    static {
        new AtomicBoolean(false);
    }
}
