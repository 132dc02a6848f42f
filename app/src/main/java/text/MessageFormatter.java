package text;

/** "{}"-placeholder formatting and the small string checks that go with it. */
public final class MessageFormatter {
    /** Fills each "{}" of the template in turn with the next argument; placeholders beyond the arguments stay. */
    public static String format(String template, Object[] args) {
        if (template == null || args == null || args.length == 0) return String.valueOf(template);
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = template.indexOf("{}", from);
            if (at < 0) break;
            sb.append(template, from, at).append(arg);
            from = at + 2;
        }
        return sb.append(template.substring(from)).toString();
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** The text itself, or "" for null. */
    public static String toText(String s) {
        return s == null ? "" : s;
    }
}
