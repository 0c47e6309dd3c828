package com.ralvelor.nfclib.icode;

import connection.CardConnection;

/** Sends a request frame and gives back the answer frame. */
final class ResponseParser {
    private ResponseParser() {
    }

    static Frame parse(CardConnection transport, Frame request) {
        return new Frame(transport.transceive(request.toBytes()));
    }
}
