package com.ralvelor.nfclib.desfire;

/** The secure messaging a session's commands go through. */
interface IMFPSecureMessagingType {
}
