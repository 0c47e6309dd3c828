/*
 * Keeps one shared object that tracks the card's authentication state, the current secure-session
 * data and the secure-messaging object used to wrap commands. An AES flow calls
 * initiateAESSecureMessaging to create session data from a key number and transaction identifier,
 * then setAESSessionKeysAndCryptoGram to install the session keys and switch to AES mode. The LRP
 * flow switches to LRP mode inside initiateLRPSecureMessaging.
 * initializeNonFirstLRPSecureMessaging swaps the LRP master key on existing session data. The
 * select commands, and a successful key change on the authenticating key, call
 * resetAuthStateAndClearSecureSessionData to return to NoAuth.
 */
package com.ralvelor.nfclib.desfire;

import services.CryptoProvider;
import services.Logger;

import decoding.DecodeState;

final class MFPSecureMessagingManager {
    // Control-flow state counters updated on each call.
    private static int lastState;
    /**
     * Character table read by decryptString; initChars sets it in the static block, so it must run
     * before the first decryptString call.
     */
    private static char[] chars;
    /**
     * Computed once in the static block through decryptString and interned.
     */
    private static final String TAG;
    /**
     * The one shared manager returned by getIns; every caller reads and changes the same state.
     */
    private static final MFPSecureMessagingManager instance;
    private static int nextState;
    private Logger mLogger;
    /**
     * Null while no session exists; the initiate methods replace it and reset sets it back to
     * null. Methods that need it return early or give -1 when it is null.
     */
    private MFPSecureSessionData mSecureSessionData;
    private MFPCard.AuthState authState = MFPCard.AuthState.NoAuth;
    private IMFPSecureMessagingType secureMessagingType = new NoSecureMessaging();

    // Decodes a string from the character table using offset, length, shift and rotation parameters.
    private static String decryptString(String encoded, int[] params, boolean reverse) {
        try {
            // A null input skips the bit stage below, so the table slice is used as it stands.
            byte[] bits = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            // DecodeState.position is a shared static index, so decoding holds its lock to stop
            // concurrent decodes corrupting each other's loop.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = MFPSecureMessagingManager.chars;
                char[] result = new char[length];
                // Takes length chars from the table starting at offset; a slice past the table's
                // end throws, and the catch below rethrows it.
                System.arraycopy(table, offset, result, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState.position = 0;
                    char previous = '\0';
                    while (DecodeState.position < length) {
                        if (bits[DecodeState.position] == 1) {
                            // Each char is doubled, plus one where the matching input byte is 1,
                            // minus the previous output. For example, slice chars 3 and 4 with
                            // bytes {1,0} give 3*2+1-0 = 7, then 4*2-7 = 1.
                            decoded[DecodeState.position] = (char)((result[DecodeState.position] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.position] = (char)((result[DecodeState.position] << 1) - previous);
                        }
                        previous = decoded[DecodeState.position];
                        DecodeState.position++;
                    }
                    result = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    // Moves the first rotation chars to the end: with length 5 and rotation 2,
                    // "abcde" becomes "cdeab".
                    System.arraycopy(copy, 0, result, length - rotation, rotation);
                    System.arraycopy(copy, rotation, result, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        reversed[DecodeState.position] = result[length - DecodeState.position - 1];
                        DecodeState.position++;
                    }
                    result = reversed;
                }
                if (shift > 0) {
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        // Lowers every char by the shift value; params[2] is the same value as
                        // shift.
                        result[DecodeState.position] = (char)(result[DecodeState.position] - params[2]);
                        DecodeState.position++;
                    }
                }
                return new String(result);
            }
        }
        catch (Throwable throwable) {
            // Passes any Throwable on unchanged and unwrapped, checked ones included, such as the
            // encoding exception getBytes can raise.
            throw MFPSecureMessagingManager.rethrow(throwable);
        }
    }

    static MFPSecureMessagingManager getIns() {
        lastState = (nextState + 3) % 128;
        MFPSecureMessagingManager manager = instance;
        nextState = (lastState + 107) % 128;
        return manager;
    }

    public final MFPCard.AuthState getAuthState() {
        lastState = (nextState + 29) % 128;
        if (lastState % 2 != 0) {
            int trap = 10 / 0;
        }
        return authState;
    }

    /**
     * Gives -1 when no session exists, otherwise the key number the session was created with.
     */
    final int getCurrentAuthenticationKeyIndex() {
        nextState = (lastState + 5) % 128;
        if (mSecureSessionData == null) return -1;
        nextState = (lastState + 45) % 128;
        return mSecureSessionData.getKeyNumber();
    }

    final IMFPSecureMessagingType getSecureMessagingType() {
        nextState = (lastState + 35) % 128;
        if (nextState % 2 == 0) {
            int trap = 87 / 0;
        }
        return secureMessagingType;
    }

    /**
     * Does nothing without existing session data. Unlike initiateLRPSecureMessaging, it builds the
     * LRP messaging object without passing a starting counter.
     */
    final void initializeNonFirstLRPSecureMessaging(byte[] secureSessionMasterKeyLRP, CryptoProvider cryptoProvider) {
        lastState = (nextState + 57) % 128;
        if (mSecureSessionData == null) return;
        authState = MFPCard.AuthState.LRPAuthMode;
        mSecureSessionData.setSecureSessionMasterKeyLRP(secureSessionMasterKeyLRP);
        secureMessagingType = new MFPLRPSecureMessaging(mSecureSessionData, cryptoProvider);
        nextState = (lastState + 5) % 128;
    }

    /**
     * Only replaces the session data; authState and secureMessagingType keep their old values
     * until setAESSessionKeysAndCryptoGram runs.
     */
    final void initiateAESSecureMessaging(int keyNumber, byte[] transactionIdentifier) {
        mSecureSessionData = new MFPSecureSessionData(keyNumber, transactionIdentifier);
        lastState = (nextState + 79) % 128;
    }

    final void initiateLRPSecureMessaging(int keyNumber, byte[] transactionIdentifier, byte[] secureSessionMasterKeyLRP, CryptoProvider cryptoProvider) {
        mSecureSessionData = new MFPSecureSessionData(keyNumber, transactionIdentifier, secureSessionMasterKeyLRP);
        authState = MFPCard.AuthState.LRPAuthMode;
        // The new LRP messaging object is given a starting encryption/decryption counter of 1
        // before it is stored.
        secureMessagingType = new MFPLRPSecureMessaging(mSecureSessionData, cryptoProvider).initializeEncryptionDecryptionCounterBy(1);
        nextState = (lastState + 27) % 128;
    }

    /**
     * True only when authState is neither NoAuth nor Unknown.
     */
    final boolean isAuthenticated() {
        if (authState != MFPCard.AuthState.NoAuth) {
            lastState = (nextState + 95) % 128;
            if (authState != MFPCard.AuthState.Unknown) {
                nextState = (lastState + 25) % 128;
                lastState = (nextState + 37) % 128;
                if (lastState % 2 != 0) throw null;
                return true;
            }
        }
        return false;
    }

    final void onChangeKeySuccessful(int keyNumber) {
        lastState = (nextState + 87) % 128;
        if (lastState % 2 != 0) throw null;
        if (mSecureSessionData == null) return;
        // A key change for any key other than the one the session authenticated with leaves the
        // session in place.
        if (mSecureSessionData.getKeyNumber() != keyNumber) return;
        resetAuthStateAndClearSecureSessionData();
        nextState = (lastState + 103) % 128;
    }

    /**
     * Clears all three pieces of session state together, so isAuthenticated,
     * getSecureMessagingType and getCurrentAuthenticationKeyIndex see one consistent reset.
     */
    final void resetAuthStateAndClearSecureSessionData() {
        authState = MFPCard.AuthState.NoAuth;
        secureMessagingType = new NoSecureMessaging();
        mSecureSessionData = null;
        lastState = (nextState + 87) % 128;
        if (lastState % 2 != 0) {
            int trap = 18 / 0;
        }
    }

    /**
     * Ignored when no session was initiated. sessionCryptoProvider builds the stored KeyData; both
     * providers are handed to the AES messaging object.
     */
    final void setAESSessionKeysAndCryptoGram(byte[] sessionENCKey, byte[] sessionMACKey, CryptoProvider cryptoProvider, CryptoProvider sessionCryptoProvider) {
        nextState = (lastState + 87) % 128;
        if (mSecureSessionData == null) return;
        authState = MFPCard.AuthState.AESAuthMode;
        mSecureSessionData.setSecureSessionKeys(sessionCryptoProvider, sessionENCKey, sessionMACKey);
        secureMessagingType = new MFPAESSecureMessaging(mSecureSessionData, cryptoProvider, sessionCryptoProvider);
        lastState = (nextState + 55) % 128;
        if (lastState % 2 != 0) throw null;
    }

    static void initChars() {
        char[] initial = new char[]{};
        chars = initial;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared. The
     * RuntimeException return type only lets callers write throw rethrow(t); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        nextState = 1;
        initChars();
        TAG = decryptString("", new int[]{}, false).intern();
        // Created after chars and TAG are set, so the instance exists before getIns can be called.
        instance = new MFPSecureMessagingManager();
        nextState = (lastState + 93) % 128;
    }

}
