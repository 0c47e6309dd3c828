package com.ralvelor.nfclib.desfire;

import connection.CardConnection;

/** The APDU handler over the card connection set last. */
enum MIFAREPrimeAPDUHandler implements IMIFAREPrimeAPDUHandler {
    INS;

    private CardConnection connection;

    void setAPDUHandler(CardConnection connection) {
        this.connection = connection;
    }

    @Override
    public ResponseAPDU transceive(CommandAPDU command) {
        return new ResponseAPDU(connection.transceive(command.toBytes()));
    }
}
