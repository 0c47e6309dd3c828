/*
 * Requests the settings of one file, chosen by number, and keeps the raw reply bytes for
 * returnResponse without parsing or checking their length. No authentication is required. An
 * authenticated session uses MAC in both directions; otherwise the exchange is Plain.
 */
package com.ralvelor.nfclib.desfire;

class MFPGetFileSettings extends AbstractMIFAREPrimeCommand {

    private final int fileNumber;
    private byte[] responseBytes;

    MFPGetFileSettings(final int fileNo) {
        this.fileNumber = fileNo;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        // -112 and -11 are the signed forms of 0x90 and 0xF5.
        final MIFAREPrimeAPDU mifarePrimeAPDU = new MIFAREPrimeAPDU((byte) -112, (byte) -11, (byte) 0, (byte) 0);
        // The file number is narrowed to one byte, so 300 would be sent as 44.
        final byte[] data = {(byte) this.fileNumber};
        mifarePrimeAPDU.setCommandHeader(data);
        return mifarePrimeAPDU;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        if (isAuthenticated) {
            return MFPCard.CommunicationMode.MAC;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        if (isAuthenticated) {
            return MFPCard.CommunicationMode.MAC;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(final ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        // Stored exactly as returned; it stays null until handleResponse runs.
        this.responseBytes = responseAPDU.getResponseData();
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return this.responseBytes;
    }
}
