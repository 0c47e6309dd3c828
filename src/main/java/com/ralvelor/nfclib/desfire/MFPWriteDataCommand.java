/*
 * Writes bytes into a numbered data file with the native write command (CLA 90, INS 8D), possibly
 * across several APDUs. Every APDU header holds the file number, a 3-byte offset and a 3-byte
 * length, followed by the chunk. Authenticated sessions cut the payload into 224-byte chunks and
 * unauthenticated ones into 248-byte chunks, checked afresh on each generateAPDU call. The
 * remaining bytes and the next offset are kept in mData and mOffset between calls.
 * isExecutionOver, set when the last chunk is built, reaches setExecutionOver through
 * handleResponse. The two access bytes decide whether authentication is required and whether the
 * constructor's communication mode or Plain is used.
 */
package com.ralvelor.nfclib.desfire;

import cipher.BlockCipher;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CardSession;
import com.ralvelor.nfclib.exceptions.UsageException;

import java.util.Arrays;

class MFPWriteDataCommand extends AbstractMIFAREPrimeCommand {
    // Counters driven by the obfuscated control flow.
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Source of the key that decodeString copies before each use.
     */
    private static int[] baseKey = {};
    /**
     * Set when the final chunk is built; it stays false for earlier chunks.
     */
    private boolean isExecutionOver;
    private final int mFileNumber;
    /**
     * Next offset sent to the card, grown by the size of each non-final chunk.
     */
    private int mOffset;
    /**
     * Unsent bytes, reduced to the remainder after each non-final chunk.
     */
    private byte[] mData;
    private final MFPCard.CommunicationMode mCommunicationMode;
    private final byte writeAccess;
    private final byte readWriteAccess;

    // Decodes an obfuscated string constant, one block of two ints at a time.
    private static String decodeString(
            final int[] input, final int length) {
        // The block halves and the loop index are shared BlockCipher fields, so the whole decode
        // runs under its lock.
        synchronized (BlockCipher.lock) {
            char[] chars = new char[4];
            char[] outputChars = new char[input.length << 1];
            // A copy, so whatever prepare does to the key leaves baseKey unchanged.
            int[] key = baseKey.clone();

            BlockCipher.index = 0;
            // Reads each pair of ints as four 16-bit chars forming a 64-bit block. It runs 16
            // rounds that XOR key[round] into the left half and a mix of it into the right, undoes
            // the last swap, whitens with key[16] and key[17], and writes the four chars back. The
            // input length must be even, because each step reads index and index + 1.
            while (BlockCipher.index < input.length) {
                chars[0] = (char) (input[BlockCipher.index] >> 16);
                chars[1] = (char) input[BlockCipher.index];
                chars[2] = (char) (input[BlockCipher.index + 1] >> 16);
                chars[3] = (char) input[BlockCipher.index + 1];

                BlockCipher.left = (chars[0] << 16) + chars[1];
                BlockCipher.right = (chars[2] << 16) + chars[3];

                BlockCipher.prepare(key);

                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= key[round];
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;

                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }

                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;

                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];

                chars[0] = (char) (BlockCipher.left >>> 16);
                chars[1] = (char) BlockCipher.left;
                chars[2] = (char) (BlockCipher.right >>> 16);
                chars[3] = (char) BlockCipher.right;

                BlockCipher.prepare(key);

                outputChars[BlockCipher.index << 1] = chars[0];
                outputChars[(BlockCipher.index << 1) + 1] = chars[1];
                outputChars[(BlockCipher.index << 1) + 2] = chars[2];
                outputChars[(BlockCipher.index << 1) + 3] = chars[3];
                BlockCipher.index += 2;
            }

            // The output holds two chars per input int and is cut to length.
            return new String(outputChars, 0, length);
        }
    }

    MFPWriteDataCommand(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode commMode, byte writeAccess, byte readWriteAccess) {
        mFileNumber = fileNo;
        mOffset = offset;
        mData = data;
        mCommunicationMode = commMode;
        this.writeAccess = writeAccess;
        this.readWriteAccess = readWriteAccess;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // Null data, empty data, a file number above 31 after masking, and a negative offset each
        // raise a UsageException before any state changes.
        if (mData == null) {
            throw new UsageException(decodeString(new int[0], 23 + KeyEvent.getDeadChar(0, 0)).intern());
        }
        if (mData.length == 0) {
            throw new UsageException(decodeString(new int[] {}, 40 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        }
        // Masking with 0x7F keeps the byte non-negative, so only values 32 to 127 trip the next
        // check; for example, 0xA3 masks to 0x23 = 35 and is rejected.
        byte fileNo = (byte) (mFileNumber & 0x7F);
        if (fileNo > 31) {
            throw new UsageException(decodeString(new int[] {}, 62 - TextUtils.indexOf("", '0', 0)).intern());
        }
        int pos = mOffset;
        if (pos < 0) {
          throw new UsageException(decodeString(new int[] {}, 40 - Color.argb(0, 0, 0, 0)).intern());
        }
        // Read on each call, so the chunk size follows the session state at the moment each APDU
        // is built.
        boolean isAuthenticated =
                MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] data = mData;
        // For example, 500 bytes from offset 10 while authenticated go out as 224 at 10, 224 at
        // 234 and 52 at 458.
        if ((isAuthenticated) && (data.length > 224)) {
            mData = Arrays.copyOfRange(data, 0, 224);

            MIFAREPrimeAPDU mifarePrimeAPDU = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU(
                    (byte) 0x90,
                    (byte) 0x8D,
                    (byte) 0x00,
                    (byte) 0x00)
                    .setCommandHeader(
                            CardSession.getInstance().concat(
                                    new byte[]{fileNo},
                                    CardSession.getInstance().intToBytes(mOffset, 3),
                                    CardSession.getInstance().intToBytes(mData.length, 3)))
                    .setCommandData(mData);
            mOffset += 224;

            mData = Arrays.copyOfRange(data, 224, data.length);
            return mifarePrimeAPDU;
        }
        if (!isAuthenticated) {
            stateA = (stateB + 69) % 128;
            if (data.length > 248) {
                // The offset is saved before mOffset advances, so the header carries this chunk's
                // start.
                int off = mOffset;
                mData = Arrays.copyOfRange(data, 0, 248);
                MIFAREPrimeAPDU mifarePrimeAPDU = (MIFAREPrimeAPDU) new MIFAREPrimeAPDU(
                        (byte) 0x90,
                        (byte) 0x8D,
                        (byte) 0x00,
                        (byte) 0x00)
                        .setCommandHeader(
                                CardSession.getInstance().concat(
                                        new byte[]{fileNo},
                                        CardSession.getInstance().intToBytes(off, 3),
                                        CardSession.getInstance().intToBytes(mData.length, 3)))
                        .setCommandData(mData);
                mOffset += 248;

                mData = Arrays.copyOfRange(data, 248, data.length);
                int step = stateB + 101;
                stateA = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return mifarePrimeAPDU;
            }
        }
        // Reached when the remaining data fits one APDU: up to 224 bytes when authenticated, up to
        // 248 otherwise.
        isExecutionOver = true;
        return (MIFAREPrimeAPDU) new MIFAREPrimeAPDU(
                (byte) 0x90,
                (byte) 0x8D,
                (byte) 0x00,
                (byte) 0x00)
                .setCommandHeader(
                        CardSession.getInstance().concat(new byte[]{fileNo}, CardSession.getInstance().intToBytes(mOffset, 3),
                                CardSession.getInstance().intToBytes(mData.length, 3)))
                .setCommandData(mData);
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        stateA = (stateB + 31) % 128;
        // The constructor's mode applies only while neither access byte matches the values
        // compared here; a match falls back to Plain.
        if (((stateB + 31) % 2 == 0 ? writeAccess != 82 : writeAccess != 14) && (
                readWriteAccess != 14)) {
            return mCommunicationMode;
        }
        MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
        stateA = (stateB + 11) % 128;
        return communicationMode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(
            boolean isAuthenticated) {
        // A writeAccess of 14 goes straight to Plain for the response; otherwise readWriteAccess
        // decides.
        if (writeAccess != 14) {
            stateA = (stateB + 79) % 128;
            if ((stateB + 79) % 2 == 0 ? readWriteAccess != 107 : readWriteAccess != 14) {
                return mCommunicationMode;
            }
        }
        MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
        stateA = (stateB + 67) % 128;
        if ((stateB + 67) % 2 == 0) {
            throw null;
        }
        return communicationMode;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        stateA = (stateB + 51) % 128;
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        // Passes false after a non-final chunk, keeping the command open for another generateAPDU
        // call.
        setExecutionOver(isExecutionOver);
        stateA = (stateB + 17) % 128;
        if ((stateB + 17) % 2 == 0) {
            int trap = 89 / 0;
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        // An access byte of 14 in either position lifts the authentication requirement; any other
        // pair requires it.
        if ((writeAccess == 14) || (readWriteAccess == 14)) {
            return false;
        }
        stateB = (stateA + 59) % 128;
        stateB = (stateA + 45) % 128;
        return true;
    }

    @Override
    public Object returnResponse() {
        int step = stateA + 117;
        int counter = step % 128;
        stateB = counter;
        if (step % 2 != 0) {
            int trap = 13 / 0;
        }
        counter += 47;
        stateA = counter % 128;
        return null;
    }
}
