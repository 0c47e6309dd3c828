/*
 * Reports whether a tag supports MifareClassic, treating a null tag as unsupported, and opens a
 * CardSession over a tag's MifareClassic. Check isSupported before calling create.
 */
package cards;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;

/** Opens sessions with MIFARE Classic cards. */
public final class CardSessionFactory {
    private CardSessionFactory() {
    }

    public static boolean isSupported(Tag tag) {
        return tag != null && MifareClassic.get(tag) != null;
    }

    public static CardSession create(Tag tag) {
        return new CardSession(MifareClassic.get(tag));
    }
}
