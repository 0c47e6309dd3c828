/*
 * Creates a new Cipher on each transform call, so an instance holds only its mode and can be
 * reused across calls.
 */
package app.nfc.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES in CBC mode with a zero IV and no padding, one direction. */
public final class KeyStore {
    private final int mode;

    KeyStore(int mode) {
        this.mode = mode;
    }

    public byte[] transform(KeyData key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key.key, "AES"), new IvParameterSpec(new byte[16]));
            // NoPadding needs whole 16-byte blocks, e.g. 32 bytes are two blocks. Any other length
            // throws, and the error surfaces as an IllegalStateException.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
