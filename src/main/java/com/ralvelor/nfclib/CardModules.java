package com.ralvelor.nfclib;

import app.nfc.crypto.CipherFactory;
import connection.CardConnection;
import util.Codec;
import util.LogSink;

/**
 * The library's modules for the card in reach (NxpNfcLib.getCustomModules): its connection, the
 * cipher factory and the log; getCodec() is the byte utility.
 */
public final class CardModules {
    private static final Codec codec = new Codec();
    private final CipherFactory cipherFactory = new CipherFactory();
    private CardConnection connection;

    public CardModules() {
    }

    void setConnection(CardConnection connection) {
        this.connection = connection;
    }

    /** The connection to the card in reach. */
    public CardConnection c() {
        return connection;
    }

    public CipherFactory getCipherFactory() {
        return cipherFactory;
    }

    public LogSink getLogSink() {
        return LogSink.getInstance();
    }

    public static Codec getCodec() {
        return codec;
    }
}
