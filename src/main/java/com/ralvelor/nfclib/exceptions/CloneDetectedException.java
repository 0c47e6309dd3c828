package com.ralvelor.nfclib.exceptions;

/** The originality check found a cloned card. */
public class CloneDetectedException extends NxpNfcLibException {
    public CloneDetectedException(String message) {
        super(message);
    }
}
