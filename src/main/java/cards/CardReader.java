package cards;

import com.ralvelor.nfclib.IReader;

/** A MIFARE Classic card as the originality check reads it. */
public interface CardReader {
    IReader getReader();

    int getTotalMemory();

    void authenticateWithKeyA(byte block, byte[] key);

    byte[] readBlock(byte block);

    boolean doOriginalityCheck();
}
