/*
 * Sends the card's set-configuration command (CLA 90, INS 5C) in one exchange. The option byte
 * given at construction goes into the command header, and the data bytes follow as command data.
 * The command requires an authenticated session, encrypts the command, expects a MAC on the
 * response, and returns no result.
 */
package com.ralvelor.nfclib.desfire;

class MFPSetConfigurationCommand extends AbstractMIFAREPrimeCommand {

    private final byte option;
    private final byte[] data;

    MFPSetConfigurationCommand(byte option, byte[] data) {
        this.option = option;
        this.data = data;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU mifarePrimeAPDU = new MIFAREPrimeAPDU(
                (byte) 0x90,
                (byte) 0x5C,
                (byte) 0x00,
                (byte) 0x00);

        mifarePrimeAPDU.setCommandHeader(new byte[]{option});
        mifarePrimeAPDU.setCommandData(data);

        return mifarePrimeAPDU;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(
            boolean isAuthenticated) {
        return MFPCard.CommunicationMode.MAC;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());

        // Reached only if checkForISO7816Error returns normally; one APDU suffices, so the command
        // ends here.
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return null;
    }
}
