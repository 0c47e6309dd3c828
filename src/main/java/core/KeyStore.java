package core;

/** The keys a session uses. */
public final class KeyStore {
}
