/*
 * Builds the ReadSignature card command (class 0x90, instruction 0x3C, one header byte 0x00) and
 * checks that the card returns a 56-byte signature. The communication mode getters record whether
 * the session is authenticated, choosing Encrypted when it is and Plain otherwise. handleResponse
 * relies on that record to strip padding, so a mode query must come before the reply is handled.
 * All methods advance the static flowState and flowCounter modulo 128, which every instance
 * shares, and the error message is built at run time by decodeSignatureString.
 */
package com.ralvelor.nfclib.desfire;

import decoding.DecodeState1;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * An implementation of ReadSignature command defined in MIFARE Prime transaction
 * Passes the APDU read signature command.
 * Returns the ReadSignature response in raw form to be parsed according to
 * MIFARE Prime specifications.
 * 
 */
class MFPReadSignatureCommand extends AbstractMIFAREPrimeCommand {
    private byte[] readSignatureResponse;
    /**
     * Set by both mode getters and false by default, so a reply handled before any mode query is
     * treated as unpadded.
     */
    private boolean isAuthenticated;
    

@Override
    public MIFAREPrimeAPDU generateAPDU(final MFPCard.APDUFormat format) {
        //Build the Command
        final MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte)0x90, (byte)0x3C, (byte)0x00, (byte)0x00);
        //setting the header with signature number
        command.setCommandHeader(new byte[]{0x00});
        int i = flowState + 5;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return command;
    }

@Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(final boolean isAuthenticated) {
        int i = flowCounter + 25;
        int i1 = i % 128;
        flowState = i1;
        if (i % 2 == 0) {
            this.isAuthenticated = isAuthenticated;
            throw null;
        }
        this.isAuthenticated = isAuthenticated;
        // Plain is chosen for an unauthenticated session; only the authenticated path below
        // returns Encrypted.
        if(!isAuthenticated) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            int i2 = flowState + 123;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return mode;
        }
        i1 += 51;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Encrypted;
        if (i2 != 0) {
            int i3 = 59 / 0;
        }
        return mode;
    }

@Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(final boolean isAuthenticated) {
        // Overwrites the flag recorded by getCommandCommunicationMode, so whichever getter ran
        // last decides.
        this.isAuthenticated = isAuthenticated;
        if(isAuthenticated) {
            int i = flowState + 87;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
                throw null;
            }
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Encrypted;
            flowCounter = (flowState + 29) % 128;
            return mode;
        }
        return MFPCard.CommunicationMode.Plain;
    }

@Override
    public void handleResponse(final ResponseAPDU response) {
        flowState = (flowCounter + 79) % 128;
        Error.checkForISO7816Error(response.getResponseCode());
        readSignatureResponse = response.getResponseData();

        // Only authenticated replies are unpadded, matching the Encrypted response mode chosen for
        // them.
        if(isAuthenticated) {
            flowCounter = (flowState + 99) % 128;
            //removing padding from response data if communication mode is Encrypted.
            readSignatureResponse = CryptoUtil.removeMethod2Padding(readSignatureResponse);
        }

        // The length is checked after unpadding. Any other size raises UsageException before
        // setExecutionOver, so the command is not marked finished.
        if(readSignatureResponse.length != 56) {
            throw new UsageException(decodeSignatureString(277 - TextUtils.lastIndexOf("", '0', 0, 0),(ViewConfiguration.getTouchSlop()>>8) + 26,TextUtils.lastIndexOf("", '0', 0)+56,"",true).intern());
        }
        setExecutionOver(true);
        int i = flowState + 47;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 86 / 0;
        }
    }

@Override
    public boolean isAuthenticationRequired() {
        // The result is the parity of flowCounter + 75, where even means true. With flowCounter at
        // its initial 0, i is 75, so false is returned.
        int i = flowCounter + 75;
        flowState = i % 128;
        return i % 2 == 0;
    }

@Override
    public Object returnResponse() {
        // Returns the stored array, which is null until handleResponse has run.
        int i = flowState = (flowCounter + 119) % 128;
        byte[] response = this.readSignatureResponse;
        int i1 = i + 5;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return response;
    }
    /**
     * Subtracted from every character in decodeSignatureString after offset is added.
     */
    private static int charOffset = 188;
    // counters driving opaque branches
    private static int flowState = 1;
    private static int flowCounter;
    /* Decodes an obfuscated string constant. */
    private static String decodeSignatureString(int offset, int rotation, int length, String chars, boolean reverse) {
     // Each of the first length input characters gets offset added and charOffset subtracted,
     // wrapping at 16 bits because of the char cast. For example, 100 + 200 - 188 gives 112. The
     // result is then rotated left by rotation places and, if requested, reversed.
     char[] source = (char[]) (chars != null ? chars.toCharArray() : chars);
     // Loop state lives in DecodeState1's static fields, so the whole decode runs under
     // DecodeState1.lock.
     synchronized (DecodeState1.lock) {
      char[] result = new char[length];

      DecodeState1.index = 0;
      while (DecodeState1.index < length) {
       DecodeState1.current = source[DecodeState1.index];
       result[DecodeState1.index] = (char) (DecodeState1.current + offset);
       result[DecodeState1.index] = (char) (result[DecodeState1.index] - charOffset);
       DecodeState1.index = DecodeState1.index + 1;
      }
      // For length 5 and rotation 2, [a,b,c,d,e] becomes [c,d,e,a,b], with the first rotation
      // characters moved to the end. A rotation of 0 skips this step.
      if (rotation > 0) {
       DecodeState1.shift = rotation;
       char[] temp = new char[length];
       System.arraycopy(result, 0, temp, 0, length);
       System.arraycopy(temp, 0, result, length
        - DecodeState1.shift, DecodeState1.shift);
       System.arraycopy(temp, DecodeState1.shift, result,
        0, length - DecodeState1.shift);
      }
      // Reversal follows the rotation, so the example above would end as [b,a,e,d,c].
      if (reverse) {
       char[] temp = new char[length];
       DecodeState1.index = 0;
       while (DecodeState1.index < length) {
        temp[DecodeState1.index] =
         result[length - DecodeState1.index - 1];
        DecodeState1.index =
         DecodeState1.index + 1;
       }
       result = temp;
      }
      return new String(result);
     }
    }

}
