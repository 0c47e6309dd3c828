package com.ralvelor.nfclib.desfire;

/**
 * An implementation of GetKeyVersion command defined in MIFARE Prime transaction
 * Passes the authentication key number received by constructor in the command header.
 * 
 */
class MFPGetKeyVersionCommand extends AbstractMIFAREPrimeCommand {
    private final byte keyNumber;
    private byte getKeyVersionResponseData;
    /**
     * constructor to instantiate MFPGetKeyVersionCommand, validates key number
     * passed as argument
     * @param keyNumber - for which key version is to be retrieved
     */
    MFPGetKeyVersionCommand(final byte keyNumber){
        ParameterValidator.validateGetKeyVersionKeyNumber(keyNumber);
        this.keyNumber = keyNumber;
    }

@Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        //Build the Command
        final MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte)0x90, (byte)0x64, (byte)0x00, (byte)0x00);

        //setting the header with key number
        command.setCommandHeader(new byte[]{keyNumber});

        return command;
    }

@Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        if(isAuthenticated)
            return MFPCard.CommunicationMode.MAC;
        return MFPCard.CommunicationMode.Plain;
    }

@Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        if(isAuthenticated)
            return MFPCard.CommunicationMode.MAC;
        return MFPCard.CommunicationMode.Plain;
    }

@Override
    public void handleResponse(final ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());

        final byte[] tempResp= response.getResponseData();
        getKeyVersionResponseData = tempResp[0];
        setExecutionOver(true);

    }

@Override
    public Object returnResponse() {
        return getKeyVersionResponseData;
    }

@Override
    public boolean isAuthenticationRequired() {
        return false;
    }
}
