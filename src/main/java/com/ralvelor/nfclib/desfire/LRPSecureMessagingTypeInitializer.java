/*
 * Runs an LRP-mode two-pass mutual authentication with a card and hands the resulting session key
 * to the secure-messaging manager. initialize drives the sequence: it builds the first command
 * (INS 0x71, or 0x77 when the non-first flag is set) and sends it through the shared APDU handler.
 * It then derives a key from the card's 16-byte challenge and a fresh local 16-byte random,
 * answers with a 0xAF command carrying that random and a CMAC, and finally checks and decrypts the
 * card's reply. Instance fields carry the key number, auth key and derived key between these
 * steps, so the handle methods must run in that order on one object. Static counters flowState and
 * flowStep are advanced in most methods, and log texts come from two static string decoders run
 * under shared locks.
 */
package com.ralvelor.nfclib.desfire;

import services.CryptoSettings;
import util.LogSink;

import cipher.LookupCipherLock;
import cipher.PairCipherLock;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.nfclib.CardSession;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import java.util.Arrays;

/**
 * An implementation of Secure Messaging Type Initializer for Secure Messaging LRP.
 * In this class the implementations for executing the APDUs and preparing the
 * APDUs to be sent with generating session keys is provided.
 *
 */
class LRPSecureMessagingTypeInitializer implements ISecureMessagingTypeInitializer {

    // Counters that drive the parity checks spread over this class.
    private static int flowState;
    private static int flowStep;
    private static final boolean enableAuthLogs = false;
    private static final String TAG;
    private final LogSink mLogger;
    /**
     * The shared INS handler instance, pointed at the session's handler in the constructor; both
     * transceive calls in initialize go through it.
     */
    private final IMIFAREPrimeAPDUHandler apduHandler;
    private final CryptoSettings mCrypto;
    /**
     * Chooses the 0x77 part-1 command instead of 0x71, a 16-byte instead of 32-byte part-2 reply,
     * and the manager's non-first initializer; set through setNonFirstAuthentication before
     * initialize.
     */
    private boolean isNonFirstAuthentication = false;
    /**
     * Raw key cast from the Object given to initialize; used only as the CMAC key when generating
     * the session key.
     */
    private byte[] authKey;
    /**
     * Null until part-1 handling stores the derived key; the part-2 CMAC check, lrpDecrypt and the
     * manager calls all read it afterwards.
     */
    private byte[] sessionAuthenticationMasterKey;
    /**
     * Stored by initialize and passed to initiateLRPSecureMessaging on a first authentication.
     */
    private int keyNumber;
    
    /**
     * Takes the crypto settings and log sink from the session and configures the shared handler
     * singleton with the session's own handler.
     */
    LRPSecureMessagingTypeInitializer(CardSession cardSession) {
        mCrypto = cardSession.getSettings();
        mLogger = cardSession.getLogSink();
        MIFAREPrimeAPDUHandler handler = MIFAREPrimeAPDUHandler.INS;
        handler.setAPDUHandler(cardSession.getHandler());
        apduHandler = handler;
    }

    /**
     * Logs at ERROR with a tag decoded on each call, then advances the counters.
     */
    private void logError(String info){
        flowState = (flowStep + 5) % 128;
        mLogger.log(LogSink.Level.ERROR, decryptLookupString("", new int[] {  }, true).intern(), info);
        int step = flowStep + 7;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
    
    private void logInfo(String info){
        flowState = (flowStep + 11) % 128;
    	mLogger.log(LogSink.Level.INFO, decryptLookupString("", new int[] {  }, true).intern(), info);
        flowStep = (flowState + 117) % 128;
    }
    
    /**
     * The tag is decoded with or without reversal depending on the parity of flowState + 47.
     */
    private void logWarning(String info){
        int step = flowState + 47;
        flowStep = step % 128;
        String tag;
        if (step % 2 == 0) {
            tag = decryptLookupString("", new int[] {  }, false);
        } else {
            tag = decryptLookupString("", new int[] {  }, true);
        }
    	mLogger.log(LogSink.Level.WARNING, tag.intern(), info);
    }
    
    /**
     * Decrypts with Lrp_LRICB keyed by the session master key in mode 1 with a 4-byte zero IV; any
     * exception from doDec is wrapped in the library's SecurityException, so callers see one
     * exception type.
     */
    private byte[] lrpDecrypt(byte[] dataToDecrypt)
    {
    	byte[] iv = new byte[4];
        Arrays.fill(iv, (byte)0x00);
        int authenticationMode = 0x01;
        
        Lrp_LRICB lrp_LRICB = new Lrp_LRICB(sessionAuthenticationMasterKey, authenticationMode);
		byte[] plainData;
		try {
			plainData = lrp_LRICB.doDec(iv, 8, dataToDecrypt, false);
		} catch (Exception e) {
			logDebug(new StringBuilder().append(decryptPairString("", TextUtils.indexOf("", "", 0) + 24).intern()).append(e
                    .getMessage()).toString());
			throw new com.ralvelor.nfclib.exceptions.SecurityException(e);
		}
        int step = flowState + 49;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        flowState = (flowStep + 65) % 128;
		return plainData;
    }
    
    /**
     * Delegates the status-word check to Error.checkForISO7816Error; returning normally means the
     * status was accepted.
     */
    private static void verifyResponse(byte[] responseCode) {
        flowStep = (flowState + 109) % 128;
        Error.checkForISO7816Error(responseCode);
        int step = flowStep + 83;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public CommandAPDU generateSecureMessagingPart1Command(byte keyNo, byte[] optionValue, Object authkey) {
        byte[] keyNoData = {keyNo} ;
        CommandAPDU command = null;
        if(isNonFirstAuthentication){
        	command = new CommandAPDU((byte) 0x90, (byte) 0x77, (byte) 0x00, (byte) 0x00);
        	command.setCommandData(keyNoData);
            flowStep = (flowState + 77) % 128;
        }
        else{
        	// Null options fall back to a 6-byte default whose first byte is 0x02.
        	if(optionValue == null)
        		optionValue = new byte[]{(byte)0x02, (byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00};
    		byte[] commandData = CardSession.getInstance().crypt(keyNoData, new byte[]{(byte)optionValue.length} , optionValue);
    		command = new CommandAPDU((byte) 0x90, (byte) 0x71, (byte) 0x00, (byte) 0x00);
        	command.setCommandData(commandData);
            flowStep = (flowState + 105) % 128;
        }
        return command;
    }

    @Override
    public byte[] generateSessionKeysForSecureMessaging(byte[] randA, byte[] randB) {
    	logDebug(decryptPairString("", TextUtils.indexOf("", "", 0, 0) + 33).intern());
    	byte[] plain =new byte[] {0x00, 0x01};
        byte[] derivationData = Arrays.copyOfRange(randA, 0, 2);
        final byte[] msg = CardSession.getInstance().combine(Arrays.copyOfRange(randA, 2, 8), Arrays.copyOfRange(randB, 0, 6));
        final byte[] c_a = Arrays.copyOfRange(randB, 6, 16);
        final byte[] c_b = Arrays.copyOfRange(randA, 8, 16);
        byte[] sesAuthMacKey = CardSession.getInstance().crypt(derivationData, msg, c_a, c_b);
        
        byte[] sesAuthEncKey = CardSession.getInstance().crypt(plain, new byte[] {} , sesAuthMacKey, new byte[]{(byte)0x96,  0x69});
        logDebug(new StringBuilder().append(decryptPairString("", 16 - Color.argb(0, 0, 0, 0)).intern()).append(CardSession.getInstance().toHex(sesAuthEncKey)).toString());
        final Lrp_CMAC cmac = new Lrp_CMAC(authKey, 0);
        final byte[] sessionKey = cmac.doMac(sesAuthEncKey);
        int step = flowState + 63;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return sessionKey;
    }

    @Override
    public Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(
            ResponseAPDU response) {
        
    	CommandAPDU part2 = null;
        int step = flowState + 1;
        flowStep = step % 128;
    	verifyResponse(response.getResponseCode());
        byte[] responseData = response.getResponseData();
        if (step % 2 == 0) {
            throw null;
        }
        
        // A null reply or any length other than 17 raises InvalidResponseLengthException; the
        // leading-byte check below raises the same type.
        if((responseData==null ) || (responseData.length != 17))
            throw new InvalidResponseLengthException(decryptPairString("", 27 - TextUtils.indexOf("", "")).intern());
        if(responseData[0]!= 0x01)
            throw new InvalidResponseLengthException(decryptPairString("", 26 - TextUtils.indexOf("", "", 0, 0)).intern());
        // Drops the leading 0x01, leaving the card's 16-byte random used as randB from here on.
        responseData = Arrays.copyOfRange(responseData,1,responseData.length);
        logDebug(new StringBuilder().append(decryptLookupString("",  new int[] {  }, true ).intern()).append(CardSession.getInstance().toHex(responseData)).toString());
        // Fresh local random from the settings; its 16 bytes match the slicing in
        // generateSessionKeysForSecureMessaging.
        byte[] randA = mCrypto.randomBytes(16);
        logDebug(new StringBuilder().append(decryptPairString("", 19 - ExpandableListView.getPackedPositionType(0L)).intern()).append(CardSession.getInstance().toHex(randA)).toString());
        byte[] sessionMacKey = generateSessionKeysForSecureMessaging(randA, responseData);
    	logDebug(new StringBuilder().append(decryptPairString("", 21 - TextUtils.indexOf("", "")).intern()).append(CardSession.getInstance().toHex(sessionMacKey)).toString());
        // Stored before part 2 is built, because the part-2 handling and lrpDecrypt read the field
        // rather than a parameter.
        sessionAuthenticationMasterKey = sessionMacKey;
        // The CMAC under the new session key covers crypt(randA, cardRandom), and the part-2 data
        // is crypt(randA, that CMAC).
        byte[] macData = CardSession.getInstance().crypt(randA, responseData);
        
        logDebug(new StringBuilder().append(decryptPairString("", 15 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()).append(CardSession.getInstance().toHex(macData)).toString());
        // compute CMAC on macData
        Lrp_CMAC cmac = new Lrp_CMAC(sessionMacKey, 0);
        byte[] responseCMAC = cmac.doMac(macData);
    
        byte[] command = CardSession.getInstance().crypt(randA, responseCMAC);
        part2 = new CommandAPDU((byte) 0x90, (byte) 0xAF, (byte) 0x00, (byte) 0x00);
        part2.setCommandData(command);
        // initialize relies on this order: index 0 the part-2 command, 1 randA, 2 the card random.
        Object[] result = new Object[] {part2, randA,
                     responseData };
        int endStep = flowState + 119;
        flowStep = endStep % 128;
        if (endStep % 2 == 0) {
            int quotient = 62 / 0;
        }
        return result;
    }

    /**
     * encRndAB1 receives the card random from the part-1 result. The reply must be 32 bytes on a
     * first authentication and 16 otherwise, and its first 16 bytes are the encrypted block.
     */
    @Override
    public void handleSecureMessagingPart2Response(byte[] randA, byte[] encRndAB1,
            ResponseAPDU response) {
        flowStep = (flowState + 11) % 128;
    	verifyResponse(response.getResponseCode());
        byte[] responseData = response.getResponseData();

        if (responseData != null) {
            int state = flowState;
            int step = state + 61;
            flowStep = step % 128;
            if (step % 2 == 0) {
                int quotient = 91 / 0;
            }
            if (isNonFirstAuthentication) {
                flowStep = (state + 1) % 128;
            }
        }
        if((responseData==null ) || ((!isNonFirstAuthentication && responseData.length != 32) || (isNonFirstAuthentication && responseData.length != 16)))
            throw new InvalidResponseLengthException(decryptPairString("", Color.argb(0, 0, 0, 0) + 27).intern());

        byte[] ekRndA = Arrays.copyOfRange(responseData,0,16);
        logDebug(new StringBuilder().append(decryptLookupString(null,  new int[] {}, true ).intern()).append(CardSession.getInstance().toHex(ekRndA)).toString());
        if(!isNonFirstAuthentication){
	        // Bytes 16 to 32 must equal the CMAC, under the session key, of crypt(cardRandom,
	        // randA, ekRndA); a mismatch throws SecurityException before anything is decrypted.
	        byte[] m2 = Arrays.copyOfRange(responseData, 16,32); 
	        logDebug(new StringBuilder().append(decryptLookupString("",  new int[] {  }, true ).intern()).append(CardSession.getInstance().toHex(m2)).toString());
	    	byte[] macData = CardSession.getInstance().crypt(encRndAB1, randA, ekRndA);
	        logDebug(new StringBuilder().append(decryptPairString("", (ViewConfiguration.getTapTimeout() >> 16) + 15).intern()).append(CardSession.getInstance().toHex(macData)).toString());
	        Lrp_CMAC cmac = new Lrp_CMAC(sessionAuthenticationMasterKey, 0);
	        byte[] computedM2 = cmac.doMac(macData);
	    	logDebug(new StringBuilder().append(decryptPairString("", 15 - (KeyEvent.getMaxKeyCode() >> 16)).intern()).append(CardSession.getInstance().toHex(computedM2)).toString());
	    	if (!(Arrays.equals(m2, computedM2))){
	            throw new SecurityException(decryptLookupString("",  new int[] {  }, false ).intern());
	        }
        }
        // Decryption happens only after the length and, on a first authentication, the MAC check
        // have passed.
        byte[] dekRNDATR = lrpDecrypt(ekRndA);
    	logDebug(new StringBuilder().append(decryptPairString("", 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()).append(CardSession.getInstance().toHex(dekRNDATR)).toString());

        if(isNonFirstAuthentication){
            byte[] restoredRandA = null;
        	byte[] restoredRandB = null; 
            int step = flowState + 19;
            flowStep = step % 128;
            if(step % 2 == 0){
	            restoredRandA = Arrays.copyOfRange(dekRNDATR, 0, 114);
	        	restoredRandB = Arrays.copyOfRange(dekRNDATR, 54, 10); 
	            if (Arrays.equals(restoredRandA, randA)) 
	            	MFPSecureMessagingManager.getIns().initializeNonFirstLRPSecureMessaging(sessionAuthenticationMasterKey, mCrypto.getSetting(CryptoSettings.Setting.SECURE_MESSAGING_MODE));
	            else if (Arrays.equals(restoredRandB, encRndAB1))
	                throw new SecurityException(decryptLookupString("",  new int[] {  }, true ).intern());
	            
	            else
	                throw new SecurityException(decryptLookupString("",  new int[] {  }, true ).intern());
            }
            else{
                // The first 8 decrypted bytes are compared with randA. A match passes the session
                // key to the manager's non-first initializer; any other outcome throws
                // SecurityException, whether or not the next 8 bytes match the card random.
                restoredRandA = Arrays.copyOfRange(dekRNDATR, 0, 8);
            	restoredRandB = Arrays.copyOfRange(dekRNDATR, 8, 16); 
                if (Arrays.equals(restoredRandA, randA)) 
                	MFPSecureMessagingManager.getIns().initializeNonFirstLRPSecureMessaging(sessionAuthenticationMasterKey, mCrypto.getSetting(CryptoSettings.Setting.SECURE_MESSAGING_MODE));
                else if (Arrays.equals(restoredRandB, encRndAB1))
                    throw new SecurityException(decryptLookupString("",  new int[] {  }, true ).intern());
                
                else
                    throw new SecurityException(decryptLookupString("",  new int[] {  }, true ).intern());
            }
        }
        else
	        MFPSecureMessagingManager.getIns().initiateLRPSecureMessaging(keyNumber, Arrays.copyOfRange(dekRNDATR, 0, 4), sessionAuthenticationMasterKey, mCrypto.getSetting(CryptoSettings.Setting.SECURE_MESSAGING_MODE));
        
    }

    /**
     * Any exception from a step propagates and ends the sequence without a retry. authKeyObject
     * must be a byte array or the cast throws ClassCastException.
     */
    @Override
    public void initialize(byte keyNumber, byte[] optionValue, Object authKeyObject) {
        this.keyNumber = keyNumber;
        authKey = (byte[]) authKeyObject;
        logDebug(decryptLookupString("", new int[] {  }, true).intern());
        logDebug(new StringBuilder().append(decryptPairString("", 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()).append(CardSession.getInstance().toHex(authKey)).toString());
        logDebug(new StringBuilder().append(decryptLookupString("", new int[] {  }, true).intern())
                .append(keyNumber)
                .append(decryptPairString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12).intern()).append(CardSession.getInstance().toHex(optionValue))
                .append(decryptPairString("", 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()).append(authKeyObject)
                .append(decryptLookupString("", new int[] {  }, true).intern()).append(isNonFirstAuthentication).toString());
        // Each step feeds the next: the part-1 reply yields the part-2 command plus randA and the
        // card random, which the final check needs.
        CommandAPDU part1 = generateSecureMessagingPart1Command(keyNumber, optionValue, authKeyObject);
        ResponseAPDU part1Response = apduHandler.transceive(part1);
        logDebug(new StringBuilder().append(decryptLookupString("", new int[] {  }, false).intern()).append(part1Response).toString());
        Object[] part2Data = handleSecureMessagingPart1ResponseAndGeneratePart2Command(part1Response);
        ResponseAPDU part2Response = apduHandler.transceive((CommandAPDU) part2Data[0]);
        logDebug(new StringBuilder().append(decryptPairString("", 16 - TextUtils.getTrimmedLength("")).intern()).append(part2Response).toString());
        handleSecureMessagingPart2Response((byte[]) part2Data[1], (byte[]) part2Data[2], part2Response);
        flowState = (flowStep + 53) % 128;
    }

    /**
     * Returns this so the flag can be set in the same expression that creates the initializer.
     */
    LRPSecureMessagingTypeInitializer setNonFirstAuthentication(boolean isNonFirstAuthentication) {
        int state = flowStep = (flowState + 101) % 128;
        this.isNonFirstAuthentication = isNonFirstAuthentication;
        int step = state + 61;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * params holds start, length, shift and rotation. It copies length chars from charTable at
     * start and, when byte flags are present, rebuilds each char as twice its value plus its flag
     * minus the previous output. It then rotates left by the rotation count, reverses if flag is
     * set and subtracts shift from every char. Any Throwable is rethrown unchanged through
     * rethrow.
     */
    private static String decryptLookupString(String str, int[] params, boolean flag) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String strl = null;
            // The loop index is the static field LookupCipherLock.index, so concurrent callers
            // must hold the lock.
            synchronized (LookupCipherLock.lock) {
                int start = params[0];
                int len = params[1];
                int shift = params[2];
                int remWay = params[3];
                char[] ctable = charTable;
                char[] chars = new char[len];
                System.arraycopy(ctable, start, chars, 0, len);
                if (bytes != null) {
                    char last = 0;
                    char[] chars2 = new char[len];
                    for (LookupCipherLock.index = 0; LookupCipherLock.index < len; LookupCipherLock.index++) {
                        int a = LookupCipherLock.index;
                        if (bytes[a] == 1) {
                            chars2[a] = (char) ((chars[a] << 1) + 1 - last);
                        } else {
                            chars2[a] = (char) ((chars[a] << 1) - last);
                        }
                        last = chars2[a];
                    }
                    chars = chars2;
                }
                // Rotation example: length 5, rotation 2 turns abcde into cdeab, the first 2 chars
                // moving to the end.
                if (remWay > 0) {
                    char[] charsCopy = new char[len];
                    System.arraycopy(chars, 0, charsCopy, 0, len);
                    int lenMinusRemWay = len - remWay;
                    System.arraycopy(charsCopy, 0, chars, lenMinusRemWay, remWay);
                    System.arraycopy(charsCopy, remWay, chars, 0, lenMinusRemWay);
                }
                if (flag) {
                    char[] array = new char[len];
                    for (LookupCipherLock.index = 0; LookupCipherLock.index < len; LookupCipherLock.index++) {
                        array[LookupCipherLock.index] = chars[len - LookupCipherLock.index - 1];
                    }
                    chars = array;
                }
                if (shift > 0) {
                    for (LookupCipherLock.index = 0; LookupCipherLock.index < len; LookupCipherLock.index++) {
                        chars[LookupCipherLock.index] -= params[2];
                    }
                }
                strl = new String(chars);
            }
            return strl;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Works on chars in pairs: for 16 rounds it updates the second char from the first and then
     * the first from the second. Each round mixes the four xor keys and a running sum that starts
     * at 0xe370 and drops by 0x9e37. Only the first actualLen chars are kept. Callers pass
     * constant-valued expressions, e.g. Color.argb(0, 0, 0, 0) + 27 evaluates to 27.
     */
    private static String decryptPairString(String cipherText,
            int actualLen) {
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] plainChars = null;
        // The pair index is the static PairCipherLock.index, so the whole pass runs under its
        // lock.
        synchronized (PairCipherLock.lock) {
            plainChars = new char[cipherChars.length];
            PairCipherLock.index = 0;
            char[] arr = new char[2];
            for (PairCipherLock.index = 0; PairCipherLock.index < cipherChars.length; PairCipherLock.index++) {
                arr[0] = cipherChars[PairCipherLock.index];
                arr[1] = cipherChars[++PairCipherLock.index];
                int sum = 0xe370;
                for (int i = 0; i < 16; i++) {
                    arr[1] -= ((arr[0] << 4) + xorKeyA) ^ (arr[0] + sum)
                            ^ ((arr[0] >>> 5) + xorKeyB);
                    arr[0] -= ((arr[1] << 4) + xorKeyC) ^ (arr[1] + sum)
                            ^ ((arr[1] >>> 5) + xorKeyD);
                    sum -= 0x9e37;
                }
                plainChars[(PairCipherLock.index - 1)] = arr[0];
                plainChars[PairCipherLock.index] = arr[1];
            }
            String strNoChange = new String(plainChars, 0, actualLen);
            return strNoChange;
        }
    }
    /**
     * Fills the static char table and the four xor keys that both decoders read; the static block
     * runs it before the first decode.
     */
    static void initCharTables() {
        charTable = new char[] {  };
        xorKeyA = '\u8fa4';
        xorKeyB = '\u8bd3';
        xorKeyD = '\u58ff';
        xorKeyC = '\u6adf';
    }
    // Debug logging is disabled; only the flow counters advance.
    private void logDebug(String info){
        // Callers still build and decode their message strings before this method discards them.
        int step = flowStep + 35;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The method
     * never returns normally; its RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    private static char[] charTable;
	private static char xorKeyA;
	private static char xorKeyB;
	private static char xorKeyC;
	private static char xorKeyD;

	static{
		// flowStep is seeded before the tables are filled and TAG is decoded, so the counters
		// start from a known value.
		flowStep = 1;
		initCharTables();
		TAG = decryptLookupString("", new int[] {  }, true).intern();
		flowStep = (flowState + 113) % 128;
	}
}
