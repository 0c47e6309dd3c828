package decoding;

/** Shared state of a string decoder over a hidden string table. */
public final class TableCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;

    private TableCipherState() {
    }
}
