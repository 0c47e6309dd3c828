/*
 * Thin facade over a CardModules instance. The three static getters all return the single Codec
 * that CardModules keeps statically, and the two connection getters both return the modules'
 * current connection. getSettings and getConfig build a new object on each call.
 */
package com.ralvelor.nfclib;

import connection.CardConnection;
import core.Settings;
import services.CryptoSettings;
import util.Codec;
import util.LogSink;

/** A session with the card in reach, over the library's modules; the byte utility is static. */
public class CardSession {
    /**
     * The reference is set once, but the connection read through it changes whenever
     * CardModules.setConnection runs.
     */
    private final CardModules modules;

    public CardSession(CardModules modules) {
        this.modules = modules;
    }

    public static Codec getInstance() {
        return CardModules.getCodec();
    }

    public static Codec getCodec() {
        return CardModules.getCodec();
    }

    public static Codec getUtility() {
        return CardModules.getCodec();
    }

    public CardConnection getReaderModule() {
        return modules.c();
    }

    public CardConnection getHandler() {
        return modules.c();
    }

    public LogSink getLogSink() {
        return modules.getLogSink();
    }

    public CryptoSettings getSettings() {
        return new CryptoSettings();
    }

    public Settings getConfig() {
        return new Settings();
    }
}
