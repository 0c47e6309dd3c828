package com.ralvelor.nfclib.desfire;

/** Reading of card settings bytes. */
final class MFPCardHelper {
    private MFPCardHelper() {
    }

    /** The communication mode in bits 0-1 of a file option byte: 1 MAC, 3 encrypted, else plain. */
    static MFPCard.CommunicationMode getCommunicationModeForFile(byte fileOption) {
        switch (fileOption & 0x03) {
            case 0x01:
                return MFPCard.CommunicationMode.MAC;
            case 0x03:
                return MFPCard.CommunicationMode.Encrypted;
            default:
                return MFPCard.CommunicationMode.Plain;
        }
    }
}
