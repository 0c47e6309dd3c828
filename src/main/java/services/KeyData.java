package services;

/** A session key's bytes. */
public final class KeyData {
    private final byte[] key;

    KeyData(byte[] key) {
        this.key = key.clone();
    }
}
