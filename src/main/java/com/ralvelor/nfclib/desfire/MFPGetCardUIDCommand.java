/*
 * Requests the card UID over an authenticated exchange that is Encrypted in both directions, and
 * keeps the first seven bytes of the reply.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

class MFPGetCardUIDCommand extends AbstractMIFAREPrimeCommand {

    private byte[] getCardUIDData;

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        // -112 and 81 are the signed forms of 0x90 and 0x51.
        return new MIFAREPrimeAPDU((byte) -112,
                (byte) 81, (byte) 0, (byte) 0);
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public void handleResponse(final ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        final byte[] responseData = responseAPDU.getResponseData();
        // A reply shorter than 7 bytes leaves the UID null, yet the command still finishes. A
        // longer reply is cut to its first 7 bytes, so a 10-byte reply yields bytes 0..6.
        if (responseData != null && responseData.length >= 7) {
            this.getCardUIDData = Arrays.copyOfRange(responseData, 0, 7);
        }
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return this.getCardUIDData;
    }
}
