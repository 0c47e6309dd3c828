package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

/** A wrapped DESFire command: its data field is the command header (plain) followed by its data. */
class MIFAREPrimeAPDU extends CommandAPDU {
    private byte[] commandHeader = new byte[0];

    MIFAREPrimeAPDU(byte cla, byte ins, byte p1, byte p2) {
        super(cla, ins, p1, p2);
    }

    CommandAPDU setCommandHeader(byte[] commandHeader) {
        this.commandHeader = commandHeader != null ? commandHeader : new byte[0];
        return this;
    }

    @Override
    byte[] body() {
        return CardSession.getInstance().concat(commandHeader, getCommandData());
    }
}
