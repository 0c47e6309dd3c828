/*
 * Holds the values one secure session needs: the key number, transaction identifier, command
 * counter, optional LRP master key, and the AES ENC and MAC session keys, kept both as byte arrays
 * and as KeyData. Both constructors reject a null or empty transaction identifier with
 * UsageException and start the counter at 0. The key number and transaction identifier are fixed
 * at construction. The session keys arrive later through setSecureSessionKeys and the LRP key
 * through a constructor or setSecureSessionMasterKeyLRP. MFPSecureMessagingManager creates and
 * shares the instance with the messaging objects it builds.
 */
package com.ralvelor.nfclib.desfire;

import services.CryptoProvider;
import app.nfc.crypto.KeyData;

import decoding.DecodeState;

import com.ralvelor.nfclib.Utilities;
import com.ralvelor.nfclib.exceptions.UsageException;

class MFPSecureSessionData {
    // Control-flow state counters updated on each call.
    private static int nextState;
    private static int lastState = 1;
    private static char[] chars = {};
    /**
     * Holds a clone of the caller's array, made in setSecureSessionKeys, so later edits to the
     * caller's array do not change it.
     */
    private byte[] sessionENCKey;
    /**
     * Built from the cloned ENC key by the CryptoProvider given to setSecureSessionKeys; null
     * until that call.
     */
    private KeyData sessionENCKeyKeyData;
    private byte[] sessionMACKey;
    private KeyData sessionMACKeyKeyData;
    /**
     * Stored by reference; the constructors check it is neither null nor empty.
     */
    private final byte[] transactionIdentifier;
    /**
     * Starts at 0 in both constructors; incrementCommandCounter is the only shown writer after
     * that.
     */
    private int commandCounter;
    /**
     * Null after the two-argument constructor, until setSecureSessionMasterKeyLRP supplies it.
     */
    private byte[] secureSessionMasterKeyLRP;
    private final int keyNumber;

    // Decodes a string from the character table using offset, length, shift and rotation parameters.
    private static String decryptString(String encoded, int[] params, boolean reverse) {
        try {
            byte[] bits = encoded != null ? encoded.getBytes("") : null;
            // The lock is needed because DecodeState.position is the loop index shared by every
            // class's decoder.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = MFPSecureSessionData.chars;
                char[] result = new char[length];
                System.arraycopy(table, offset, result, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState.position = 0;
                    char previous = '\0';
                    while (DecodeState.position < length) {
                        if (bits[DecodeState.position] == 1) {
                            // Doubles each slice char, adds one where the input byte is 1 and
                            // subtracts the previous output, as a running chain.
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
                    // Rotates left by rotation chars: with length 4 and rotation 1, "wxyz" becomes
                    // "xyzw".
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
                        // Subtracts the shift value from every char after rotation and reversal.
                        result[DecodeState.position] = (char)(result[DecodeState.position] - params[2]);
                        DecodeState.position++;
                    }
                }
                return new String(result);
            }
        }
        catch (Throwable throwable) {
            // Rethrows any Throwable unchanged instead of wrapping it.
            throw MFPSecureSessionData.rethrow(throwable);
        }
    }

    int getCommandCounter() {
        lastState = (nextState + 107) % 128;
        if (lastState % 2 == 0) throw null;
        return commandCounter;
    }

    public int getKeyNumber() {
        lastState = (nextState + 91) % 128;
        if (lastState % 2 == 0) {
            int trap = 18 / 0;
        }
        return keyNumber;
    }

    byte[] getSecureSessionMasterKeyLRP() {
        lastState = (nextState + 85) % 128;
        if (lastState % 2 == 0) throw null;
        return secureSessionMasterKeyLRP;
    }

    KeyData getSessionENCKeyData() {
        lastState = (nextState + 7) % 128;
        if (lastState % 2 == 0) throw null;
        return sessionENCKeyKeyData;
    }

    KeyData getSessionMACKeyData() {
        lastState = (nextState + 37) % 128;
        nextState = (lastState + 15) % 128;
        if (nextState % 2 != 0) throw null;
        return sessionMACKeyKeyData;
    }

    byte[] getTransactionIdentifier() {
        lastState = (nextState + 3) % 128;
        if (lastState % 2 == 0) throw null;
        return transactionIdentifier;
    }

    void incrementCommandCounter() {
        nextState = (lastState + 63) % 128;
        if (nextState % 2 == 0) {
            int counter = commandCounter;
            commandCounter = counter + 1;
        }
        nextState = (lastState + 29) % 128;
    }

    /**
     * A null encKey or macKey throws NullPointerException at clone before any field changes. The
     * KeyData objects are built from the clones, not from the caller's arrays.
     */
    void setSecureSessionKeys(CryptoProvider cryptoProvider, byte[] encKey, byte[] macKey) {
        nextState = (lastState + 49) % 128;
        sessionENCKey = encKey.clone();
        sessionMACKey = macKey.clone();
        sessionENCKeyKeyData = cryptoProvider.createKeyData(sessionENCKey);
        sessionMACKeyKeyData = cryptoProvider.createKeyData(sessionMACKey);
        lastState = (nextState + 89) % 128;
    }

    /**
     * Keeps the caller's array itself, unlike setSecureSessionKeys, which copies its inputs.
     */
    public void setSecureSessionMasterKeyLRP(byte[] secureSessionMasterKeyLRP) {
        lastState = (nextState + 107) % 128;
        this.secureSessionMasterKeyLRP = secureSessionMasterKeyLRP;
        if (lastState % 2 == 0) throw null;
    }

    @Override
    public String toString() {
        // Joins decoded labels with, in order: the transaction identifier, LRP master key, command
        // counter, ENC key, ENC KeyData, MAC key and MAC KeyData, then a closing brace. Byte
        // arrays go through Utilities.bytesToString, which gets null for unset keys.
        String string = String.valueOf(MFPSecureSessionData.decryptString(null, new int[]{}, true).intern()) + Utilities.getInstance().bytesToString(this.transactionIdentifier) + MFPSecureSessionData.decryptString("", new int[]{}, true).intern() + Utilities.getInstance().bytesToString(this.secureSessionMasterKeyLRP) + MFPSecureSessionData.decryptString("", new int[]{}, true).intern() + this.commandCounter + MFPSecureSessionData.decryptString("", new int[]{}, true).intern() + Utilities.getInstance().bytesToString(this.sessionENCKey) + MFPSecureSessionData.decryptString("", new int[]{}, false).intern() + this.sessionENCKeyKeyData + MFPSecureSessionData.decryptString("", new int[]{}, false).intern() + Utilities.getInstance().bytesToString(this.sessionMACKey) + MFPSecureSessionData.decryptString("", new int[]{}, true).intern() + this.sessionMACKeyKeyData + '}';
        nextState = (lastState + 63) % 128;
        if (nextState % 2 != 0) {
            int trap = 52 / 0;
        }
        return string;
    }

    /**
     * The cast to T is erased, so checked exceptions leave undeclared; the RuntimeException return
     * only serves throw syntax at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Session without an LRP master key, as initiateAESSecureMessaging creates.
     */
    MFPSecureSessionData(int keyNumber, byte[] transactionIdentifier) {
        if (transactionIdentifier == null) throw new UsageException(MFPSecureSessionData.decryptString("", new int[]{}, false).intern());
        if (transactionIdentifier.length == 0) {
            throw new UsageException(MFPSecureSessionData.decryptString("", new int[]{}, false).intern());
        }
        this.transactionIdentifier = transactionIdentifier;
        this.commandCounter = 0;
        this.secureSessionMasterKeyLRP = null;
        this.keyNumber = keyNumber;
    }

    /**
     * Session with an LRP master key, as initiateLRPSecureMessaging creates. It applies the same
     * identifier checks as the two-argument constructor.
     */
    MFPSecureSessionData(int keyNumber, byte[] transactionIdentifier, byte[] secureSessionMasterKeyLRP) {
        if (transactionIdentifier == null) throw new UsageException(MFPSecureSessionData.decryptString("", new int[]{}, false).intern());
        if (transactionIdentifier.length == 0) {
            throw new UsageException(MFPSecureSessionData.decryptString("", new int[]{}, false).intern());
        }
        this.transactionIdentifier = transactionIdentifier;
        this.commandCounter = 0;
        this.secureSessionMasterKeyLRP = secureSessionMasterKeyLRP;
        this.keyNumber = keyNumber;
    }

}
