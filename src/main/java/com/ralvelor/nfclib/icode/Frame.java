package com.ralvelor.nfclib.icode;

/** The bytes of an ICODE request or answer. */
final class Frame {
    private final byte[] bytes;

    Frame(byte[] bytes) {
        this.bytes = bytes;
    }

    byte[] toBytes() {
        return bytes;
    }
}
