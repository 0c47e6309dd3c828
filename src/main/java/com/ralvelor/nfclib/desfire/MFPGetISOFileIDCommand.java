/*
 * Issues the card command with class byte 0x90 and instruction 0x61 and no header, then keeps the
 * first eight bytes of the reply for returnResponse. The caller asks generateAPDU for the frame,
 * queries the command and response communication modes (MAC when the session is authenticated,
 * Plain otherwise), passes the reply to handleResponse, and finally reads the stored bytes. Every
 * method also advances the static flowState and flowCounter values modulo 128, so they are shared
 * by all instances and depend on the order of calls across them. Log text is produced at run time
 * by decodeString from the static tables set in the static initializer.
 */
package com.ralvelor.nfclib.desfire;

import util.LogSink;

import cipher.DecodeState2;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.ralvelor.nfclib.CardSession;

import java.util.Arrays;

/**
 * An implementation of GetISOFileIDs command defined in MIFARE Prime transaction.
 * Keeps the first eight bytes of the response data.
 */
class MFPGetISOFileIDCommand extends AbstractMIFAREPrimeCommand {
    /**
     * Stays null until handleResponse sees a reply long enough to copy; a later reply that is null
     * or too short leaves the earlier value in place.
     */
    private byte[] getISOFileIDResponse;
    
    /**
     * Fetched once per instance from the DESFireLightContext singleton when the command object is
     * built.
     */
    private final LogSink mLogger = DESFireLightContext.getInstance().getLogger();


@Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        //Build the Command
        final MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte)0x90, (byte)0x61, (byte)0x00, (byte)0x00);
        //we don't need lenght for this apdu
        flowState = (flowCounter + 75) % 128;
        // No header bytes are attached, so the card sees only the class, instruction and two zero
        // parameter bytes given to the constructor.
        return command;
    }

@Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        int i = flowState + 87;
        int i1 = i % 128;
        flowCounter = i1;
        if (i % 2 != 0) {
            throw null;
        }
        // An authenticated session yields MAC, an unauthenticated one Plain.
        if(isAuthenticated) {
            i1 += 59;
            flowState = i1 % 128;
            if (i1 % 2 == 0) {
                MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
                throw null;
            }
            return MFPCard.CommunicationMode.MAC;
        }
        return MFPCard.CommunicationMode.Plain;
    }

@Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        flowState = (flowCounter + 87) % 128;
        //Response includes MAC only if communication with card is authenticated
        if(isAuthenticated)
            return MFPCard.CommunicationMode.MAC;
        // Plain applies only when the session is not authenticated; the counters are still
        // advanced before returning.
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int i = flowCounter + 37;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mode;
    }

@Override
    public void handleResponse(final ResponseAPDU response) {
        // The status word is checked before the data is read or logged.
        Error.checkForISO7816Error(response.getResponseCode());
        final byte[] tempResp= response.getResponseData();
        // The log line is a decoded prefix followed by the reply data as hex text.
        logDebug(decodeString(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null, "").intern()
                + CardSession.getUtility().toHexString(tempResp));
        // A null data block skips the copy entirely, so the stored field is not touched.
        if(tempResp != null){
            int i = flowState + 71;
            flowCounter = i % 128;
            // The minimum length depends on the parity of flowState + 71. For example, with
            // flowState 1, i is 72, which is even, so a reply of at least 8 bytes is cut to bytes
            // 0 through 7 and anything beyond is dropped.
            if (i % 2 != 0 ? tempResp.length >= 124 : tempResp.length >= 8) {
                getISOFileIDResponse = Arrays.copyOfRange(tempResp ,0, 8);
                flowCounter = (flowState + 105) % 128;
            }
        }
        // Marked finished whether or not bytes were stored.
        setExecutionOver(true);
    }

@Override
    public boolean isAuthenticationRequired() {
        // The result is only the parity of flowState + 59, where odd means true. With flowState at
        // its initial 1, i is 60, so false is returned.
        int i = flowState + 59;
        int i1 = i % 128;
        flowCounter = i1;
        boolean required = i % 2 != 0;
        i1 += 3;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 34 / 0;
        }
        return required;
    }

@Override
    public Object returnResponse() {
        // Returns the stored array itself, which is null if handleResponse never copied any bytes.
        int i = flowState = (flowCounter + 75) % 128;
        byte[] response = this.getISOFileIDResponse;
        flowCounter = (i + 113) % 128;
        return response;
    }
/* Logs the message at debug level. */
 private void logDebug(String message){
     flowCounter = (flowState + 7) % 128;
     // Logs through mLogger at DEBUG level, with a decoded tag as the second argument.
     mLogger.log(LogSink.Level.DEBUG, decodeString(TextUtils.getOffsetAfter("", 0) + 127, null, null, "").intern(), message);
     int i = flowCounter + 7;
     flowState = i % 128;
     if (i % 2 == 0) {
         throw null;
     }
   }
 /**
  * Lookup table indexed by decodeString; filled in by initTables.
  */
 private static char[] charTable;
 /**
  * These two flags choose decodeString's input source: decodeFromBytes is tested before
  * decodeFromChars, and the integer codes array is used only when both are false.
  */
 private static boolean decodeFromChars;
 private static boolean decodeFromBytes;
 /**
  * Subtracted from every looked-up table character in decodeString.
  */
 private static int charShift;
 /**
  * Decoded once in the static initializer.
  */
 private static final String TAG;
 // counters driving opaque branches
 private static int flowCounter;
 private static int flowState;

 static {
  flowState = 1;
  // initTables must run before the TAG decode below, because decodeString reads charTable,
  // charShift and the two flags that it sets.
  initTables();
  TAG = decodeString(127 - (android.os.Process.myTid() >> 22), null, null, "").intern();
  flowState = (flowCounter + 45) % 128;
 }

 /* Decodes an obfuscated string constant. */
 private static String decodeString(int offset, String chars, int[] codes, String bytes) {
  // Each output character is a table lookup at an index taken from the input read back to front.
  // The index is shifted by offset (added for bytes, subtracted for chars and codes), and
  // charShift is then subtracted. For example, with a three-element input, result[0] uses input[2]
  // and result[2] uses input[0].
  try {
   byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
   char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
   // The loop index and length live in static fields of DecodeState2, so all callers lock on
   // DecodeState2.lock to keep concurrent decodes from sharing one counter.
   synchronized (DecodeState2.lock) {
    char[] table = charTable;
    int shift = charShift;
    if (decodeFromBytes) {
     char[] result = new char[DecodeState2.length = byteData.length];
     DecodeState2.index = 0;
     while (DecodeState2.index < DecodeState2.length) {
      result[DecodeState2.index] = (char) (table[byteData[DecodeState2.length - 1 - DecodeState2.index] + offset] - shift);
      DecodeState2.index = DecodeState2.index + 1;
     }
     return new String(result);
    }
    if (decodeFromChars) {
     char[] result = new char[DecodeState2.length = charData.length];
     DecodeState2.index = 0;
     while (DecodeState2.index < DecodeState2.length) {
      result[DecodeState2.index] = (char) (table[charData[DecodeState2.length - 1 - DecodeState2.index] - offset] - shift);
      DecodeState2.index = DecodeState2.index + 1;
     }
     return new String(result);
    }
    char[] result = new char[DecodeState2.length = codes.length];
    DecodeState2.index = 0;
    while (DecodeState2.index < DecodeState2.length) {
     result[DecodeState2.index] = (char) (table[codes[DecodeState2.length - 1 - DecodeState2.index] - offset] - shift);
     DecodeState2.index = DecodeState2.index + 1;
    }
    return new String(result);
   }
  } catch (Throwable thrown) {
   // Any failure, checked or not, leaves through rethrow without being wrapped.
   throw rethrow(thrown);
  }
 }
 static void initTables() {
  // With decodeFromBytes true, decodeString takes the byte path while these values hold.
  decodeFromBytes = true;
  charTable = new char[]{};
  decodeFromChars = true;
  charShift = 259;
 }

 /**
  * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
  * RuntimeException return type only lets callers write throw rethrow(...) so the compiler sees
  * the branch end.
  */
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  throw (T) thrown;
 }

 }
