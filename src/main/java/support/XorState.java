package support;

/** Shared state of a string decoder over a hidden string table. */
public final class XorState {
    public static final Object lock = new Object();
    /** The same lock under other decoders' name: the decoders share index. */
    public static final Object LOCK = lock;
    public static int index;
    public static int position;
    public static int offset;
    public static int value;

    private XorState() {
    }

    /** The hidden string tables are empty and are not decoded. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new IllegalStateException("hidden string table");
    }
}
