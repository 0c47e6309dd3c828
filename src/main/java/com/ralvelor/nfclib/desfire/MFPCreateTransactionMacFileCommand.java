/*
 * Builds the command that creates a transaction MAC file on the card, and keeps the card's reply.
 * The header is made of the file number, the serialized settings and a trailing key-type byte. The
 * data is the key bytes followed by the key version. The command requires authentication, is sent
 * Encrypted and expects a Plain reply.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

class MFPCreateTransactionMacFileCommand extends AbstractMIFAREPrimeCommand {

    private final byte[] mKeyData;
    private final MFPDESFireFile.TransactionMACFileSettings mFileSettings;
    private final byte mFileNumber;
    private byte[] createTmacResponse;

    MFPCreateTransactionMacFileCommand(final int fileNo, final MFPDESFireFile.TransactionMACFileSettings transactionMACFileSettings, final byte[] keyData) {
        // Narrowed to a byte, so only the low 8 bits are sent; for example, 257 becomes 1.
        this.mFileNumber = (byte) fileNo;
        this.mKeyData = keyData;
        this.mFileSettings = transactionMACFileSettings;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        // -112 and -50 are the signed forms of 0x90 and 0xCE.
        final MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -50, (byte) 0, (byte) 0);
        //put command parameters
        final byte[] fileSettingsData = MFPDESFireFile.FileSettings.toByteArray(this.mFileSettings);
        byte[] byteArray = {this.mFileNumber};
        final byte[] commandHeader = CardSession.getInstance().concat(byteArray, fileSettingsData);
        // The trailing byte is 0x02 for AES keys and 0x00 for any other key type.
        apdu.setCommandHeader(CardSession.getInstance().append(commandHeader, (byte) (
                this.mFileSettings.getKeyType() == MFPCard.KeyType.AES ? 0x02 : 0x00)));
        apdu.setCommandData(CardSession.getInstance().append(this.mKeyData, this.mFileSettings.getTmKeyVersion()));
        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(final ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        // The body is stored as returned, with no length check.
        this.createTmacResponse = responseAPDU.getResponseData();
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return this.createTmacResponse;
    }
}
