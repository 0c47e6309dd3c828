package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

/** An ISO 7816-4 command: CLA INS P1 P2, then Lc and the data if any, then Le 00. */
class CommandAPDU {
    private final byte cla;
    private final byte ins;
    private final byte p1;
    private final byte p2;
    private byte[] commandData = new byte[0];

    CommandAPDU(byte cla, byte ins, byte p1, byte p2) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }

    CommandAPDU setCommandData(byte[] commandData) {
        this.commandData = commandData != null ? commandData : new byte[0];
        return this;
    }

    byte[] getCommandData() {
        return commandData;
    }

    /** The bytes sent as the command's data field. */
    byte[] body() {
        return commandData;
    }

    byte[] toBytes() {
        byte[] body = body();
        byte[] header = {cla, ins, p1, p2};
        return body.length == 0
                ? CardSession.getInstance().concat(header, new byte[]{0})
                : CardSession.getInstance().concat(header, new byte[]{(byte) body.length}, body, new byte[]{0});
    }
}
