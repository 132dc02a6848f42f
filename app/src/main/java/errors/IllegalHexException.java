package errors;

import text.MessageFormatter;

/** A character that is not a hex digit, with the "{}" placeholders of its message filled. */
public final class IllegalHexException extends RuntimeException {
    public IllegalHexException(String template, char digit, int index) {
        super(MessageFormatter.format(template, new Object[] {digit, index}));
    }
}
