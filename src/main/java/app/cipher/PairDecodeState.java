/*
 * Holds one lock object and seven public static int fields as shared static state, and the private
 * constructor prevents any instances.
 */
package app.cipher;

/** Shared state of a pairwise string decoder. */
public final class PairDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private PairDecodeState() {
    }
}
