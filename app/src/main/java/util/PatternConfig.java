package util;

import java.util.regex.Pattern;

/** Shared patterns. */
public final class PatternConfig {
    /** A whole string of hex digits. */
    public static final Pattern HEX = Pattern.compile("[0-9a-fA-F]+");
}
