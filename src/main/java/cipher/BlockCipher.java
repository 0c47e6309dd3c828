package cipher;

/** Shared state of a string decoder over a hidden string table. */
public final class BlockCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    private BlockCipher() {
    }

    /** The hidden string tables are empty and are not decoded. */
    public static void permuteKey(int[] key) {
        throw new IllegalStateException("hidden string table");
    }

    public static int roundFunction(int value) {
        throw new IllegalStateException("hidden string table");
    }

    public static void prepare(int[] key) {
        throw new IllegalStateException("hidden string table");
    }

    public static int mix(int value) {
        throw new IllegalStateException("hidden string table");
    }
}
