/*
 * Command that asks the card for the counters of one file, using an APDU with class 0x90,
 * instruction 0xF6 and the file number as its header. The SDM read-access and counter-access
 * nibbles, read from the file settings at construction, choose the exchange: if either equals 14,
 * the command and response use plain mode and no authentication is required; otherwise the file's
 * own communication mode applies. handleResponse stores the first five response bytes, and
 * returnResponse hands them back.
 */
package com.ralvelor.nfclib.desfire;

import support.XorState;

import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CardSession;

import java.util.Arrays;

class NTAG424DNATTGetFileCounters extends AbstractMIFAREPrimeCommand {
    private static long key = 7560672858752434239L;
    private static int handlerState;
    private static int counterState = 1;
    private final int fileNumber;
    private final MFPCard.CommunicationMode mCommunicationMode;
    private final byte sdmReadAccess;
    private final byte sdmCtrAccess;
    private byte[] getFileCounterResponse;

    NTAG424DNATTGetFileCounters(int fileNumber, NTAG424DNATTFileSettings fileSettings) {
        this.fileNumber = fileNumber;
        this.mCommunicationMode = fileSettings.getCommunicationMode();
        byte[] sdmAccessRights = fileSettings.getSdmAccessRights();
        // Read access is the high nibble of the second SDM access byte. Counter access is the low
        // nibble of the first byte. Both are fixed for the life of the command.
        sdmReadAccess = ((byte) ((sdmAccessRights[1] >> 4) & 15));
        sdmCtrAccess = ((byte) (sdmAccessRights[0] & 15));
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -10, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{(byte) this.fileNumber});
        int i = counterState + 77;
        handlerState = i % 128;
        if (i % 2 != 0) {
            int i2 = 84 / 0;
        }
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        int i = counterState;
        handlerState = (i + 35) % 128;
        // Either nibble being 14 is enough to send the command in plain mode, even if the file
        // itself uses another mode.
        if (this.sdmReadAccess == (byte) 14 || this.sdmCtrAccess == (byte) 14) {
            return MFPCard.CommunicationMode.Plain;
        }
        MFPCard.CommunicationMode communicationMode = this.mCommunicationMode;
        handlerState = (i + 81) % 128;
        return communicationMode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        int i = handlerState;
        counterState = (i + 101) % 128;
        // The response is plain only when one of the nibbles is 14; only when both differ is the
        // file's mode used for decoding.
        if (this.sdmReadAccess != (byte) 14) {
            i += 7;
            int next = i % 128;
            counterState = next;
            if (this.sdmCtrAccess != (byte) 14) {
                MFPCard.CommunicationMode communicationMode = this.mCommunicationMode;
                next += 21;
                handlerState = next % 128;
                if (next % 2 != 0) {
                    int i4 = 2 / 0;
                }
                return communicationMode;
            }
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        // ISO 7816 errors are checked before the data is touched, so an error status never reaches
        // the stored response.
        Error.checkForISO7816Error(response.getResponseCode());
        byte[] data = response.getResponseData();
        // Logs the response data in hex to standard output, after a fixed prefix.
        System.out.println(decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern() + CardSession.getCodec().toHexString(data));
        if (data != null) {
            int i = handlerState + 113;
            counterState = i % 128;
            if (i % 2 == 0 ? data.length >= 3 : data.length >= 5) {
                // Keeps only the first five bytes. copyOfRange zero-pads if the data is shorter
                // than that.
                this.getFileCounterResponse = Arrays.copyOfRange(data, 0, 5);
                counterState = (handlerState + 17) % 128;
            }
        }
        // Execution is marked over even when no data came back; in that case returnResponse yields
        // null.
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        int i = (handlerState + 71) % 128;
        counterState = i;
        // Authentication is needed only when neither nibble is 14, mirroring the plain-mode choice
        // above.
        if (this.sdmReadAccess != (byte) 14 && this.sdmCtrAccess != (byte) 14) {
            return true;
        }
        i += 43;
        handlerState = i % 128;
        if (i % 2 != 0) {
            int i1 = 25 / 0;
        }
        return false;
    }

    @Override
    public Object returnResponse() {
        int i = handlerState;
        byte[] response = this.getFileCounterResponse;
        int next = i + 3;
        counterState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return response;
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String source, int length) {
        char[] charResponse = source != null ? source.toCharArray() : null;
        synchronized (XorState.lock) {
            char[] prepared = XorState.prepare(key, charResponse, length);
            XorState.index = 4;
            while (true) {
                charResponse = prepared;
                if (XorState.index < charResponse.length) {
                    XorState.position = XorState.index - 4;
                    charResponse[XorState.index] = (char) ((int) ((((long) charResponse[XorState.index]) ^ ((long) charResponse[XorState.index % 4])) ^ (((long) XorState.position) * key)));
                    int aux = XorState.index;
                    XorState.index = aux + 1;
                } else {
                    return new String(charResponse, 4, charResponse.length - 4);
                }
            }
        }
    }
}
