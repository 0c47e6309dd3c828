package cipher;

/** Shared state of a string decoder over a hidden string table. */
public final class CipherState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int value;

    private CipherState() {
    }
}
