package com.ralvelor.nfclib;

/** A session's hold on the card modules it talks through. */
public final class e_2 {
    private final d_2 modules;

    public e_2(d_2 modules) {
        this.modules = modules;
    }
}
