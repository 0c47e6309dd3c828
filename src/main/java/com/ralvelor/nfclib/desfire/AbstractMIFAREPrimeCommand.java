package com.ralvelor.nfclib.desfire;

/** A command of the MIFARE Prime command set: builds its APDUs and reads the answers. */
abstract class AbstractMIFAREPrimeCommand {
    private boolean executionOver;

    public abstract MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format);

    public abstract MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated);

    public abstract MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated);

    public abstract void handleResponse(ResponseAPDU response);

    public abstract boolean isAuthenticationRequired();

    public abstract Object returnResponse();

    void setExecutionOver(boolean executionOver) {
        this.executionOver = executionOver;
    }

    boolean isExecutionOver() {
        return executionOver;
    }
}
