package com.ralvelor.nfclib.exceptions;

/** A library call with arguments or in a state it does not accept. */
public class UsageException extends NxpNfcLibException {
    public UsageException(String message) {
        super(message);
    }
}
