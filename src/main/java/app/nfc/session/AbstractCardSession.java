package app.nfc.session;

import decoding.DecodeLock;
import app.cipher.PairDecodeState;
import util.LogSink;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.DESFireStatus;

import java.util.Arrays;

abstract class AbstractCardSession extends SecureChannelBase
{
    private CommandMode commandMode = CommandMode.NATIVE;
    private boolean sessionOpen = false;
    private boolean encryptionEnabled = false;
    private final com.ralvelor.nfclib.CardModules cryptoSuite = card;
    private final com.ralvelor.nfclib.CardModulesHolder cardConnection =
        new com.ralvelor.nfclib.CardModulesHolder(cryptoSuite);

    private static char[] cipherTableA;
    private static char[] cipherTableB;
    private static char cipherShift;
    private static int counterSeed = 1;
    private static int counterState;

    static
    {
        initCipherTables();
        counterState = (counterSeed + 59) % 128;
        if ((counterSeed + 59) % 2 != 0)
        {
            counterState = 37 / (counterState >>> 59);
        }
    }

    AbstractCardSession(com.ralvelor.nfclib.CardModules session)
    {
        super(session);
    }

    // Decodes an obfuscated string constant from cipherTableA.
    private static String decodeString(String param, int[] keyBytes, boolean reverse) {
        try {
            byte[] data = param != null ? param.getBytes("") : null;
            String decoded;
            synchronized (DecodeLock.lock) {
                int offset = keyBytes[0];
                int length = keyBytes[1];
                int step = keyBytes[2];
                int wrap = keyBytes[3];
                char[] table = cipherTableA;
                char[] source = new char[length];
                System.arraycopy(table, offset, source, 0, length);
                if (data != null) {
                    char[] expanded = new char[length];
                    DecodeLock.index = 0;
                    char carry = '\u0000';
                    while (DecodeLock.index < length) {
                        if (data[DecodeLock.index] == 1)
                            expanded[DecodeLock.index] = (char)((source[DecodeLock.index] << 1) + 1 - carry);
                        else
                            expanded[DecodeLock.index] = (char)((source[DecodeLock.index] << 1) - carry);
                        carry = expanded[DecodeLock.index];
                        DecodeLock.index++;
                    }
                    source = expanded;
                }
                if (wrap > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(source, 0, tmp, 0, length);
                    System.arraycopy(tmp, 0, source, length - wrap, wrap);
                    System.arraycopy(tmp, wrap, source, 0, length - wrap);
                }
                if (reverse) {
                    char[] tmp = new char[length];
                    DecodeLock.index = 0;
                    while (DecodeLock.index < length) {
                        tmp[DecodeLock.index] = source[length - DecodeLock.index - 1];
                        DecodeLock.index++;
                    }
                    source = tmp;
                }
                if (step > 0) {
                    DecodeLock.index = 0;
                    while (DecodeLock.index < length) {
                        source[DecodeLock.index] = (char)(source[DecodeLock.index] - keyBytes[2]);
                        DecodeLock.index++;
                    }
                }
                decoded = new String(source);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string constant by character pairs from cipherTableB.
    private static String decodeKeyedString(int param, String passwordString, byte key) {
        char[] input = passwordString != null ? passwordString.toCharArray() : null;
        synchronized (PairDecodeState.lock) {
            int length = param;
            char[] table = cipherTableB;
            char shift = cipherShift;
            char[] output = new char[length];
            if (length % 2 != 0) {
                output[length - 1] = (char)(input[length - 1] - key);
                length--;
            }
            if (length > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < length) {
                    PairDecodeState.first = input[PairDecodeState.index];
                    PairDecodeState.second = input[PairDecodeState.index + 1];
                    if (PairDecodeState.first == PairDecodeState.second) {
                        output[PairDecodeState.index] = (char)(PairDecodeState.first - key);
                        output[PairDecodeState.index + 1] = (char)(PairDecodeState.second - key);
                        PairDecodeState.index += 2;
                        continue;
                    }
                    PairDecodeState.firstRow = PairDecodeState.first / shift;
                    PairDecodeState.firstColumn = PairDecodeState.first % shift;
                    PairDecodeState.secondRow = PairDecodeState.second / shift;
                    PairDecodeState.secondColumn = PairDecodeState.second % shift;
                    if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                        PairDecodeState.firstRow = (PairDecodeState.firstRow + shift - 1) % shift;
                        PairDecodeState.secondRow = (PairDecodeState.secondRow + shift - 1) % shift;
                        output[PairDecodeState.index] = table[PairDecodeState.firstRow * shift + PairDecodeState.firstColumn];
                        output[PairDecodeState.index + 1] = table[PairDecodeState.secondRow * shift + PairDecodeState.secondColumn];
                    } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                        PairDecodeState.firstColumn = (PairDecodeState.firstColumn + shift - 1) % shift;
                        PairDecodeState.secondColumn = (PairDecodeState.secondColumn + shift - 1) % shift;
                        output[PairDecodeState.index] = table[PairDecodeState.firstRow * shift + PairDecodeState.firstColumn];
                        output[PairDecodeState.index + 1] = table[PairDecodeState.secondRow * shift + PairDecodeState.secondColumn];
                    } else {
                        output[PairDecodeState.index] = table[PairDecodeState.firstRow * shift + PairDecodeState.secondColumn];
                        output[PairDecodeState.index + 1] = table[PairDecodeState.secondRow * shift + PairDecodeState.firstColumn];
                    }
                    PairDecodeState.index += 2;
                }
            }
            for (int i = 0; i < param; i++)
                output[i] = (char)(output[i] ^ 0x359a);
            return new String(output);
        }
    }

    static void initCipherTables() {
        cipherTableA = new char[]{};
        cipherTableB = new char[]{};
        cipherShift = '\u0007';
    }

    // Strips the leading status byte; with encryption enabled the trailing 8 bytes are dropped as well.
    private byte[] unwrapResponse(byte[] response) {
        if (response != null) {
            counterSeed = (counterState + 107) % 128;
            if (response.length != 0) {
                if (response[0] == -81) {
                    return Arrays.copyOfRange(response, 1, response.length);
                } else {
                    if (response[0] == -112) {
                        if (encryptionEnabled) {
                            counterSeed = (counterState + 119) % 128;
                            return (counterState + 119) % 2 == 0
                                ? Arrays.copyOfRange(response, 0, response.length >>> 119)
                                : Arrays.copyOfRange(response, 1, response.length - 8);
                        } else {
                            return Arrays.copyOfRange(response, 1, response.length);
                        }
                    } else {
                        throw new PICCException(
                            decodeKeyedString(
                                11 - Color.blue(0),
                                "",
                                (byte)(124 - View.MeasureSpec.getMode(0))
                            ).intern()
                                + DESFireStatus.NAMES.get(Byte.valueOf(response[0]))
                        );
                    }
                }
            }
        }
        throw new PICCException(
            decodeKeyedString(
                28 - TextUtils.getCapsMode("", 0, 0),
                "",
                (byte)((ViewConfiguration.getWindowTouchSlop() >> 8) + 7)
            ).intern()
        );
    }

    public byte[] getVersion() {
        counterSeed = (counterState + 21) % 128;
        if ((counterState + 21) % 2 == 0) {
            throw null;
        }
        byte[] command = new byte[]{96};
        byte[] nextCode;

        if (encryptionEnabled) {
            byte[] hash = com.ralvelor.nfclib.CardModules.getCodec().concatAll(command,
                com.ralvelor.nfclib.CardModules.getCodec().intToBytes(counter, 2), response);
            nextCode = processData(hash);
            cryptoSuite.getLogSink().log(LogSink.Level.DEBUG, decodeString("",
                new int[]{},true
            ).intern(), decodeString("",
                new int[]{},false
            ).intern()
                + com.ralvelor.nfclib.CardModules.getCodec().toHex(nextCode));
            hash = SecureChannelBase.getFirstHalf(nextCode);
            command = SecureChannelBase.concat(command, hash);
            counter++;
            counterState = (counterSeed + 7) % 128;
        } else {
            counterState = (counterSeed + 47) % 128;
        }
        byte[] result = unwrapResponse(transceiveApdu(command));
        byte[] command2 = new byte[]{-81};
        result = SecureChannelBase.concat(result,
            unwrapResponse(transceiveApdu(command2)));
        return SecureChannelBase.concat(result,
            unwrapResponse(transceiveApdu(command2)));
    }

    byte[] transceiveApdu(byte[] apdu){
        counterState = (counterSeed + 109) % 128;
        if ((counterSeed + 109) % 2 != 0) {
            CommandMode mode = CommandMode.WRAPPED;
            throw null;
        }

        byte[] response;
        if (commandMode != CommandMode.WRAPPED) {
            response = cryptoSuite.c().transceive(apdu);
            counterSeed = (counterState + 13) % 128;
            return response;
        }

        // Wrap the native command in an ISO 7816-4 APDU (CLA 0x90, P1/P2 zero, Le zero)
        byte[] outer = new byte[]{-112, apdu[0], 0, 0};
        byte[] raw;

        if (apdu.length > 1) {
            raw = com.ralvelor.nfclib.CardModules.getCodec().concatAll(outer, new byte[]{(byte)(apdu.length - 1)},
                Arrays.copyOfRange(apdu, 1, apdu.length), new byte[]{0});

            raw = cryptoSuite.c().transceive(raw);
        } else {
            raw = com.ralvelor.nfclib.CardModules.getCodec().concatAll(outer, new byte[]{0});
            raw = cryptoSuite.c().transceive(raw);
        }
        byte[] statusWord = Arrays.copyOfRange(raw, raw.length - 2, raw.length);
        cryptoSuite.getLogSink().log(LogSink.Level.DEBUG, decodeString("", new int[]{},true).intern(), com.ralvelor.nfclib.CardModules.getCodec().toHex(statusWord));

        if (statusWord[0] == -111 &&
            (statusWord[1] == -112 || statusWord[1] == -81)) {

            return com.ralvelor.nfclib.CardModules.getCodec().concatAll(new byte[]{statusWord[1]}, Arrays.copyOfRange(raw, 0, raw.length - 2));
        }
        response = new byte[]{statusWord[1]};
        counterState = (counterSeed + 9) % 128;
        return response;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
