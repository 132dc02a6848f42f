package ad.request;

/**
 * Stateless int helpers. Zero is rejected with a NullPointerException wherever a zero check
 * appears.
 */
public final class IntHelpers {
    public static final int[] SEQUENCE =
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    public static int subtract(int a, int b) {
        if (a == 0 || b == 0) {
            throw new NullPointerException();
        }
        return a - b;
    }

    public static boolean isEqual(int a, int b) {
        if (a == 0) {
            throw new NullPointerException();
        }
        return a == b;
    }

    public static int decrement(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /**
     * Returns the first n entries of SEQUENCE, so copyPrefix(3) gives {1, 2, 3}. An n above 16
     * throws.
     */
    public static int[] copyPrefix(int n) {
        int[] copy = new int[n];
        System.arraycopy(SEQUENCE, 0, copy, 0, n);
        return copy;
    }
}
