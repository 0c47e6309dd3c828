package cipher;

/** Shared state of a string decoder over a hidden string table. */
public final class DecodeState2 {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
    public static int position;

    private DecodeState2() {
    }
}
