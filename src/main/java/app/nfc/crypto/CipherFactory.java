/*
 * Maps ENCRYPT or DECRYPT to the matching Cipher mode and returns a KeyStore that transforms data
 * in that one direction.
 */
package app.nfc.crypto;

import javax.crypto.Cipher;

/** Gives the secure channel its ciphers. */
public final class CipherFactory {
    public enum Direction { ENCRYPT, DECRYPT }

    public KeyStore create(Direction direction) {
        return new KeyStore(direction == Direction.ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE);
    }
}
