package strings;

/** Shared state of a string decoder over a hidden string table. */
public final class XorState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int offset;

    private XorState() {
    }

    /** The hidden string tables are empty and are not decoded. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new IllegalStateException("hidden string table");
    }
}
