package checks;

/** Signs of a cloned MIFARE Classic card. */
public final class CloneChecker {
    private CloneChecker() {
    }

    /** A 7-byte UID not from NXP (manufacturer code 0x04 in its first byte). */
    public static boolean isCloneUid(byte[] uid) {
        return uid == null || uid.length == 0 || uid[0] != 0x04;
    }

    /** A block 0 whose check byte (BCC) does not match its 4-byte UID: the block was rewritten. */
    public static boolean isCloneBlock(byte[] block0) {
        if (block0 == null || block0.length < 5) {
            return true;
        }
        return (block0[0] ^ block0[1] ^ block0[2] ^ block0[3]) != block0[4];
    }
}
