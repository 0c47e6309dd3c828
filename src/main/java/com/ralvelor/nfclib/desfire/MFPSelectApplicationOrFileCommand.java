/*
 * Sends an ISO 7816-4 SELECT with P1 0x00, carrying a file or application identifier as data, in
 * plain mode without authentication. generateAPDU passes the identifier through
 * Utilities.convertIdentifier and stores the result back in the field. Each further generateAPDU
 * call therefore converts the already converted value again. As with selecting by DF name,
 * handling the response clears the shared authentication state before checking the status word.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.Utilities;

class MFPSelectApplicationOrFileCommand
extends AbstractMIFAREPrimeCommand {
    private byte[] fileISOIdentifier;
    private byte[] responseBytes;

    MFPSelectApplicationOrFileCommand(byte[] fileISOIdentifier) {
        this.fileISOIdentifier = fileISOIdentifier;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // Overwrites the field with the converted identifier rather than converting into a local
        // variable.
        this.fileISOIdentifier = Utilities.getInstance().convertIdentifier(this.fileISOIdentifier);
        // (byte)-92 is the 0xA4 SELECT instruction; P1 and P2 of 0 select by identifier.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)0, (byte)-92, (byte)0, (byte)0);
        apdu.setCommandData(this.fileISOIdentifier);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        // Runs before the status check, so the session is dropped whether or not the select
        // succeeds.
        MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
        Error.checkForISO7816Error(apdu.getResponseCode());
        this.responseBytes = apdu.getResponseData();
        this.setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public Object returnResponse() {
        // Null until handleResponse has stored the response data.
        return this.responseBytes;
    }
}
