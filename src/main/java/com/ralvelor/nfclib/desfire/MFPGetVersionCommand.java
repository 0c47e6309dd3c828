package com.ralvelor.nfclib.desfire;

/**
 * An implementation of GetVersion command defined in MIFARE Prime transaction
 * Passes the APDU get version command. Returns the GetVersion response in raw form
 * to be parsed according to MIFARE Prime specifications.
 * 
 */
class MFPGetVersionCommand extends AbstractMIFAREPrimeCommand {
    private byte[] mGetVersionData;

@Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        //Build the Command
        final MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte)0x90, (byte)0x60, (byte)0x00, (byte)0x00);

        return command;
    }

@Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        if(isAuthenticated) {
            return MFPCard.CommunicationMode.MAC;
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

@Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        if(isAuthenticated) {
            return MFPCard.CommunicationMode.MAC;
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

@Override
    public void handleResponse(final ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        setExecutionOver(true);
        mGetVersionData = response.getResponseData();
    }

@Override
    public Object returnResponse() {
        return mGetVersionData;
    }

@Override
    public boolean isAuthenticationRequired() {
        return false;
    }
}
