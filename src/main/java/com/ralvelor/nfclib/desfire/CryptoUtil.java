package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

/** Helpers of the secure messaging. */
final class CryptoUtil {
    private CryptoUtil() {
    }

    /** Strips ISO/IEC 9797-1 padding method 2: the trailing zeros and the 0x80 before them. */
    static byte[] removeMethod2Padding(byte[] data) {
        int end = data.length - 1;
        while (end >= 0 && data[end] == 0) {
            end--;
        }
        return end >= 0 && data[end] == (byte) 0x80 ? Arrays.copyOf(data, end) : data;
    }
}
