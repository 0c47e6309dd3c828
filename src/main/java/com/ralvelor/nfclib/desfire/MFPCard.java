package com.ralvelor.nfclib.desfire;

/** The MIFARE Prime (ISO-wrapped DESFire) command set's kinds. */
public final class MFPCard {
    public enum APDUFormat { ISO7816 }

    public enum CommunicationMode { Plain, MAC, Encrypted }

    public enum AuthState { NoAuth, Unknown, AESAuthMode, LRPAuthMode }

    public enum KeyType { AES }

    private MFPCard() {
    }
}
