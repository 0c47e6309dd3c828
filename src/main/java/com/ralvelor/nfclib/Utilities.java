package com.ralvelor.nfclib;

/** Byte helpers of the DESFire commands. */
public final class Utilities {
    private static final Utilities instance = new Utilities();

    private Utilities() {
    }

    public static Utilities getInstance() {
        return instance;
    }

    /** An ISO file identifier as the card keeps it (low byte first) in the order ISO SELECT sends. */
    public byte[] convertIdentifier(byte[] identifier) {
        byte[] result = new byte[identifier.length];
        for (int i = 0; i < identifier.length; i++) {
            result[i] = identifier[identifier.length - 1 - i];
        }
        return result;
    }

    public String bytesToString(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02X", b));
        }
        return text.toString();
    }
}
