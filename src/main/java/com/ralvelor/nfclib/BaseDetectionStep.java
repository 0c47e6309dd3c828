package com.ralvelor.nfclib;

import android.nfc.Tag;

import util.LogSink;

/** Base of the card detection steps: keeps the tag the step runs on. */
abstract class BaseDetectionStep implements DetectionStep {
    private Tag tag;

    @Override
    public void c(Tag tag) {
        this.tag = tag;
    }

    final Tag getTag() {
        return tag;
    }

    @Override
    public void a(RuntimeException e) {
        LogSink.getInstance().log(getClass().getSimpleName() + ": " + e);
    }
}
