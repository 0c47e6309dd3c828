/*
 * Sends a parameterless command with INS 0x6F and accepts a reply body of exactly 5 or 6 bytes,
 * which returnResponse then hands back. Plain mode is used unless the session is authenticated, in
 * which case MAC is used in both directions. Most methods advance the static counters stateA and
 * stateB modulo 128, and these counters are shared across instances. Log labels and the tag come
 * from decryptString, which depends on keyLong as set by initKeys.
 */
package com.ralvelor.nfclib.desfire;

import util.LogSink;

import support.XorState;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CardSession;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

class MFPGetFileIDCommand extends AbstractMIFAREPrimeCommand {

    /**
     * Set by initKeys and mixed into every character that decryptString produces.
     */
    private static long keyLong;
    private final static String TAG;
    private static int stateA;
    private static int stateB;
    private final LogSink mLogger = DESFireLightContext.getInstance().getLogger();

    /**
     * The accepted reply; it stays null until handleResponse accepts a 5- or 6-byte body.
     */
    private byte[] getFileIDResponse;

    /**
     * Writes str to the DEFAULT channel; the two branches only choose the offset used to build the
     * label.
     */
    private void logDebug(final String str) {
        int next = stateA + 81;
        stateB = next % 128;
        LogSink logSink;
        LogSink.Channel channel;
        int offset;
        if (next % 2 != 0) {
            logSink = this.mLogger;
            channel = LogSink.Channel.DEFAULT;
            final float length = PointF.length(2.0f, 1.0f);
            // PointF.length(2, 1) is the square root of 5, about 2.236, which is greater than 2,
            // so offset = 1 - 1 = 0.
            offset = 1 - (length > 2.0f ? 1 : length == 2.0f ? 0 : -1);
        } else {
            logSink = this.mLogger;
            channel = LogSink.Channel.DEFAULT;
            final float length = PointF.length(0.0f, 0.0f);
            // The length of (0, 0) is 0, so the comparison gives 0 and offset = 1.
            offset = (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 1;
        }
        logSink.log(channel, decryptString("", offset).intern(), str);
        stateA = (stateB + 19) % 128;
    }

    @Override
    public boolean isAuthenticationRequired() {
        stateB = (stateA + 43) % 128;
        return false;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        // Class byte 0x90 with INS 0x6F; no header or data is set.
        final MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x6F, (byte) 0x00, (byte) 0x00);
        int next = stateB + 41;
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return command;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        // Plain when unauthenticated, MAC otherwise.
        if (!isAuthenticated) {
            MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
            stateB = (stateA + 67) % 128;
            return communicationMode;
        }
        stateB = (stateA + 57) % 128;
        return MFPCard.CommunicationMode.MAC;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        int next = stateA + 85;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (isAuthenticated) {
            return MFPCard.CommunicationMode.MAC;
        }
        MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
        stateA = (stateB + 121) % 128;
        return communicationMode;
    }

    @Override
    public void handleResponse(final ResponseAPDU responseAPDU) {
        // The status word is checked before the body is logged or its length is examined.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        final byte[] responseData = responseAPDU.getResponseData();
        StringBuilder append = new StringBuilder();
        // getMaximumFlingVelocity() >> 16 is 0 for any value below 65536, which makes the offset
        // 1.
        logDebug(append.append(decryptString("", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())
                .append(CardSession.getInstance().toHexString(responseData)).toString());
        // Only lengths 5 and 6 are accepted. A null body, or a 4-byte or 7-byte body, falls
        // through to the error log and the exception below.
        if (responseData != null) {
            if (responseData.length == 5) {
                this.getFileIDResponse = responseData;
                setExecutionOver(true);
                stateA = (stateB + 83) % 128;
                return;
            }
            stateB = (stateA + 43) % 128;
            if (responseData.length == 6) {
                this.getFileIDResponse = responseData;
                setExecutionOver(true);
                stateA = (stateB + 83) % 128;
                return;
            }
        }
        logDebug(decryptString("", 1 - TextUtils.indexOf("", "", 0)).intern());
        // Thrown after the failure is logged, so getFileIDResponse keeps its earlier value and
        // execution is not marked over.
        throw new InvalidResponseLengthException(decryptString("", -TextUtils.lastIndexOf("", '0', 0)).intern());
    }

    @Override
    public Object returnResponse() {
        // Returns the stored array itself, not a copy.
        int next = stateA = (stateB + 121) % 128;
        byte[] getFileIDResponse = this.getFileIDResponse;
        int following = next + 111;
        stateB = following % 128;
        if (following % 2 != 0) {
            int trap = 54 / 0;
        }
        return getFileIDResponse;
    }

    static {
        stateA = 1;
        // initKeys runs before TAG is decoded because decryptString reads keyLong.
        initKeys();
        // getEdgeSlop() >> 16 is 0 for any slop below 65536, so the offset becomes 1.
        TAG = decryptString("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern();
        stateA = (stateB + 21) % 128;
    }

    static void initKeys() {
        keyLong = 4380657054512019239L;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String cipherText, int offset) {
        char[] cipherChars = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
        // Held for the whole decode because index and value are static fields of XorState shared
        // by all callers.
        synchronized (XorState.LOCK) {
            // XorState.prepare builds the working buffer. The loop starts at index 4, so the first
            // four chars serve as a rotating mask.
            char[] buffer = XorState.prepare(keyLong, cipherChars, offset);
            XorState.index = 4;
            while (XorState.index < buffer.length) {
                XorState.value = XorState.index - 4;
                int position = XorState.index;
                // The char at position i is XORed with slot i % 4 and with (i - 4) * keyLong,
                // truncated to 16 bits. For example, i = 4 uses slot 0 and a multiplier of 0.
                buffer[position] = ((char) (buffer[position] ^ buffer[position % 4] ^ XorState.value * keyLong));
                XorState.index++;
            }
            // Drops the four-char prefix, so a buffer of length 4 yields an empty string.
            return new String(buffer, 4, buffer.length - 4);
        }
    }
}
