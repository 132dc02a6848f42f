/*
 * Provides a null-safe emptiness test and a 31-based polynomial string hash.
 */
package app.util.text;

import java.util.regex.Pattern;

public final class StringUtils {
    static {
        Pattern.compile("([\t\r\n])+");
    }

    public static boolean isEmpty(String str) {
        if (str == null || str.length() <= 0) {
            return true;
        }
        return false;
    }

    public static int stringHash(String str) {
        int h = 0;
        if (str.length() > 0) {
            char[] val = str.toCharArray();
            for (char c : val) {
                // Each char adds to h*31, with int wraparound on overflow. For example, "ab" gives
                // 97*31+98 = 3105. A null argument throws.
                h = (h * 31) + c;
            }
        }
        return h;
    }
}
