package app.nfc.core;

/** A holder of key material. */
public interface KeyHolder {
}
