package com.ralvelor.nfclib;

import android.nfc.Tag;

import util.LogSink;

/** Base of the card detection steps: keeps the tag the step runs on. */
abstract class BaseDetectionStep implements DetectionStep {
    private Tag tag;

    /** Sets the tag the step runs on. */
    @Override
    public void c(Tag tag) {
        this.tag = tag;
    }

    final Tag getTag() {
        return tag;
    }

    /** Logs a failure of the step; the runner goes on with the next step. */
    @Override
    public void a(RuntimeException e) {
        LogSink.getInstance().log(getClass().getSimpleName() + ": " + e);
    }
}
