package decoder;

/** Shared state of a string decoder over a hidden string table. */
public final class CharDecodeState {
    public static final Object lock = new Object();
    public static int index;

    private CharDecodeState() {
    }
}
