package com.ralvelor.nfclib.exceptions;

/** A cryptographic step of a secure session failed. */
public class SecurityException extends NxpNfcLibException {
    public SecurityException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
