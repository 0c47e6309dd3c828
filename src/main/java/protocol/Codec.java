/*
 * Declares the byte operations the NFC code calls on a codec: checksums and CRC checks, hex
 * conversion, and building arrays by joining, inserting, prepending, appending, reversing,
 * shifting, rotating and combining. Only the signatures are here, so byte order, CRC variant and
 * every other detail of a result depend on the implementing class.
 */
package protocol;

/** The byte utility's operations (implemented by app.codec.ByteCodec). */
public interface Codec {
    int checksum(byte[] data);

    byte[] hexToBytes(String hex);

    byte[] join(byte[] key, byte[] data);

    byte[] concatAll(byte[]... parts);

    byte[] bitwiseCombine(byte[] first, byte[] second);

    int crc16(byte[] data);

    boolean verifyCrc16(byte[] data);

    byte[] insert(byte[] data, int index, byte[] insertData);

    int sumChecksum(byte[] data);

    byte[] reverse(byte[] data);

    byte[] prependToAll(byte prefix, byte[]... data);

    String toDisplayString(byte[] data);

    byte[] shiftLeft(byte[] data);

    byte[] prependByte(byte b, byte[] data);

    boolean verifyCrc32(byte[] data);

    String toHex(byte[] data);

    byte[] appendByte(byte[] data, byte b);

    byte[] rotateLeft(byte[] data);

    String format(byte[] data, String prefix, String suffix);

    byte[] emptyArray(byte a1, byte a2);

    byte[] generate(int startValue, int endValue);
}
