package com.ralvelor.nfclib.desfire;

/** Plain messaging, before any authentication. */
final class NoSecureMessaging implements IMFPSecureMessagingType {
}
