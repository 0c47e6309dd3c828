package com.ralvelor.nfclib.exceptions;

/** The card answered with fewer or more bytes than the command gives. */
public class InvalidResponseLengthException extends NxpNfcLibException {
    public InvalidResponseLengthException(String message) {
        super(message);
    }
}
