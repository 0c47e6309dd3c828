package util;

import app.codec.ByteCodec;

/**
 * The NFC library's byte utility: ByteCodec, plus the names its callers use for the same
 * operations. Multi-byte numbers are least significant byte first, as DESFire sends them.
 */
public class Codec extends ByteCodec {
    public byte[] concat(byte[]... parts) {
        return concatAll(parts);
    }

    public byte[] crypt(byte[]... parts) {
        return concatAll(parts);
    }

    public byte[] applyKeySettings(byte[]... parts) {
        return concatAll(parts);
    }

    public byte[] append(byte[] data, byte b) {
        return appendByte(data, b);
    }

    /** XOR of two arrays of the same length. */
    public byte[] combine(byte[] first, byte[] second) {
        return bitwiseCombine(first, second);
    }

    public String toHexString(byte[] data) {
        return toHexString(data, null);
    }

    public byte[] hexStringToBytes(String hex) {
        return hexToBytes(hex);
    }

    public byte[] intToBytes(int value, int length) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (value >> (8 * i));
        }
        return result;
    }

    public int toInt(byte[] data) {
        int value = 0;
        for (int i = 0; i < data.length && i < 4; i++) {
            value |= (data[i] & 0xFF) << (8 * i);
        }
        return value;
    }

    public byte[] singleByteCommand(byte command) {
        return new byte[]{command};
    }

    public byte[] commandWithParameter(byte command, byte parameter) {
        return new byte[]{command, parameter};
    }

    /** A file identifier as two bytes, a one-byte short identifier padded in front. */
    public byte[] formatFileId(byte[] fileId) {
        return fileId.length >= 2 ? fileId : new byte[]{0, fileId[0]};
    }
}
