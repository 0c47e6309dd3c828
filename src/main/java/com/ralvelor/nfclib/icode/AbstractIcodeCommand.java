/*
 * Base for ICODE commands: the constructor initializes the shared IcodeContext from a CardSession,
 * then keeps that session, its log sink and its default-mode key store. transceive builds a Frame
 * for one command byte from the context, sends it through ResponseParser.parse over the context's
 * transport, and returns the parsed bytes. The static counters stateA and stateB are shared by
 * every instance and updated around each exchange.
 */
package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CardSession;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

abstract class AbstractIcodeCommand implements IcodeCommand {

    private final byte[] buffer = null;

    final IcodeContext context;
    final util.LogSink reader;
    final CardSession connection;
    private final core.KeyStore settings;
    private final Byte[] indexBytes = {
            (byte) 0x00, (byte) 0x01, (byte) 0x02, (byte) 0x03
    };

    private static final String className = AbstractIcodeCommand.class.getSimpleName();
    private static int stateA = 1;
    private static int stateB;
    private static char[] charTable;
    private static long keyMask;

    static {
        initTables();
        // Counter update; with these starting values the throw is never reached.
        int counter = stateB + 123;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Loads the character table from the embedded ISO-8859-1 data.
    static void initTables() {
        char[] buf = new char[128 * 15 + 52];
        ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1))
                .asCharBuffer().get(buf, 0, buf.length);
        charTable = buf;
        keyMask = -8071663584884357374L;
    }

    AbstractIcodeCommand(CardSession connection) {
        // The context is initialized from this connection before the shared instance is fetched,
        // so the next line reads a context set up for this session.
        IcodeContext.initialize(connection);
        context = IcodeContext.getInstance();
        reader = connection.getLogSink();
        settings = connection.getConfig().getKeyStore(core.Settings.Mode.DEFAULT);
        this.connection = connection;
    }

    @Override
    public byte[] transceive(byte command) {
        stateB = (stateA + 85) % 128;
        Frame frame = FrameBuilder.build(context,
                command);

        // The transport comes from the context, not from the connection field, and the parsed
        // response is turned into a raw byte array for the caller.
        byte[] response = ResponseParser.parse(context.getTransport(), frame)
                .toBytes();
        // Counter update; with these starting values the throw is never reached.
        int counter = stateA + 119;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return response;
    }
}
