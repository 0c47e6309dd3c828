package com.ralvelor.nfclib;

import app.nfc.crypto.CipherFactory;
import connection.CardConnection;
import util.Codec;
import util.LogSink;

/**
 * The library's modules for the card in reach (NxpNfcLib.getCustomModules): its connection, the
 * cipher factory and the log; d() is the byte utility.
 */
public final class d_2 {
    private static final Codec codec = new Codec();
    private final CipherFactory cipherFactory = new CipherFactory();
    private CardConnection connection;

    public d_2() {
    }

    void setConnection(CardConnection connection) {
        this.connection = connection;
    }

    public CardConnection c() {
        return connection;
    }

    public CipherFactory a() {
        return cipherFactory;
    }

    public LogSink b() {
        return LogSink.getInstance();
    }

    public static Codec d() {
        return codec;
    }
}
