package services;

import app.nfc.crypto.KeyData;

/** Makes key data for the secure messaging. */
public final class CryptoProvider {
    public KeyData createKeyData(byte[] key) {
        return new KeyData(key);
    }
}
