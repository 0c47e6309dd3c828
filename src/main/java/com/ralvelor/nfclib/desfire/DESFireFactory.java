package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardModules;

/** Makes the DESFire card objects over the library's modules, and tells DESFire generations apart. */
public final class DESFireFactory {
    private static final DESFireFactory instance = new DESFireFactory();

    private DESFireFactory() {
    }

    public static DESFireFactory getInstance() {
        return instance;
    }

    public IDESFireEV1 getDESFire(CardModules modules) {
        return new DESFireCard(modules, "DESFire EV1");
    }

    public IDESFireEV2 getDESFireEV2(CardModules modules) {
        return new DESFireCard(modules, "DESFire EV2");
    }

    /** A GetVersion answer of a DESFire (hardware type 0x01 / 0x81) with major version 0x33. */
    public boolean isCardDESFireEV3(byte[] version) {
        return version[3] == 0x33 && (version[1] == 0x01 || version[1] == (byte) 0x81);
    }

    /** A GetVersion answer with major version 0x33 of another hardware type. */
    public boolean isCardDESFireEV3C(byte[] version) {
        return version[3] == 0x33 && !isCardDESFireEV3(version);
    }

    /** Nothing in the library tells how a MIFARE Identity card answers, so no card counts as one. */
    public boolean isCardMIFAREIdentity(CardModules modules) {
        return false;
    }
}
