/*
 * Builds a commit-transaction command for the card session and checks the card's reply.
 * handleResponse validates the reply and stores it, and returnResponse hands that stored reply
 * back, so returnResponse yields null until handleResponse has accepted a reply. When the
 * constructor flag is set, the APDU carries a one-byte header of 1. A non-null reply must be
 * exactly 12 bytes long. Log labels and the tag are produced at run time by decryptString, which
 * reads the static key fields that initKeys sets.
 */
package com.ralvelor.nfclib.desfire;

import util.LogSink;

import text.CipherState;

import com.ralvelor.nfclib.CardSession;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

class MFPCommitTransactionIDCCommand extends AbstractMIFAREPrimeCommand {

    private final static String TAG;
    /**
     * Static counters shared by every instance; most methods advance them by adding a constant and
     * reducing modulo 128, so after the first update they hold values in 0..127.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * Fixed at construction; when true, generateAPDU attaches the single header byte 1.
     */
    private final boolean returnTMCAndTMV;
    /**
     * Fetched from the DESFireLightContext singleton each time an instance is created.
     */
    private final LogSink mLogger = DESFireLightContext.getInstance().getLogger();
    /**
     * Reply kept by handleResponse for returnResponse; it stays null until a reply is handled.
     */
    private byte[] getCommitTransactionResponse;

    MFPCommitTransactionIDCCommand(final boolean returnTMCAndTMV) {
        this.returnTMCAndTMV = returnTMCAndTMV;
    }

    /**
     * Writes str to the logger's DEFAULT channel under a label built by decryptString; the two
     * branches differ only in how they derive the offset and seed passed to decryptString.
     */
    private void logDebug(final String str) {
        int next = stateB + 99;
        stateA = next % 128;
        LogSink logSink;
        LogSink.Channel channel;
        int offset;
        int seed;
        if (next % 2 == 0) {
            logSink = this.mLogger;
            channel = LogSink.Channel.DEFAULT;
            offset = android.os.Process.myTid() / 41;
            long uptimeMillis = SystemClock.uptimeMillis();
            // The three-way sign comparison yields -1, 0 or 1, so seed is 14236, 14237 or 14238.
            seed = (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1) + 14237;
        } else {
            logSink = this.mLogger;
            channel = LogSink.Channel.DEFAULT;
            // Shifting the thread id right by 22 gives 0 for any id below 4194304.
            offset = android.os.Process.myTid() >> 22;
            long uptimeMillis = SystemClock.uptimeMillis();
            // Here the sign is subtracted instead, so seed is 1332, 1331 or 1330.
            seed = 1331 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        }
        logSink.log(channel, decryptString("", offset, (char) seed, "", "").intern(), str);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat apduFormat) {
        // CLA 0x90 with INS 0xC7 and zero P1/P2; no command data is ever attached.
        final MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xC7, (byte) 0x00, (byte) 0x00);
        if (this.returnTMCAndTMV) {
            stateA = (stateB + 125) % 128;
            // Added only when the flag is set; otherwise the command has no header.
            command.setCommandHeader(new byte[]{(byte) 1});
            stateA = (stateB + 123) % 128;
        }
        return command;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        int next = (stateA + 17) % 128;
        stateB = next;
        // Unauthenticated sessions send in Plain mode; authenticated ones use MAC.
        if (!isAuthenticated) {
            return MFPCard.CommunicationMode.Plain;
        }
        next += 99;
        stateA = next % 128;
        MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.MAC;
        int following = stateA + 123;
        stateB = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return communicationMode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        int next = stateA;
        stateB = (next + 121) % 128;
        if (isAuthenticated) {
            next += 41;
            stateB = next % 128;
            if (next % 2 != 0) {
                MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.MAC;
                int trap = 19 / 0;
                return communicationMode;
            }
            return MFPCard.CommunicationMode.MAC;
        }
        MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
        int following = stateB + 89;
        stateA = following % 128;
        if (following % 2 == 0) {
            int trap = 98 / 0;
        }
        return communicationMode;
    }

    @Override
    public void handleResponse(final ResponseAPDU responseAPDU) {
        byte[] responseData;
        // The status word is checked before the body is logged or its length is validated.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        responseData = responseAPDU.getResponseData();
        // Logs the reply as hex through CardSession.toHexString, behind a prefix from
        // decryptString.
        this.logDebug(decryptString("", (TextUtils.lastIndexOf("", '0', 0, 0) + 1), (char) (4228 - View.resolveSize(0, 0)), "", "").intern() + CardSession.getInstance().toHexString(responseData));
        // A null body skips the length check and is stored as null. Any other length than 12 is
        // rejected; for example, an 8-byte reply raises InvalidResponseLengthException.
        if (responseData != null) {
            stateB = (stateA + 55) % 128;
            if (responseData.length != 12) {
                throw new
                        InvalidResponseLengthException(decryptString("", (325889269 - View.getDefaultSize(0, 0)), (char) (56144 - Color.alpha(0)), "", "").intern());
            }
        }
        // Stored only after validation, and then setExecutionOver marks the command as finished.
        this.getCommitTransactionResponse = responseData;
        setExecutionOver(true);
        stateB = (stateA + 115) % 128;
    }

    @Override
    public boolean isAuthenticationRequired() {
        int next = (stateB = (stateA + 83) % 128) + 105;
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public Object returnResponse() {
        // Returns the stored array itself rather than a copy, so the caller shares it with this
        // object.
        int next = stateB = (stateA + 105) % 128;
        byte[] getCommitTransactionResponse = this.getCommitTransactionResponse;
        int following = next + 57;
        stateA = following % 128;
        if (following % 2 == 0) {
            int trap = 4 / 0;
        }
        return getCommitTransactionResponse;
    }

    static {
        // initKeys must run before TAG is decoded, because decryptString reads the key fields it
        // sets.
        initKeys();
        TAG = decryptString("", ExpandableListView.getPackedPositionGroup(0L), (char) (1329 - TextUtils.indexOf("", '0', 0)), "", "").intern();
        int next = stateA + 69;
        stateB = next % 128;
        if (next % 2 != 0) {
            int trap = 91 / 0;
        }
    }

    private static long keyLong;
    private static char keyChar;
    private static int keyInt;

    /**
     * Sets the three values that decryptString XORs into every output character.
     */
    static void initKeys() {
        keyLong = 0L;
        keyInt = -1259320164;
        keyChar = 0;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String seedText, int offset, char seedChar, String cipherText, String keyText) {
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] cipherChars = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
        char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        // The whole decode holds CipherState.LOCK because the loop index and the latest value live
        // in static fields of CipherState.
        synchronized (CipherState.LOCK) {
            // seed and key are cloned, so the changes below do not alter the arrays built from the
            // arguments.
            char[] seed = seedChars.clone();
            char[] key = keyChars.clone();
            // Mixing seedChar into the first seed char and offset into the third key char makes
            // the output depend on both parameters.
            seed[0] = ((char) (seedChar ^ seed[0]));
            key[2] += (char) offset;
            char[] result = new char[cipherChars.length];
            CipherState.index = 0;
            while (CipherState.index < result.length) {
                int position = CipherState.index;
                // Each step reads the key two slots ahead and rewrites seed and key one slot
                // behind, cycling through four slots. seed and key therefore need at least four
                // chars.
                int keyPosition = (position + 2) % 4;
                int targetPosition = (position + 3) % 4;
                char keyValue = key[keyPosition];
                // Multiply-add step: with a seed char of 1 and keyValue 0, value is 32718 % 65535
                // = 32718.
                char value = (char) ((seed[position % 4] * 32718 + keyValue) % 65535);
                CipherState.value = value;
                // The integer quotient by 65535 becomes the next key value for that slot.
                key[targetPosition] = ((char) ((seed[targetPosition] * 32718 + keyValue) / 65535));
                seed[targetPosition] = value;
                // The output char is the generated value XORed with the input char and the three
                // static key values, truncated to 16 bits.
                result[position] = ((char) (value ^ cipherChars[position] ^ keyLong ^ keyInt ^ keyChar));
                CipherState.index = position + 1;
            }
            return new String(result);
        }
    }
}
