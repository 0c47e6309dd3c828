package P2;

/** Shared state of k_2's string decoder: its lock and index. */
public final class h_2 {
    public static final Object b = new Object();
    public static int a;

    private h_2() {
    }
}
