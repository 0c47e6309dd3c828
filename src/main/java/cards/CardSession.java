/*
 * Wraps Android's MifareClassic as the library's IReader and returns itself as its own reader.
 * Connect, authenticate and read calls go straight to the card, turning an IOException into an
 * NxpNfcLibException that carries the cause, while close swallows its IOException. Authentication
 * and reads take the block number as a signed byte and mask it. A block's sector must be
 * authenticated before that block is read.
 */
package cards;

import android.nfc.tech.MifareClassic;

import com.ralvelor.nfclib.IReader;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import java.io.IOException;

/** A MIFARE Classic card in reach; it is its own reader. */
public class CardSession implements IReader {
    final MifareClassic classic;

    CardSession(MifareClassic classic) {
        this.classic = classic;
    }

    public IReader getReader() {
        return this;
    }

    @Override
    public void connect() {
        try {
            classic.connect();
        } catch (IOException e) {
            throw new NxpNfcLibException("Card connection failed: " + e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        try {
            classic.close();
        } catch (IOException ignored) {
            // the card is gone already
        }
    }

    @Override
    public boolean isConnected() {
        return classic.isConnected();
    }

    @Override
    public TagInfo getTagInfo() {
        return new TagInfo(getUID());
    }

    /** Authenticates the sector of a block with key A. */
    public void authenticateWithKeyA(byte block, byte[] key) {
        try {
            // block & 0xFF turns (byte) 0x80, which is -128, into block 128, which blockToSector
            // maps to sector 32 on a 4K card.
            if (!classic.authenticateSectorWithKeyA(classic.blockToSector(block & 0xFF), key)) {
                // A refused key is reported as an exception rather than a false return.
                throw new NxpNfcLibException("Key A was refused");
            }
        } catch (IOException e) {
            throw new NxpNfcLibException("Card communication failed: " + e.getMessage(), e);
        }
    }

    public void authenticateWithKeyB(byte block, byte[] key) {
        try {
            if (!classic.authenticateSectorWithKeyB(classic.blockToSector(block & 0xFF), key)) {
                throw new NxpNfcLibException("Key B was refused");
            }
        } catch (IOException e) {
            throw new NxpNfcLibException("Card communication failed: " + e.getMessage(), e);
        }
    }

    public byte[] readBlock(byte block) {
        try {
            return classic.readBlock(block & 0xFF);
        } catch (IOException e) {
            throw new NxpNfcLibException("Card communication failed: " + e.getMessage(), e);
        }
    }

    public byte[] getUID() {
        // The UID comes from the Tag object without any exchange with the card.
        return classic.getTag().getId();
    }
}
