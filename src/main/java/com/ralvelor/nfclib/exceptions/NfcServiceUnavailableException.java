package com.ralvelor.nfclib.exceptions;

/** The device has no NFC adapter. */
public class NfcServiceUnavailableException extends NxpNfcLibException {
    public NfcServiceUnavailableException(String message) {
        super(message);
    }
}
