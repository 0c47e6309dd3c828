package cards;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;

/** A MIFARE Classic session with its memory size and originality check. */
public final class ReaderSession extends CardSession implements CardReader {
    private ReaderSession(MifareClassic classic) {
        super(classic);
    }

    /** A reader for a MIFARE Classic tag, null for any other. */
    public static CardReader create(Tag tag) {
        MifareClassic classic = MifareClassic.get(tag);
        return classic == null ? null : new ReaderSession(classic);
    }

    @Override
    public int getTotalMemory() {
        return classic.getSize();
    }

    /**
     * The originality signature can't be verified: the key it is checked with is not part of the
     * library here, so no card passes.
     */
    @Override
    public boolean doOriginalityCheck() {
        return false;
    }
}
