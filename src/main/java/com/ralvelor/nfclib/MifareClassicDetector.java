/*
 * Tag detector that gives the MIFARE Classic verdicts of CardType. detectTagType answers INVALID
 * for a tag that CardSessionFactory does not support or that has no NfcA; otherwise detectTag runs
 * verifyCard and then checkOriginality on the same tag. verifyCard throws CloneDetectedException
 * when CloneChecker flags the UID or block 0, and detectTag turns that into INVALID. Otherwise the
 * originality check decides between GENUINE and UNVERIFIED. The counters rotation and rotationAlt
 * and the decoder tables are static and shared by every instance, and the decoders lock shared
 * state while they run.
 */
package com.ralvelor.nfclib;

import android.graphics.Color;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import cards.CardReader;
import cards.CardSession;
import cards.CardSessionFactory;
import cards.ReaderSession;
import checks.CloneChecker;
import com.ralvelor.nfclib.exceptions.CloneDetectedException;
import decoding.TableCipherState;
import decoding.XorCipherState;
import app.diagnostics.AppLog;
import app.diagnostics.CommandBuilder;
import util.LogSink;

final class MifareClassicDetector extends BaseTagDetector {
    private static char[] keyChars;
    private static int keyOffset;
    private static boolean useCharKey;
    private static boolean useByteKey;

    static {
        initStatics();
        ViewConfiguration.getEdgeSlop();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Color.alpha(0);
    }

    /**
     * Static initialisers run in textual order, so these lines run after the static block above,
     * and class setup ends with rotationAlt at (1 + 61) % 128 = 62.
     */
    private static int rotation = 1;
    /**
     * Six bytes of 0xFF, the key used for every block 0 authentication in this class.
     */
    private static byte[] blankBlock = new byte[]{-1, -1, -1, -1, -1, -1};
    private static int rotationAlt = (rotation + 61) % 128;


    private static void verifyCard(CardSession cs) {
        rotation = (rotationAlt + 103) % 128;
        final String TAG = decodeString(TextUtils.lastIndexOf("", '0') + 128, null, null, "").intern();

        // This stays false if connecting, authenticating or reading fails, because the outer catch
        // only logs; a card that cannot be read is therefore not flagged here.
        boolean isClone = false;

        try {
            cs.getReader().connect();

            // Authenticate block 0 with the all-0xFF key, falling back to the second key slot.
            try {
                cs.authenticateWithKeyA((byte) 0x00, blankBlock);
            } catch (Exception ex) {
                // Key B is tried with the same six bytes; if it also fails, the outer catch logs
                // the error and the card is not flagged.
                cs.authenticateWithKeyB((byte) 0x00, blankBlock);
            }

            byte block0[] = cs.readBlock((byte) 0x00);
            byte[] uid = cs.getUID();

            AppLog.debug(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 128, null, null, "").intern(), CommandBuilder.toHexString(uid));

            // Only 7-byte UIDs go through the UID check; a 4-byte UID is judged by block 0 alone.
            if (uid.length == 7 && CloneChecker.isCloneUid(uid)) {
                rotation = (rotationAlt + 31) % 128;

                try {
                    cs.getReader().close();
                } catch (Exception ex) {
                    AppLog.error(TAG, ex.getMessage(), ex);
                }

                rotation = (rotationAlt + 117) % 128;
                isClone = true;
            }

            // This check runs even when the UID check already matched, so the reader may be closed
            // more than once; each failure to close is only logged.
            if (CloneChecker.isCloneBlock(block0)) {
                try {
                    cs.getReader().close();
                    rotationAlt = (rotation + 43) % 128;
                } catch (Exception ex) {
                    AppLog.error(TAG, ex.getMessage(), ex);
                }

                isClone = true;
            }

            try {
                cs.getReader().close();
            } catch (Exception ex) {
                AppLog.error(TAG, ex.getMessage(), ex);
            }
        } catch (Exception ex) {
            try {
                cs.getReader().close();
            } catch (Exception ex2) {
                AppLog.error(TAG, ex2.getMessage(), ex2);
            }

            AppLog.error(TAG, ex.getMessage(), ex);
        }

        // The exception is thrown after the try, so the catch above cannot swallow it; detectTag
        // maps it to INVALID.
        if (isClone) {
            LogSink.getInstance().log(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null, "").intern());
            throw new CloneDetectedException(decodeString(126 - TextUtils.indexOf("", '0'), null, null, "").intern());
        }
    }

    /**
     * Returns true only when the card passes one of two checks, chosen by total memory. A null
     * reader, any other memory size or a caught exception leaves the result false.
     */
    private static boolean checkOriginality(NfcA nfcA, Tag tag) {
        final String TAG = decodeString(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null, "").intern();
        boolean isGenuine = false;
        CardReader cr = ReaderSession.create(tag);

        try {
            if (cr == null) {
                AppLog.debug(TAG, decodeString(127 - (android.os.Process.myTid() >> 22), null, null, "").intern());
            } else {
                ((ReaderSession) cr).getReader().connect();

                int memSize = cr.getTotalMemory();

                // With 1024 bytes, it authenticates block 0 and asks the reader for its
                // originality check; with 4096 bytes, it reads block 0 and tests one byte of it.
                switch (memSize) {
                    case 1024: {
                        cr.authenticateWithKeyA((byte) 0x00, blankBlock);
                        if (cr.doOriginalityCheck()) {
                            AppLog.debug(TAG, decodeXor("", Color.blue(0)).intern());
                            isGenuine = true;
                        }

                        break;
                    }
                    case 4096: {
                        rotationAlt = (rotation + 37) % 128;

                        // A 4-byte ID selects byte 8 of block 0 below; any other ID length selects
                        // byte 10.
                        boolean isClassic = nfcA.getTag().getId().length == 4;
                        if (isClassic) {
                            rotationAlt = (rotation + 31) % 128;
                        }

                        ReaderSession rs = (ReaderSession) cr;
                        rs.authenticateWithKeyA((byte) 0x00, blankBlock);

                        byte[] uid = cr.readBlock((byte) 0x00);

                        if (CloneChecker.isCloneBlock(uid)) {
                            throw new CloneDetectedException(decodeString(TextUtils.getOffsetAfter("", 0) + 127, null, null, "").intern());
                        }

                        int sak = 0;
                        // A null block, or one shorter than 16 bytes, leaves sak at 0, which
                        // matches neither value below.
                        if (uid != null && uid.length >= 16) {
                            sak = uid[isClassic ? 8 : 10] & 0xFF;
                        }

                        // The & 0xFF above turns the signed byte -29 back into 227, so 0xE3 can
                        // match.
                        if (sak == 0xE3 || sak == 0xE5) {
                            AppLog.debug(TAG, decodeString(127 - (ViewConfiguration.getScrollBarSize() >> 8), null, null, "").intern());
                            isGenuine = true;
                        }

                        break;
                    }
                }
            }
        } catch (Exception ex) {
            AppLog.error(TAG, ex.getMessage(), ex);
        }

        // The reader is closed here, if it is still connected, rather than in each case; errors on
        // close are logged and do not change the verdict.
        if (cr != null) {
            int next = rotationAlt + 17;
            rotation = next % 128;

            try {
                if (next % 2 != 0) {
                    if (cr.getReader().isConnected()) {
                        cr.getReader().close();
                    }
                    return (isGenuine);
                }
                cr.getReader().isConnected();
                throw null;
            } catch (Exception ex) {
                AppLog.error(TAG, ex.getMessage(), ex);
            }
        }

        return (isGenuine);
    }

    /**
     * A CloneDetectedException from verifyCard becomes INVALID before any originality check runs;
     * otherwise the boolean from checkOriginality picks GENUINE or UNVERIFIED.
     */
    private static CardType detectTag(NfcA nfcA, Tag tag) {
        int next = rotationAlt + 41;
        rotation = next % 128;

        if (next % 2 != 0) {
            // Each call makes a fresh session for the tag, and checkOriginality later opens its
            // own reader session on the same tag.
            CardSession cs = CardSessionFactory.create(tag);

            try {
                verifyCard(cs);
            } catch (CloneDetectedException cde) {
                return CardType.INVALID;
            }

            rotation = (rotationAlt + 41) % 128;
            boolean isGenuine = checkOriginality(nfcA, tag);
            if (isGenuine) {
                int step = rotation + 17;
                rotationAlt = step % 128;

                if (step % 2 != 0) {
                    CardType fallback = CardType.OTHER;
                    throw null;
                }

                return CardType.GENUINE;
            } else return CardType.UNVERIFIED;
        } else {
            CardSession cs = CardSessionFactory.create(tag);

            try {
                verifyCard(cs);
            } catch (CloneDetectedException cde) {
                return CardType.INVALID;
            }

            throw null;
        }
    }


    @Override
    public final CardType detectTagType(DetectionContext context) {
        rotationAlt = (rotation + 39) % 128;
        // Unsupported tags are INVALID without touching the card.
        if (!CardSessionFactory.isSupported(getTag()))
            return CardType.INVALID;

        NfcA nfcA = NfcA.get(getTag());
        if (nfcA == null) {
            int next = rotationAlt + 117;
            rotation = next % 128;
            if (next % 2 == 0) {
                CardType result = CardType.INVALID;
                int trap = 43 / 0;
                return result;
            }

            return CardType.INVALID;
        }

        return detectTag(nfcA, getTag());
    }

    static void initStatics() {
        // Nothing in this class clears useByteKey, so decodeString always takes its byte-array
        // branch.
        useByteKey = true;
        useCharKey = true;
        keyChars = new char[]{};
        xorKey = 3847865106299432290L;
        keyOffset = 17;
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decodeString(int shift, String keyStr, int[] keyInts, String cipher) {
        try {
            byte[] keyBytes = (cipher != null ? cipher.getBytes("") : null);
            char[] keyChars = (keyStr != null ? keyStr.toCharArray() : null);

            // TableCipherState's shared length and index are only touched under this lock.
            synchronized (TableCipherState.lock) {
                char[] keyIntChars = MifareClassicDetector.keyChars;
                int shiftLocal = keyOffset;
                // Each output char walks the key array from its last element to its first: it
                // shifts the element into the table, looks it up and subtracts keyOffset, so the
                // result comes out reversed.
                if (useByteKey) {
                    TableCipherState.length = keyBytes.length;
                    char[] chars = new char[TableCipherState.length];
                    for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; TableCipherState.index++)
                        chars[TableCipherState.index] = (char) (keyIntChars[keyBytes[TableCipherState.length - 1 - TableCipherState.index] + shift] - shiftLocal);
                    return new String(chars);
                } else if (useCharKey) {
                    TableCipherState.length = keyChars.length;

                    char[] chars = new char[TableCipherState.length];
                    for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; TableCipherState.index++)
                        chars[TableCipherState.index] = (char) (keyIntChars[keyChars[TableCipherState.length - 1 - TableCipherState.index] - shift] - shiftLocal);

                    return new String(chars);
                } else {
                    TableCipherState.length = keyInts.length;
                    char[] chars = new char[TableCipherState.length];
                    for (TableCipherState.index = 0; TableCipherState.index < TableCipherState.length; TableCipherState.index++)
                        chars[TableCipherState.index] = (char) (keyIntChars[keyInts[TableCipherState.length - 1 - TableCipherState.index] - shift] - shiftLocal);

                    return new String(chars);
                }
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Generic types are erased, so the cast does nothing at run time and the original throwable
     * leaves unchanged, even a checked one.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * This field is declared without an initialiser, so class setup keeps the value that
     * initStatics gave it earlier.
     */
    private static long xorKey;

    // Decodes an obfuscated string with a rolling XOR; the first four characters are the seed.
    private static String decodeXor(String cipher, int offset) {
        synchronized (XorCipherState.lock) {
            char[] chars = XorCipherState.prepare(xorKey, (cipher != null ? cipher.toCharArray() : null), offset);

            // Index 4 has round 0, so the key term vanishes and the char is XORed with chars[0]
            // only; index 5 uses chars[1] and the key once, and so on, and the cast keeps the low
            // 16 bits.
            for (XorCipherState.index = 4; XorCipherState.index < chars.length; XorCipherState.index++) {
                XorCipherState.round = XorCipherState.index - 4;
                chars[XorCipherState.index] = (char) (chars[XorCipherState.index] ^ chars[XorCipherState.index % 4] ^ XorCipherState.round * xorKey);
            }

            // The four seed chars are dropped from the result.
            return (new String(chars, 4, chars.length - 4));
        }
    }
}
