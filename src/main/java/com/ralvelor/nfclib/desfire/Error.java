package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.DESFireStatus;
import com.ralvelor.nfclib.exceptions.PICCException;

/** Checks of a status word. */
final class Error {
    private Error() {
    }

    /** Accepts 90 00 and the DESFire statuses 91 00 and 91 AF (more frames); throws on any other. */
    static void checkForISO7816Error(byte[] responseCode) {
        byte sw1 = responseCode[0];
        byte sw2 = responseCode[1];
        if ((sw1 == (byte) 0x90 && sw2 == 0) || (sw1 == (byte) 0x91 && (sw2 == 0 || sw2 == (byte) 0xAF))) {
            return;
        }
        String name = sw1 == (byte) 0x91 ? DESFireStatus.NAMES.get(sw2) : null;
        throw new PICCException(String.format("Status %02X%02X", sw1, sw2) + (name != null ? " " + name : ""));
    }
}
