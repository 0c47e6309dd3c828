/*
 * Static lookup table from DESFire status byte to a readable name, filled once when the class
 * loads; the class cannot be instantiated.
 */
package com.ralvelor.nfclib;

import java.util.HashMap;
import java.util.Map;

/** Names of the DESFire status codes, for error messages. */
public final class DESFireStatus {
    /**
     * Keys are boxed Byte values, so lookups need a byte cast: NAMES.get((byte) 0xAE) finds a
     * name, while NAMES.get(0xAE) boxes an Integer and returns null.
     */
    public static final Map<Byte, String> NAMES = new HashMap<>();

    static {
        NAMES.put((byte) 0x0C, "NO_CHANGES");
        NAMES.put((byte) 0x0E, "OUT_OF_EEPROM_ERROR");
        NAMES.put((byte) 0x1C, "ILLEGAL_COMMAND_CODE");
        NAMES.put((byte) 0x1E, "INTEGRITY_ERROR");
        NAMES.put((byte) 0x40, "NO_SUCH_KEY");
        NAMES.put((byte) 0x7E, "LENGTH_ERROR");
        NAMES.put((byte) 0x9D, "PERMISSION_DENIED");
        NAMES.put((byte) 0x9E, "PARAMETER_ERROR");
        NAMES.put((byte) 0xA0, "APPLICATION_NOT_FOUND");
        NAMES.put((byte) 0xAE, "AUTHENTICATION_ERROR");
        NAMES.put((byte) 0xBE, "BOUNDARY_ERROR");
        NAMES.put((byte) 0xCA, "COMMAND_ABORTED");
        NAMES.put((byte) 0xF0, "FILE_NOT_FOUND");
    }

    private DESFireStatus() {
    }
}
