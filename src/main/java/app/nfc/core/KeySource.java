package app.nfc.core;

/** A source of key material. */
public interface KeySource {
}
