package text;

/** Shared state of a string decoder over a hidden string table. */
public final class CipherState {
    public static final Object lock = new Object();
    /** The same lock under another decoder's name: the decoders share index. */
    public static final Object LOCK = lock;
    public static int index;
    public static int current;
    public static int offset;
    public static int value;

    private CipherState() {
    }
}
