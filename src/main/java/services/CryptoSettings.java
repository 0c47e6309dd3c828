package services;

import java.security.SecureRandom;

/** Crypto of a card session: random numbers and the providers by setting. */
public final class CryptoSettings {
    public enum Setting { SECURE_MESSAGING_MODE }

    private final SecureRandom random = new SecureRandom();

    public byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    public CryptoProvider getSetting(Setting setting) {
        return new CryptoProvider();
    }
}
