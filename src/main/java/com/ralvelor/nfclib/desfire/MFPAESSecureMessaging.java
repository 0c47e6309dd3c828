/*
 * Binds a secure session's data to two crypto providers, one of them for the session; the
 * constructor only stores the three references, which are never reassigned.
 */
package com.ralvelor.nfclib.desfire;

import services.CryptoProvider;

/** AES secure messaging over a session's keys. */
final class MFPAESSecureMessaging implements IMFPSecureMessagingType {
    private final MFPSecureSessionData sessionData;
    private final CryptoProvider cryptoProvider;
    private final CryptoProvider sessionCryptoProvider;

    MFPAESSecureMessaging(MFPSecureSessionData sessionData, CryptoProvider cryptoProvider,
            CryptoProvider sessionCryptoProvider) {
        this.sessionData = sessionData;
        this.cryptoProvider = cryptoProvider;
        this.sessionCryptoProvider = sessionCryptoProvider;
    }
}
