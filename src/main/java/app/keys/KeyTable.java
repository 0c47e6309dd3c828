package app.keys;

/**
 * Version answers of the card kinds that UltralightDetectionStep tells apart as D0; like its
 * sibling tables, empty.
 */
public final class KeyTable {
    private static final byte[] keyA = new byte[]{};
    private static final byte[] keyB = new byte[]{};
    private static final byte[] keyC = new byte[]{};
    private static final byte[] keyD = new byte[]{};

    private KeyTable() {
    }

    public static byte[] getKeyA() {
        return keyA;
    }

    public static byte[] getKeyB() {
        return keyB;
    }

    public static byte[] getKeyC() {
        return keyC;
    }

    public static byte[] getKeyD() {
        return keyD;
    }
}
