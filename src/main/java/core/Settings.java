package core;

/** A session's settings: its key stores by mode. */
public final class Settings {
    public enum Mode { DEFAULT }

    private final KeyStore defaultKeys = new KeyStore();

    public KeyStore getKeyStore(Mode mode) {
        return defaultKeys;
    }
}
