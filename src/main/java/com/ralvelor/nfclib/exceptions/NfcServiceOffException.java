package com.ralvelor.nfclib.exceptions;

/** The device has NFC, but it is turned off. */
public class NfcServiceOffException extends NxpNfcLibException {
    public NfcServiceOffException(String message) {
        super(message);
    }
}
