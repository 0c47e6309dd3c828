/*
 * Holds one eagerly created, process-wide instance that stores a LogSink; the logger is null until
 * setLogger is called, and access is unsynchronized.
 */
package com.ralvelor.nfclib.desfire;

import util.LogSink;

class DESFireLightContext {

    private static final DESFireLightContext ourInstance = new DESFireLightContext();

    private LogSink mLogger;

    private DESFireLightContext() {
    }

    static DESFireLightContext getInstance() {
        return ourInstance;
    }

    public LogSink getLogger() {
        return mLogger;
    }

    public void setLogger(LogSink logger) {
        this.mLogger = logger;
    }
}
