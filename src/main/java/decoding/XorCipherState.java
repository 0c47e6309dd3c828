package decoding;

/** Shared state of a string decoder over a hidden string table. */
public final class XorCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int round;

    private XorCipherState() {
    }

    /** The hidden string tables are empty and are not decoded. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new IllegalStateException("hidden string table");
    }
}
