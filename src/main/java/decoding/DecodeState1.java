package decoding;

/** Shared state of a string decoder over a hidden string table. */
public final class DecodeState1 {
    public static final Object lock = new Object();
    public static int index;
    public static int current;
    public static int shift;

    private DecodeState1() {
    }
}
