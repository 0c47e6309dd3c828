package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

import java.util.Arrays;

/**
 * An implementation of ReadData command defined in MIFARE Prime transaction
 * Passes the constructor arguments to be further split into File Number, offset, Data.
 * @see ParameterValidator
 * 
 */
class MFPReadDataCommand extends AbstractMIFAREPrimeCommand {
    private final byte fileNumber;
    private final int offset;
    private final int length;
    private final MFPCard.CommunicationMode commMode;
    private final byte readAccess;
    private final byte readWriteAccess;
    private byte[] readDataResponse;
    /**
     * constructor for MFPReadDataCommand
     * @param fileNumber - File number where the data has to be read
     * @param offset - File offset number of the data to be read
     * @param length - length of data to be read
     * @param settings - FileSettings of the file where the data has to be read
     */
    MFPReadDataCommand(final byte fileNumber,final int offset,final int length,final MFPDESFireFile.FileSettings settings){
        ParameterValidator.validateReadDataParamsWithFileSettings(fileNumber, offset, length, settings);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = settings.getCommunicationMode();
        this.readAccess = settings.readAccess;
        this.readWriteAccess = settings.readWriteAccess;
    }
    /**
     * constructor for MFPReadDataCommand
     * @param fileNumber - File number where the data has to be read
     * @param offset - File offset number of the data to be read
     * @param length - length of data to be read
     * @param commMode - communication mode for the read data command
     * @param readAccess - read access key of the file
     * @param readWriteAccess - read and write access key of the file
     * @param cardVersion - passed on to the parameter validation
     */
    MFPReadDataCommand(final byte fileNumber,final int offset,final int length,final MFPCard.CommunicationMode commMode,
    		final byte readAccess,final byte readWriteAccess,final int cardVersion){
        ParameterValidator.validateReadDataParams(commMode, fileNumber, offset, length, cardVersion);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = commMode;
        this.readAccess = readAccess;
        this.readWriteAccess = readWriteAccess;
    }

@Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        //Build the Command
        final MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte)0x90, (byte)0xAD, (byte)0x00, (byte)0x00);

        //setting the header with file number
        byte[] commandHeader  = new byte[]{fileNumber};
        commandHeader = CardSession.getUtility().concat(commandHeader, CardSession.getUtility().intToBytes(offset,3));//with offset value

        commandHeader = CardSession.getUtility().concat(commandHeader, CardSession.getUtility().intToBytes(length,3));//with length value
        command.setCommandHeader(commandHeader);
        return command;
    }

@Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {

        if(isAuthenticationRequired()) {
            return commMode;
        } else
            return MFPCard.CommunicationMode.Plain;
    }

@Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        if(isAuthenticationRequired()) {
            return commMode;
        } else
            return MFPCard.CommunicationMode.Plain;
    }

@Override
    public void handleResponse(final ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());

        readDataResponse = response.getResponseData();
        if(null != readDataResponse)
            readDataResponse = readDataResponse.length == 0 ? readDataResponse : Arrays
                    .copyOfRange(readDataResponse, 0, length);

        setExecutionOver(true);
    }

@Override
    public boolean isAuthenticationRequired() {
        //Check if readData is enabled in free access
        if(readAccess == 14 || readWriteAccess == 14) {
            //Interpret the free access flag as authentication not required.
            return false;
        } else {
            return true;
        }
    }

@Override
    public Object returnResponse() {
        return readDataResponse;
    }

}
