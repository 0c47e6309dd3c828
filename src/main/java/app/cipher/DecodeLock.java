package app.cipher;

/** Shared state of a string decoder: its lock and index. */
public final class DecodeLock {
    public static final Object lock = new Object();
    public static int index;

    private DecodeLock() {
    }
}
