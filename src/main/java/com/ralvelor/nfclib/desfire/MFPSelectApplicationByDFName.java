/*
 * Sends an ISO 7816-4 SELECT by DF name: CLA 0x00, INS 0xA4, P1 0x04, P2 0x00, with the given DF
 * name as command data. The command and response go in plain mode and need no authentication.
 * Handling the response first drops any session in the shared MFPSecureMessagingManager, then
 * checks the status word and keeps the response data for returnResponse.
 */
package com.ralvelor.nfclib.desfire;

class MFPSelectApplicationByDFName
extends AbstractMIFAREPrimeCommand {
    private final byte[] dfName;
    private byte[] responseBytes;

    MFPSelectApplicationByDFName(byte[] dfName) {
        this.dfName = dfName;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // (byte)-92 is 0xA4, the SELECT instruction; P1 value 4 selects by DF name.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)0, (byte)-92, (byte)4, (byte)0);
        apdu.setCommandData(this.dfName);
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
        // The reset comes before the status check, so even a failed select leaves the manager
        // unauthenticated.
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
        // Null until handleResponse has run.
        return this.responseBytes;
    }
}
