/*
 * Splits a raw card answer into data and status word, copying both parts.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.Utilities;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import java.util.Arrays;

/** A card's answer: the data, then the two status bytes. */
class ResponseAPDU {
    private final byte[] responseData;
    private final byte[] responseCode;

    ResponseAPDU(byte[] response) {
        // Fewer than two bytes can't hold a status word.
        if (response == null || response.length < 2) {
            throw new InvalidResponseLengthException("An answer without status word");
        }
        // For 01 02 03 90 00 the data is 01 02 03 and the code 90 00; a two-byte answer gives
        // empty data.
        responseData = Arrays.copyOfRange(response, 0, response.length - 2);
        responseCode = Arrays.copyOfRange(response, response.length - 2, response.length);
    }

    byte[] getResponseData() {
        return responseData;
    }

    byte[] getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return Utilities.getInstance().bytesToString(responseData) + " " + Utilities.getInstance().bytesToString(responseCode);
    }
}
