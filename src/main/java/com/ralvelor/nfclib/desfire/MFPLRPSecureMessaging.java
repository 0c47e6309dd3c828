/*
 * Holds a session's data, a crypto provider and an encryption counter that starts at 0.
 */
package com.ralvelor.nfclib.desfire;

import services.CryptoProvider;

/** LRP secure messaging over a session's master key, with its encryption counter. */
final class MFPLRPSecureMessaging implements IMFPSecureMessagingType {
    private final MFPSecureSessionData sessionData;
    private final CryptoProvider cryptoProvider;
    private int encryptionCounter;

    MFPLRPSecureMessaging(MFPSecureSessionData sessionData, CryptoProvider cryptoProvider) {
        this.sessionData = sessionData;
        this.cryptoProvider = cryptoProvider;
    }

    /**
     * Sets the counter and returns this object, so a caller can set it and pass the messaging on
     * in one expression.
     */
    IMFPSecureMessagingType initializeEncryptionDecryptionCounterBy(int counter) {
        encryptionCounter = counter;
        return this;
    }
}
