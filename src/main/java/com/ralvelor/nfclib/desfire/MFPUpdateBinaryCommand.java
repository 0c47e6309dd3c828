/*
 * Writes bytes into a transparent file with ISO 7816 UPDATE BINARY (CLA 00, INS D6), splitting the
 * payload into APDUs of at most 248 bytes. Each generateAPDU call emits the next chunk and stores
 * the remaining bytes and next offset in the instance fields. It sets isExecutionOver once it
 * emits the last chunk, and handleResponse forwards that flag, so the caller must keep generating
 * and answering APDUs until the command reports it is over. The first chunk can address the file
 * by short identifier, and later chunks rely on it being current. The mode methods reject
 * authenticated sessions and otherwise use Plain, and no result is returned.
 */
package com.ralvelor.nfclib.desfire;

import decoder.CharDecodeState;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CardSession;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.util.Arrays;

class MFPUpdateBinaryCommand extends AbstractMIFAREPrimeCommand {
    // Counters driven by the obfuscated control flow.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Null means the target file is addressed only by offset; the field is cleared after the first
     * chunk.
     */
    private byte[] fileId;
    /**
     * Next byte position to write, advanced by 248 after each non-final chunk.
     */
    private int offset;
    /**
     * Bytes still to send, replaced by the remainder after each non-final chunk.
     */
    private byte[] data;
    private boolean isExecutionOver;
    /**
     * Round keys used by decodeString.
     */
    private static char keyA = 0xB832;
    private static char keyB = 0xBF9E;
    private static char keyC = 0x5230;
    private static char keyD = 0xA911;

    // Decodes an obfuscated string constant, two characters at a time.
    private static String decodeString(final String input, final int length) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        // The loop position is the shared CharDecodeState.index, so decodes are serialised on its
        // lock.
        synchronized (CharDecodeState.lock) {
            char[] outputChars = new char[chars.length];
            CharDecodeState.index = 0;
            char[] pair = new char[2];
            while (CharDecodeState.index < chars.length) {
                pair[0] = chars[CharDecodeState.index];
                pair[1] = chars[CharDecodeState.index + 1];
                int sum = 58224; // 16 * 40503, reduced to 16 bits
                for (int i = 0; i < 16; i++) {
                    pair[1] = (char) (pair[1] - (pair[0] + sum ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyD));
                    pair[0] = (char) (pair[0] - ((pair[1] >>> 5) + keyB ^ (pair[1] + sum ^ (pair[1] << 4) + keyC)));
                    sum -= 40503;
                }
                outputChars[CharDecodeState.index] = pair[0];
                outputChars[CharDecodeState.index + 1] = pair[1];
                CharDecodeState.index += 2;
            }

            return new String(outputChars, 0, length);
        }
    }

    MFPUpdateBinaryCommand(byte[] fileID, int offset, byte[] data) {
        this.fileId = fileID;
        this.offset = offset;
        this.data = data;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        int step = stateB + 123;
        int counter = step % 128;
        stateA = counter;
        if (step % 2 == 0) {
            throw null;
        }
        int pos = offset;

        // P2 alone carries the offset of a file given by its short identifier.
        if (pos < 0 || fileId != null && pos > 0xFF) {
          throw new UsageException(decodeString("", 40 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
        }

        if (data != null) {
            counter += 71;
            int nextCounter = counter % 128;
            stateB = nextCounter;
            if (counter % 2 != 0) {
                int length = data.length;
                throw null;
            }
            // Null data and empty data both end at the UsageException at the bottom of the method.
            if (data.length > 0) {
                byte p1;
                if (fileId == null) {
                    nextCounter += 95;
                    stateA = nextCounter % 128;
                    // Without a file identifier the offset spans P1-P2: bits 8 to 14 go here and
                    // the low byte goes to P2, so offset 0x0123 gives P1 0x01 and P2 0x23.
                    p1 = (byte) ((byte) (pos >> 8) & 0x7F);
                } else {
                    // P1 gets bit 7 set plus the low five bits of the formatted identifier's
                    // second byte, and the formatted array also replaces fileId.
                    p1 = (byte) ((fileId = CardSession.getInstance().formatFileId(
                            fileId))[1] & 0x1F | 0x80);
                    stateB = (stateA + 11) % 128;
                }

                byte[] allData = data;
                MIFAREPrimeAPDU mifarePrimeAPDU;
                // For example, 600 bytes from offset 0 go out as 248 at 0, 248 at 248 and 104 at
                // 496; only the third call sets isExecutionOver.
                if (allData.length > 248) {
                    data = Arrays.copyOfRange(allData, 0, 248);

                    mifarePrimeAPDU = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU(
                            (byte) 0x00,
                            (byte) 0xD6,
                            p1,
                            (byte) offset)
                            .setCommandData(data);

                    pos += 248;
                    offset = pos;
                    // The first chunk made the file current; later chunks give the offset in P1-P2.
                    fileId = null;

                    data = Arrays.copyOfRange(allData, 248, allData.length);

                } else {
                    // Last chunk: data and offset stay as they are, and handleResponse will report
                    // the command finished.
                    isExecutionOver = true;
                    mifarePrimeAPDU = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU(
                            (byte) 0x00,
                            (byte) 0xD6,
                            p1,
                            (byte) offset)
                            .setCommandData(data);
                }
                int finalStep = stateB + 83;
                stateA = finalStep % 128;
                if (finalStep % 2 == 0) {
                    throw null;
                }
                return mifarePrimeAPDU;
            }
        }
        throw new UsageException(decodeString("", 29 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        stateA = (stateB + 81) % 128;
        if (isAuthenticated) {
          // Only unauthenticated sessions are accepted; an authenticated one raises a
          // UsageException.
          throw new UsageException(decodeString("", 45 - android.os.Process.getGidForName("")).intern());
        }
        MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
        int step = stateA + 77;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return communicationMode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        stateB = (stateA + 55) % 128;
        if (isAuthenticated) {
          throw new UsageException(decodeString("", 46 - TextUtils.indexOf("", "")).intern());
        }
        MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
        stateA = (stateB + 3) % 128;
        if ((stateB + 3) % 2 == 0) {
            int trap = 28 / 0;
        }
        return communicationMode;
    }

    @Override
    public boolean isAuthenticationRequired() {
        stateB = (stateA + 17) % 128;
        stateB = (stateA + 57) % 128;
        return false;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        stateB = (stateA + 75) % 128;
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        // Passes false after a non-final chunk, so the command stays open for the next
        // generateAPDU call.
        setExecutionOver(isExecutionOver);
        stateA = (stateB + 7) % 128;
    }

    @Override
    public Object returnResponse() {
        int step = stateB + 7;
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }
}
