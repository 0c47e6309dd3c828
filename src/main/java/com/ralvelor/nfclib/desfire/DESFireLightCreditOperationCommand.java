/*
 * Runs a credit operation on a value file by sending a 4-byte amount for one file number. Whether
 * the command is protected depends on the file's access rights: if protection is needed, the
 * file's own communication mode is used for both directions.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

class DESFireLightCreditOperationCommand extends AbstractMIFAREPrimeCommand {

    private final byte fileNumber;
    private final int value;
    private final MFPDESFireFile.FileSettings fileSettings;

    DESFireLightCreditOperationCommand(byte fileNumber, int value, MFPDESFireFile.FileSettings fileSettings) {
        this.fileNumber = fileNumber;
        this.value = value;
        this.fileSettings = fileSettings;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        // The class byte is 0x90 and the instruction is 0x0C with zero parameters; the file number
        // goes in the command header and the value goes in the data.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x0c, (byte) 0x00, (byte) 0x00);
        apdu.setCommandHeader(new byte[]{fileNumber});
        apdu.setCommandData(CardSession.getCodec().intToBytes(value, 4));
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        // The isAuthenticated argument is ignored; free access yields Plain whether or not a
        // session exists.
        return isAuthenticationRequired() ? fileSettings.getCommunicationMode() : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return isAuthenticationRequired() ? fileSettings.getCommunicationMode() : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        // An ISO 7816 error code throws before execution is marked over, so a failed credit never
        // reaches setExecutionOver.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Access 0x0E in either the write or the read-write slot removes the need to authenticate;
        // for example, write 0x0E with read-write 0x01 sends in plain mode.
        return ((fileSettings.getWriteAccess() != 0x0E) && (fileSettings.getReadWriteAccess() != 0x0E));
    }

    @Override
    public Object returnResponse() {
        return null;
    }
}
