package com.ralvelor.nfclib;

/** A session's hold on the card modules it talks through. */
public final class e_2 {
    private final CardModules modules;

    public e_2(CardModules modules) {
        this.modules = modules;
    }
}
