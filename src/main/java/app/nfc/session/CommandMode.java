package app.nfc.session;

/** How a session frames its commands: native DESFire frames, or wrapped in ISO 7816-4 APDUs. */
enum CommandMode {
    NATIVE, WRAPPED
}
