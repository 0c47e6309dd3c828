package com.ralvelor.nfclib;

import java.util.HashMap;
import java.util.Map;

/** Names of the DESFire status codes, for error messages. */
public final class g_2 {
    public static final Map<Byte, String> b = new HashMap<>();

    static {
        b.put((byte) 0x0C, "NO_CHANGES");
        b.put((byte) 0x0E, "OUT_OF_EEPROM_ERROR");
        b.put((byte) 0x1C, "ILLEGAL_COMMAND_CODE");
        b.put((byte) 0x1E, "INTEGRITY_ERROR");
        b.put((byte) 0x40, "NO_SUCH_KEY");
        b.put((byte) 0x7E, "LENGTH_ERROR");
        b.put((byte) 0x9D, "PERMISSION_DENIED");
        b.put((byte) 0x9E, "PARAMETER_ERROR");
        b.put((byte) 0xA0, "APPLICATION_NOT_FOUND");
        b.put((byte) 0xAE, "AUTHENTICATION_ERROR");
        b.put((byte) 0xBE, "BOUNDARY_ERROR");
        b.put((byte) 0xCA, "COMMAND_ABORTED");
        b.put((byte) 0xF0, "FILE_NOT_FOUND");
    }

    private g_2() {
    }
}
