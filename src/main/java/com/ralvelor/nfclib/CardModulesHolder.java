package com.ralvelor.nfclib;

/** A session's hold on the card modules it talks through. */
public final class CardModulesHolder {
    private final CardModules modules;

    public CardModulesHolder(CardModules modules) {
        this.modules = modules;
    }
}
