/*
 * Wraps an Android IsoDep link as the library's reader: command bytes go out through transceive
 * and the card's answer comes back, while connect, close and isConnected manage the link.
 * IOExceptions from sending or connecting become unchecked NxpNfcLibException with the cause kept;
 * close swallows them.
 */
package connection;

import android.nfc.tech.IsoDep;

import com.ralvelor.nfclib.IReader;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import java.io.IOException;

/** The connection to the card in reach over IsoDep; it is its own reader. */
public class CardConnection implements IReader {
    private final IsoDep isoDep;

    public CardConnection(IsoDep isoDep) {
        this.isoDep = isoDep;
    }

    public byte[] transceive(byte[] command) {
        try {
            return isoDep.transceive(command);
        } catch (IOException e) {
            throw new NxpNfcLibException("Card communication failed: " + e.getMessage(), e);
        }
    }

    /**
     * Returns itself, since this connection also implements the reader interface.
     */
    public IReader getReader() {
        return this;
    }

    @Override
    public void connect() {
        try {
            // Connects only when not yet connected, so repeated calls do nothing more.
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
        } catch (IOException e) {
            throw new NxpNfcLibException("Card connection failed: " + e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        try {
            isoDep.close();
        } catch (IOException ignored) {
            // the card is gone already
        }
    }

    @Override
    public boolean isConnected() {
        return isoDep.isConnected();
    }

    @Override
    public TagInfo getTagInfo() {
        // Builds TagInfo from the id bytes of the tag this IsoDep was obtained from.
        return new TagInfo(isoDep.getTag().getId());
    }
}
