/*
 * Keeps one process-wide context around a CardSession; initialize must run before getInstance,
 * which returns null until then, and getTransport asks the session for its reader module on each
 * call.
 */
package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardSession;

import connection.CardConnection;

/** The session the ICODE commands run in. */
final class IcodeContext {
    private static IcodeContext instance;
    private final CardSession session;

    private IcodeContext(CardSession session) {
        this.session = session;
    }

    static void initialize(CardSession session) {
        instance = new IcodeContext(session);
    }

    /**
     * Returns the context from the latest initialize; calling initialize again replaces it for
     * every later caller.
     */
    static IcodeContext getInstance() {
        return instance;
    }

    CardConnection getTransport() {
        return session.getReaderModule();
    }
}
