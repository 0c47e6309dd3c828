package com.ralvelor.nfclib.exceptions;

/** Base of the NFC library's exceptions. */
public class NxpNfcLibException extends RuntimeException {
    public NxpNfcLibException(String message) {
        super(message);
    }

    public NxpNfcLibException(String message, Throwable cause) {
        super(message, cause);
    }
}
