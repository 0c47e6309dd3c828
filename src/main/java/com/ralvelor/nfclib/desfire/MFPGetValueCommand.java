package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

/**
 * An implementation of GetValue command defined in MIFARE Prime transaction
 * Passes the File Number received from caller in constructor.
 * 
 */
class MFPGetValueCommand extends AbstractMIFAREPrimeCommand {
    private final byte fileNumber;
    private int getValueResponseData;
    private final MFPDESFireFile.ValueFileSettings fileSettings;

    /**
     * constructor to instantiate MFPGetValueCommand.
     * @param fileNumber - number of file for which GetValue Command is to be formed
     * @param fileSettings - settings of file for which GetValue Command is to be formed
     */
    MFPGetValueCommand(final byte fileNumber, final MFPDESFireFile.ValueFileSettings fileSettings){
        this.fileNumber = fileNumber;
        this.fileSettings = fileSettings;
    }

@Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        //Build the Command
        final MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte)0x90, (byte)0x6C, (byte)0x00, (byte)0x00);

        //setting the header with file number
        command.setCommandHeader(new byte[]{fileNumber});
        return command;
    }

@Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        if(isAuthenticationRequired()) {
            return fileSettings.getCommunicationMode();
        } else
          return MFPCard.CommunicationMode.Plain;
    }

@Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        if(isAuthenticationRequired()) {
            return fileSettings.getCommunicationMode();
        } else
            return MFPCard.CommunicationMode.Plain;
    }

@Override
    public void handleResponse(final ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        final byte[] tempResp= response.getResponseData();
        getValueResponseData = CardSession.getUtility().toInt(tempResp);
        setExecutionOver(true);
    }

@Override
    public boolean isAuthenticationRequired() {
        //Check if getvalue is enabled in free access
        if(!fileSettings.isGetValueEnabled()) {
            if(fileSettings.getReadAccess() == 14 || fileSettings.getReadWriteAccess() == 14) {
                //Interpret the free access flag as authentication not required.
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

@Override
    public Object returnResponse() {
        return getValueResponseData;
    }

}
