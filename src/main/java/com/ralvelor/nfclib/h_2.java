package com.ralvelor.nfclib;

import android.nfc.Tag;

import util.LogSink;

/** Base of the card detection steps: keeps the tag the step runs on. */
abstract class h_2 implements x_2 {
    private Tag tag;

    @Override
    public void c(Tag tag) {
        this.tag = tag;
    }

    final Tag d() {
        return tag;
    }

    @Override
    public void a(RuntimeException e) {
        LogSink.getInstance().log(getClass().getSimpleName() + ": " + e);
    }
}
