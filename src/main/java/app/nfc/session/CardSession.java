/*
 * Builds a card session over the given card modules through the parent constructor, then sets
 * ready.
 */
package app.nfc.session;

import contracts.KeyHolder;
import contracts.KeySource;

class CardSession extends AbstractCardSession implements KeySource, KeyHolder
{
    private static char[] cipherTableC = {};
    private static char cipherShiftB = 4;
    boolean ready;

    CardSession(com.ralvelor.nfclib.CardModules session)
    {
        super(session);
        ready = true;
    }
}
