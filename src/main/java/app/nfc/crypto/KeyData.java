package app.nfc.crypto;

/** An AES key's bytes. */
public final class KeyData {
    final byte[] key;

    public KeyData(byte[] key) {
        this.key = key.clone();
    }
}
