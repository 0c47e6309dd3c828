package decoding;

/** Shared state of a string decoder over a hidden string table. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int position;

    private DecodeState() {
    }
}
