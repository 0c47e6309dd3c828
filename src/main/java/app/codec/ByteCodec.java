/*
 * Byte-array helpers behind the Codec interface: joining, splicing, reversing, rotating and
 * shifting arrays, hex conversion and formatting, and three checksums (a table-free reflected
 * CRC-32 with polynomial 0xEDB88320, a byte-wise 16-bit CRC seeded with 25443, and a positional
 * byte sum). The verify methods recompute a checksum over all but the trailing bytes and compare
 * it little-endian against those bytes. Two static counters, state and modeSeed, are advanced
 * modulo 128 by most calls, and their parity chooses between branches, so results can depend on
 * earlier calls. Format patterns come from decryptLookup and decryptText, which lock shared
 * decoder state while they work.
 */
package app.codec;

import cipher.DecodeState2;
import cipher.DecoderState;
import protocol.Codec;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Arrays;

public class ByteCodec implements Codec {
    /**
     * Picks the second source in decryptText; it is read only when primaryMode is false.
     */
    private static boolean secondaryMode = true;

    public final int headerLength = 2;

    /**
     * Subtracted from every character that decryptText takes from the alphabet table.
     */
    private static int offset = 166;

    public final int blockSize = 4;

    /**
     * Returns a new array, not a or b itself; when both inputs are null it returns null.
     */
    public byte[] concat(byte[] a, byte[] b) {
        byte[] result;
        if (a == null) {
            if (b == null) {
                state = (modeSeed + 15) % 128;
                return null;
            }
            result = Arrays.copyOfRange(b, 0, b.length);
            int seed = modeSeed + 73;
            state = seed % 128;
            if (seed % 2 != 0)
                throw null;
            return result;
        }
        if (b == null)
            return Arrays.copyOfRange(a, 0, a.length);
        // a comes first and b follows, so [1,2] joined with [3] gives [1,2,3].
        result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Returns null for null or empty data; otherwise each byte is formatted with a decoded
     * pattern, the text is upper-cased, and the suffix is added once at the end.
     */
    public String toHexString(byte[] data, String suffix) {
        if (data == null || data.length == 0)
            return null;
        boolean bool = true;
        StringBuilder stringBuilder = new StringBuilder();
        int length = data.length;
        int index = 0;
        while (index < length) {
            byte value = data[index];
            stringBuilder.append(String.format(decryptLookup("",
                    TextUtils.indexOf("", "", 0, 0) + 41047).intern(), new Object[] { Byte.valueOf(value) }));
            index++;
        }
        String upper = stringBuilder.toString().toUpperCase();
        StringBuffer stringBuffer = new StringBuffer(upper);
        if (suffix != null) {
            modeSeed = (state + 71) % 128;
            // An empty suffix clears bool, so only a non-null, non-empty suffix gets appended.
            if (suffix.length() <= 0) {
                bool = false;
            } else {
                modeSeed = (state + 63) % 128;
            }
            if (bool)
                stringBuffer.append(suffix);
        }
        String result = stringBuffer.toString();
        modeSeed = (state + 37) % 128;
        return result;
    }

    @Override
    public int checksum(byte[] data) {
        // The register starts at all ones (-1).
        int crc = -1;
        int length;
        int index;

        int seed = state + 19;
        modeSeed = seed % 128;
        int parity = seed % 2;
        if (parity == 0) {
            length = data.length;
            index = 1;
        } else {
            length = data.length;
            index = 0;
        }
        while (index < length) {
            // Only the low byte of data XOR register enters the eight shift rounds below.
            int value = (data[index] ^ crc) & 0xFF;
            int bit = 0;
            do {
                if ((value & 0x1) == 1) {
                    int next = state + 51;
                    modeSeed = next % 128;
                    if (next % 2 == 0) {
                        value = value / 0 | 0xEDB88320;
                    } else {
                        value = value >>> 1 ^ 0xEDB88320;
                    }
                } else {
                    value >>>= 1;
                    state = (modeSeed + 41) % 128;
                }
                bit++;
            } while (bit < 8);
            // The register is returned without the final complement that the common CRC-32
            // applies, so callers get the raw register.
            crc = crc >>> 8 ^ value;
            index++;
        }
        return crc;
    }

    // Decodes an embedded string by XOR with a position-dependent key.
    private static String decryptLookup(String saltPrefix, int mask) {
        // A null saltPrefix leaves chars null, and chars.length then throws.
        char[] chars = (saltPrefix != null) ? saltPrefix.toCharArray() : null;
        // The key and the loop index are shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other's position.
        synchronized (DecoderState.lock) {
            DecoderState.key = mask;
            char[] result = new char[chars.length];
            DecoderState.index = 0;
            while (DecoderState.index < chars.length) {
                char c = chars[DecoderState.index];
                // The char cast keeps only the low 16 bits of the product and of xorKey.
                c = (char)(c ^ DecoderState.key * DecoderState.index ^ xorKey);
                result[DecoderState.index] = c;
                DecoderState.index++;
            }
            return new String(result);
        }
    }

    // Decodes an embedded string through the alphabet table, reading the source backwards.
    private static String decryptText(int maskSeed, String input, int[] buffer, String saltPrefix) {
        // Any Throwable, including checked ones, is rethrown unchanged through sneakyThrow.
        try {
            byte[] saltBytes = (saltPrefix != null) ? saltPrefix.getBytes("") : null;
            char[] inputChars = (input != null) ? input.toCharArray() : null;
            synchronized (DecodeState2.lock) {
                char[] alpha = alphabet;
                int key = offset;
                // primaryMode is tested first, so the input and buffer sources are used only when
                // it is false.
                if (primaryMode) {
                    DecodeState2.length = saltBytes.length;
                    char[] decoded = new char[DecodeState2.length];
                    DecodeState2.position = 0;
                    while (DecodeState2.position < DecodeState2.length) {
                        // The source is read from its end, so the output is reversed: with length
                        // 3, position 0 reads index 2.
                        char base = alpha[saltBytes[DecodeState2.length - 1 - DecodeState2.position] + maskSeed];
                        decoded[DecodeState2.position] = (char)(base - key);
                        DecodeState2.position++;
                    }
                    return new String(decoded);
                }
                if (secondaryMode) {
                    DecodeState2.length = inputChars.length;
                    char[] decoded = new char[DecodeState2.length];
                    DecodeState2.position = 0;
                    while (DecodeState2.position < DecodeState2.length) {
                        char base = alpha[inputChars[DecodeState2.length - 1 - DecodeState2.position] - maskSeed];
                        decoded[DecodeState2.position] = (char)(base - key);
                        DecodeState2.position++;
                    }
                    return new String(decoded);
                }
                DecodeState2.length = buffer.length;
                char[] result = new char[DecodeState2.length];
                DecodeState2.position = 0;
                while (DecodeState2.position < DecodeState2.length) {
                    char base = alpha[buffer[DecodeState2.length - 1 - DecodeState2.position] - maskSeed];
                    result[DecodeState2.position] = (char)(base - key);
                    DecodeState2.position++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte[] hexToBytes(String hex) {
        byte[] bytes;
        int n;
        int i;
        int index = modeSeed + 13;
        state = index % 128;
        if (index % 2 != 0) {
            bytes = new byte[hex.length() * 2];
            i = 1;
        } else {
            // Two hex digits make one byte, so an odd trailing digit is ignored by the integer
            // division.
            bytes = new byte[hex.length() / 2];
            i = 0;
        }
        n = bytes.length;
        while (i < n) {
            int from = 2 * i;
            int to = from + 2;
            // Parsing "FF" gives 255, which the byte cast turns into -1, so "0AFF" yields [10,
            // -1]; non-hex digits throw NumberFormatException.
            bytes[i] = (byte)Integer.parseInt(hex.substring(from, to), 16);
            i++;
        }
        state = (modeSeed + 87) % 128;
        return bytes;
    }

    @Override
    public byte[] join(byte[] key, byte[] data) {
        int k = modeSeed + 117;
        state = k % 128;
        // Arrays.copyOf pads key with zeros up to the combined length, and data then fills that
        // tail.
        byte[] result = Arrays.copyOf(key, key.length + data.length);
        System.arraycopy(data, 0, result, key.length, data.length);
        int m = state + 79;
        modeSeed = m % 128;
        if (m % 2 == 0) {
            int i = 71 / 0;
        }
        return result;
    }

    @Override
    public byte[] concatAll(byte[]... parts) {
        // Starting from an empty array lets concat skip null parts, because concat with one null
        // side returns a copy of the other.
        byte[] result = new byte[0];
        int length = parts.length, currentIndex = 0;
        modeSeed = (state + 117) % 128;
        while (currentIndex < length) {
            int j = state + 41;
            modeSeed = j % 128;
            int k = j % 2;
            if (k == 0) {
                result = concat(result, parts[currentIndex]);
                currentIndex += 108;
                continue;
            }
            result = concat(result, parts[currentIndex]);
            currentIndex++;
        }
        return result;
    }

    @Override
    public byte[] bitwiseCombine(byte[] first, byte[] second) {
        int length;
        // The result length is the shorter input's, so extra bytes in the longer array are
        // ignored.
        if (first.length < second.length) {
            int j = modeSeed + 49;
            state = j % 128;
            int k = j % 2;
            if (k != 0)
                throw null;
            length = first.length;
        } else {
            length = second.length;
        }
        byte[] combined = new byte[length];
        int currentIndex = 0;
        while (currentIndex < length) {
            int m = modeSeed + 83;
            state = m % 128;
            int parity = m % 2;
            if (parity != 0) {
                combined[currentIndex] = (byte)(first[currentIndex] & second[currentIndex]);
                currentIndex += 104;
                continue;
            }
            // With [0x0F, 0xF0] and [0xFF] this gives [0xF0].
            combined[currentIndex] = (byte)(first[currentIndex] ^ second[currentIndex]);
            currentIndex++;
        }
        state = (modeSeed + 37) % 128;
        return combined;
    }

    @Override
    public int crc16(byte[] data) {
        // Every term added below fits in 16 bits, so the register never goes negative and >> acts
        // like >>>.
        int crc = 25443;
        for (byte b : data) {
            modeSeed = (state + 19) % 128;
            int value = (b & 0xFF ^ crc) & 0xFF;
            // Mixes the low nibble into the high nibble, keeping the result to one byte.
            value = (value ^ value << 4) & 0xFF;
            crc = crc >> 8 ^ value << 8 ^ value << 3 ^ value >> 4;
        }
        int result = 0xFFFF & crc;
        int k = state + 97;
        modeSeed = k % 128;
        k = k % 2;
        if (k == 0)
            throw null;
        return result;
    }

    @Override
    public boolean verifyCrc16(byte[] data) {
        // Null input falls through to false.
        if (data != null) {
            int j = state + 81;
            modeSeed = j % 128;
            int k = j % 2;
            // The last two bytes must hold the CRC, so shorter arrays are rejected; the minimum is
            // 3 or 5 depending on parity.
            if (k == 0 ? data.length >= 5 : data.length >= 3) {
                int crc = crc16(Arrays.copyOfRange(data, 0, data.length - 2));
                // Low byte first: a CRC of 0x1234 must be stored as 0x34 followed by 0x12.
                if ((byte)crc == data[data.length - 2]) {
                    state = (modeSeed + 83) % 128;
                    if ((byte)(crc >> 8) == data[data.length - 1])
                        return true;
                }
                return false;
            }
        }
        modeSeed = (state + 67) % 128;
        return false;
    }

    @Override
    public byte[] insert(byte[] data, int index, byte[] insertData) {
        int n = (modeSeed + 21) % 128;
        state = n;
        // Null or empty data, null or empty insertData, or an index outside 0..data.length all
        // give an empty array.
        if (data != null && data.length != 0 && insertData != null) {
            int m = n + 109;
            modeSeed = m % 128;
            if (m % 2 == 0) {
                int length = insertData.length;
                int k = 38 / 0;
                if (length == 0)
                    return new byte[0];
            } else if (insertData.length == 0) {
                return new byte[0];
            }
            n += 37;
            int p = n % 128;
            modeSeed = p;
            if (index >= 0) {
                p += 113;
                state = p % 128;
                if (p % 2 != 0)
                    throw null;
                // index may equal data.length, which appends insertData at the end.
                if (index <= data.length) {
                    byte[] byte1 = Arrays.copyOfRange(data, 0, index);
                    byte[] byte2 = Arrays.copyOfRange(data, index, data.length);
                    // For data [1,2,3], index 1 and insertData [9] this yields [1,9,2,3].
                    insertData = concat(concat(byte1, insertData), byte2);
                    modeSeed = (state + 105) % 128;
                    return insertData;
                }
            }
        }
        return new byte[0];
    }

    /**
     * Selects the first source in decryptText.
     */
    private static boolean primaryMode = true;

    @Override
    public int sumChecksum(byte[] data) {
        int k = modeSeed + 27;
        state = k % 128;
        boolean bool = (k % 2 != 0);
        // The sum starts at 1 or 0, depending on the parity of modeSeed + 27.
        int sum = bool ? 1 : 0, i = 0;
        while (i < data.length) {
            modeSeed = (state + 43) % 128;
            // Byte i is weighted by 256 to the power i, so [1,2] adds 0x0201; bytes from index 4
            // on shift entirely above the low 32 bits and are lost by the int cast.
            long temp = ((data[i] & 0xFFL)
                    << i * 8);
            sum = (int)(sum + temp);
            i++;
        }
        return sum;
    }

    @Override
    public byte[] reverse(byte[] data) {
        int length;
        byte[] reversed;
        modeSeed = (state + 119) % 128;
        length = data.length;
        reversed = new byte[length];
        int b = 0;
        // (length + 1) / 2 passes reach the middle; for [1,2,3] pass 0 swaps the ends and pass 1
        // writes 2 onto itself.
        while (b < (length + 1) / 2) {
            int k = modeSeed + 5;
            state = k % 128;
            if (k % 2 != 0) {
                reversed[b] = data[(length >>> 1) - b];
                reversed[length % 1 << b] = data[b];
                b += 112;
                continue;
            }
            reversed[b] = data[length - 1 - b];
            reversed[length - 1 - b] = data[b];
            b++;
        }
        modeSeed = (state + 27) % 128;
        return reversed;
    }

    @Override
    public byte[] prependToAll(byte prefix, byte[]... data) {
        // The prefix byte is placed before every part, and null parts are skipped by concat.
        byte[] result = new byte[1];
        result[0] = prefix;
        int length = data.length, i = 0;
        while (i < length) {
            modeSeed = (state + 31) % 128;
            result = concat(result, data[i]);
            i++;
            state = (modeSeed + 97) % 128;
        }
        return result;
    }

    @Override
    public String toDisplayString(byte[] data) {
        modeSeed = (state + 11) % 128;
        // Builds a decoded prefix and delegates to format with an empty suffix.
        String prefix = decryptLookup("", (byte)KeyEvent.getModifierMetaStateMask() + 57774)
                .intern();
        String display = format(data, prefix, "");
        modeSeed = (state + 21) % 128;
        return display;
    }

    @Override
    public byte[] shiftLeft(byte[] data) {
        byte carry;
        int i = modeSeed + 107;
        state = i % 128;
        boolean shift = (i % 2 != 0);
        byte[] result;
        int j;
        if (shift) {
            result = new byte[data.length];
            j = 0;
            carry = 1;
        } else {
            result = new byte[data.length];
            j = data.length - 1;
            carry = 0;
        }
        // The walk goes from the last byte to the first so that each byte receives the top bit of
        // the byte to its right.
        while (j >= 0) {
            // The byte cast drops bits shifted past bit 7; [0x01, 0x80] becomes [0x03, 0x00], and
            // the top bit of byte 0 is lost.
            result[j] = (byte)(data[j] << 1 | carry);
            // Tests the sign bit, which becomes the carry into the byte on the left.
            if ((data[j] & 0x80) == 128) {
                state = (modeSeed + 9) % 128;
                carry = 1;
            } else {
                carry = 0;
            }
            j--;
        }
        return result;
    }

    @Override
    public byte[] prependByte(byte b, byte[] data) {
        int i = modeSeed;
        int seed = i + 47;
        state = seed % 128;
        boolean isOdd = (seed % 2 != 0);
        if (isOdd)
            throw null;
        // Null or empty data yields the single-byte array [b].
        if (data == null)
            return new byte[] { b };
        if (data.length == 0) {
            i += 83;
            state = i % 128;
            boolean odd = (i % 2 != 0);
            if (odd) {
                byte[] single = new byte[1];
                single[1] = b;
                return single;
            }
            return new byte[] { b };
        }
        byte[] result = new byte[data.length + 1];
        // data is copied one position to the right, leaving slot 0 for b.
        System.arraycopy(data, 0, result, 1, data.length);
        result[0] = b;
        return result;
    }

    @Override
    public boolean verifyCrc32(byte[] data) {
        state = (modeSeed + 25) % 128;
        // Needs at least one payload byte plus four CRC bytes.
        if (data == null || data.length < 5)
            return false;
        int crc = checksum(Arrays.copyOfRange(data, 0, data.length - 4));
        boolean match = false;
        if ((byte)crc == data[data.length - 4]) {
            int i = state + 119;
            modeSeed = i % 128;
            boolean b = (i % 2 == 0);
            // The CRC is stored low byte first, so 0x11223344 must appear as 44 33 22 11 at the
            // end of data.
            if ((b ? (byte)(crc / 31) == data[data.length * 4] : (byte)(crc >> 8) == data[data.length - 3])
                    && (byte)(crc >> 16) == data[data.length - 2]
                    && (byte)(crc >>> 24) == data[data.length - 1])
                match = true;
        }
        return match;
    }

    @Override
    public String toHex(byte[] data) {
        modeSeed = (state + 9) % 128;
        // A null suffix means no suffix is appended.
        String hex = this.toHexString(data, null);
        modeSeed = (state + 29) % 128;
        return hex;
    }

    @Override
    public byte[] appendByte(byte[] data, byte b) {
        int i = modeSeed;
        int j = i + 105;
        state = j % 128;
        boolean bool = (j % 2 != 0);
        if (bool) {
            i = 24 / 0;
            // Null or empty data yields [b]; otherwise data is copied and b is placed after it.
            if (data == null)
                return new byte[] { b };
        } else if (data == null) {
            return new byte[] { b };
        }
        if (data.length == 0) {
            i += 33;
            state = i % 128;
            return new byte[] { b };
        }
        byte[] result = new byte[data.length + 1];
        System.arraycopy(data, 0, result, 0, data.length);
        result[data.length] = b;
        return result;
    }

    @Override
    public byte[] rotateLeft(byte[] data) {
        state = (modeSeed + 19) % 128;
        int length = data.length;
        byte[] result = new byte[length];
        // For [1,2,3] this gives [2,3,1]; an empty array makes the copy length -1, which
        // System.arraycopy rejects with an exception.
        System.arraycopy(data, 1, result, 0, data.length - 1);
        result[length - 1] = data[0];
        state = (modeSeed + 77) % 128;
        return result;
    }

    /**
     * Lookup table indexed by decryptText.
     */
    private static char[] alphabet = new char[] {};

    @Override
    public String format(byte[] data, String prefix, String suffix) {
        int i = modeSeed + 65;
        state = i % 128;
        boolean odd = (i % 2 != 0);
        if (odd)
            throw null;
        // Null or empty data yields the prefix followed by a decoded text.
        if (data == null || data.length == 0) {
            int maxFling = ViewConfiguration.getMaximumFlingVelocity();
            maxFling >>= 16;
            String text = decryptText(127 - maxFling,
                    null, null, "").intern();
            return (new StringBuilder()).append(prefix).append(text).toString();
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(prefix);
        // Every byte except the last is formatted with a pattern that also receives suffix.
        for (i = 0; i < data.length - 1; i++) {
            String pattern = decryptLookup("", TextUtils.getOffsetAfter("", 0) + 62497)
                    .intern();
            String formatted1 = String.format(pattern, new Object[] { Byte.valueOf(data[i]), suffix });
            stringBuffer.append(formatted1);
            modeSeed = (state + 63) % 128;
        }
        int j = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        String str = decryptLookup("", j + 62347)
                .intern();
        // The last byte uses a separate pattern that is given only the byte, not the suffix.
        String formatted = String.format(str, new Object[] { Byte.valueOf(data[data.length - 1]) });
        stringBuffer.append(formatted);
        return stringBuffer.toString();
    }

    /**
     * Mixed into every character decoded by decryptLookup.
     */
    private static long xorKey = -8263226689880107976L;

    @Override
    public byte[] emptyArray(byte a1, byte a2) {
        // Both arguments are ignored.
        byte[] array = new byte[0];
        modeSeed = (state + 51) % 128;
        return array;
    }

    @Override
    public byte[] generate(int startValue, int endValue) {
        modeSeed = (state + 9) % 128;
        // endValue sets the output length, and a negative value throws NegativeArraySizeException.
        byte[] result = new byte[endValue];
        int b = 0;
        while (b < endValue) {
            int k = modeSeed + 35;
            state = k % 128;
            if (k % 2 != 0) {
                result[b] = (byte)(b - 2 + startValue);
                b += 50;
                continue;
            }
            // Emits startValue low byte first: 0x0102 with endValue 2 gives [0x02, 0x01]; because
            // int shifts wrap at 32, index 4 repeats byte 0.
            result[b] = (byte)(startValue >> b * 8);
            b++;
        }
        state = (modeSeed + 69) % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Rolling counters updated on every call; their parity selects the branches above.
    private static int state = 0;

    /**
     * Partner of state; most methods read one counter and write the other, and the % 128 keeps
     * both in 0..127.
     */
    private static int modeSeed = 1;
}
