package app.diagnostics;

import com.ralvelor.nfclib.CardSession;

/** Command bytes for the detection steps, through the library's byte utility. */
public final class CommandBuilder {
    private CommandBuilder() {
    }

    public static byte[] concat(byte[]... parts) {
        return CardSession.getCodec().concat(parts);
    }

    public static String toHexString(byte[] data) {
        return CardSession.getCodec().toHexString(data);
    }
}
