package app.nfc.session;

/** The stage of a session's secure channel. */
enum ChannelMode {
    INITIAL
}
