package app.nfc.session;

import app.nfc.core.KeyHolder;
import app.nfc.core.KeySource;

class CardSession extends AbstractCardSession implements KeySource, KeyHolder
{
    private static char[] cipherTableC = {};
    private static char cipherShiftB = 4;
    boolean ready;

    CardSession(com.ralvelor.nfclib.d_2 session)
    {
        super(session);
        ready = true;
    }
}
