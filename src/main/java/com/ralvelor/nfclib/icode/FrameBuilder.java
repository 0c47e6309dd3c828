package com.ralvelor.nfclib.icode;

/** Builds ISO 15693 requests: the flags byte (high data rate) and the command code. */
final class FrameBuilder {
    private static final byte HIGH_DATA_RATE = 0x02;

    private FrameBuilder() {
    }

    static Frame build(IcodeContext context, byte command) {
        return new Frame(new byte[]{HIGH_DATA_RATE, command});
    }
}
