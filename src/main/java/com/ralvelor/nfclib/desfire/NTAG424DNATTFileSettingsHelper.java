/*
 * Converts NTAG 424 DNA TT file settings between their byte form and an NTAG424DNATTFileSettings
 * object. The generator takes the given settings bytes and, when SDM is enabled, sets a flag bit,
 * then appends an SDM option byte, the two SDM access-right bytes and the 3-byte offsets that the
 * enabled features call for. The parser walks the same layout in the same order with a moving
 * cursor. In both directions the SDM read-access nibble (high nibble of the second access byte)
 * and the MAC-access nibble (low nibble) decide which offset fields are present.
 */
package com.ralvelor.nfclib.desfire;

import support.XorState;

import android.view.KeyEvent;

import com.ralvelor.nfclib.CardSession;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import java.util.Arrays;

public class NTAG424DNATTFileSettingsHelper {
    private static long key = 6659225069394158583L;
    private static int handlerState;
    private static int exchangeState = 1;

    public static byte[] generateFileSettingBitMapForNTAG424DNATT(byte[] fileSettings, MFPDESFireFile.FileSettings newFileSettings) {
        int i = handlerState + 119;
        exchangeState = i % 128;
        if (i % 2 == 0) {
            ((NTAG424DNATTFileSettings) newFileSettings).isSDMEnabled();
            throw null;
        }
        NTAG424DNATTFileSettings sdmFileSettings = (NTAG424DNATTFileSettings) newFileSettings;
        if (sdmFileSettings.isSDMEnabled()) {
            // Bit 0x40 of the first given byte marks SDM as enabled; parse reads the same bit from
            // byte 1, because its input starts with the file type byte.
            fileSettings[0] = (byte) (fileSettings[0] | 0x40);
            // Feature flags map to fixed bits: UID mirroring 0x80, read counter 0x40, counter
            // limit 0x20, file-data encryption 0x10, TT status 0x08.
            byte sdmAccessRightsByte = 0;
            if (sdmFileSettings.isUIDMirroringEnabled()) {
                sdmAccessRightsByte = (byte) (0 | 128);
            }
            if (sdmFileSettings.isSDMReadCounterEnabled()) {
                sdmAccessRightsByte = (byte) (sdmAccessRightsByte | 64);
            }
            if (sdmFileSettings.isSDMReadCounterLimitEnabled()) {
                sdmAccessRightsByte = (byte) (sdmAccessRightsByte | 32);
            }
            if (sdmFileSettings.isSDMEncryptFileDataEnabled()) {
                sdmAccessRightsByte = (byte) (sdmAccessRightsByte | 16);
            }
            if (sdmFileSettings.isTTStatusEnabled()) {
                sdmAccessRightsByte = (byte) (sdmAccessRightsByte | 8);
            }
            // The option byte is written with bit 0 also set. For example, UID mirroring plus read
            // counter gives 0x80|0x40|0x01 = 0xC1, which is followed by the two SDM access-right
            // bytes.
            fileSettings = CardSession.getCodec().concat(CardSession.getCodec().concat(fileSettings,
                    new byte[]{(byte) (sdmAccessRightsByte | 1)}),
                    sdmFileSettings.getSdmAccessRights());
            // Example: a second access byte of 0xE1 gives read access 14 and MAC access 1. The UID
            // and read-counter offsets are then appended, the PICC data offset is not, and the
            // MAC-related offsets are.
            byte sdmReadAccessRight = (byte) ((sdmFileSettings.getSdmAccessRights()[1] >> 4) & 15);
            if (sdmFileSettings.isUIDMirroringEnabled() && sdmReadAccessRight == 14) {
                fileSettings = CardSession.getCodec().concat(fileSettings, sdmFileSettings.getUidOffset());
            }
            if (sdmFileSettings.isSDMReadCounterEnabled() && sdmReadAccessRight == 14) {
                fileSettings = CardSession.getCodec().concat(fileSettings, sdmFileSettings.getSdmReadCounterOffset());
            }
            // The masked nibble is never negative, so only values 0 to 4 add the PICC data offset;
            // parse uses the matching test of 4 or less.
            if (sdmReadAccessRight >= 0 && sdmReadAccessRight <= 4) {
                fileSettings = CardSession.getCodec().concat(fileSettings, sdmFileSettings.getPiccDataOffset());
                exchangeState = (handlerState + 85) % 128;
            }
            if (sdmFileSettings.isTTStatusEnabled()) {
                int state = handlerState + 95;
                exchangeState = state % 128;
                if (state % 2 == 0) {
                    fileSettings = CardSession.getCodec().concat(new byte[][]{sdmFileSettings.getTtStatusOffset(), fileSettings, null});
                } else {
                    fileSettings = CardSession.getCodec().concat(fileSettings, sdmFileSettings.getTtStatusOffset());
                }
            }
            // A MAC-access nibble of 15 leaves out the MAC input offset, the encryption offset and
            // length, and the MAC offset.
            byte sdmMacAccessRights = (byte) (sdmFileSettings.getSdmAccessRights()[1] & 15);
            if (sdmMacAccessRights != 15) {
                fileSettings = CardSession.getCodec().concat(fileSettings, sdmFileSettings.getSdmMacInputOffset());
            }
            if (sdmMacAccessRights != 15 && sdmFileSettings.isSDMEncryptFileDataEnabled()) {
                byte[] tempFileSettings = CardSession.getCodec().concat(fileSettings, sdmFileSettings.getSdmEncryptionOffset());
                fileSettings = CardSession.getCodec().concat(tempFileSettings, sdmFileSettings.getSdmEncryptionLength());
            }
            if (sdmMacAccessRights != 15) {
                fileSettings = CardSession.getCodec().concat(fileSettings, sdmFileSettings.getSdmMacOffset());
            }
            // The read counter limit is appended last, and parse reads it last without moving its
            // cursor.
            if (sdmFileSettings.isSDMReadCounterLimitEnabled()) {
                fileSettings = CardSession.getCodec().concat(fileSettings, sdmFileSettings.getSdmReadCounterLimit());
            }
        }
        return fileSettings;
    }

    public static NTAG424DNATTFileSettings parse(byte[] fileSettings) {
        handlerState = (exchangeState + 19) % 128;
        // Inputs of fewer than 7 bytes cannot hold the type, option, access-right and 3-byte size
        // fields, so they are rejected. Non-data files return null instead of throwing.
        if (fileSettings == null || fileSettings.length < 7) {
            throw new InvalidResponseLengthException(decryptString("", KeyEvent.keyCodeFromString("") + 1).intern());
        } else if (MFPDESFireFile.FileType.get(fileSettings[0]) != MFPDESFireFile.FileType.DATA_FILE) {
            return null;
        } else {
            // Byte 1 is the option byte; it gives both the communication mode and the SDM flag
            // tested below.
            MFPCard.CommunicationMode communicationMode = MFPCardHelper.getCommunicationModeForFile(fileSettings[1]);
            boolean sdMessageMirroring = false;
            if ((fileSettings[1] & 64) == 64) {
                sdMessageMirroring = true;
            }
            // Byte 3 splits into the read right (high nibble) and the write right (low nibble).
            // Byte 2 is split into two nibbles in the same way for the constructor.
            byte accessRightsByte = fileSettings[3];
            byte areaOneLimit = fileSettings[2];
            // Bytes 4 to 6 hold the file size and are decoded by the session codec.
            int fileSize = CardSession.getCodec().toInt(Arrays.copyOfRange(fileSettings, 4, 7));
            byte readRight = (byte) ((accessRightsByte >> 4) & 15);
            byte writeRight = (byte) (accessRightsByte & 15);
            byte areaPointerByte = (byte) ((areaOneLimit >> 4) & 15);
            byte areaMacByte = (byte) (areaOneLimit & 15);
            NTAG424DNATTFileSettings parsedFileSettings = new NTAG424DNATTFileSettings(communicationMode, readRight, writeRight, areaPointerByte, areaMacByte);
            parsedFileSettings.setFileSize(fileSize);
            parsedFileSettings.setSDMEnabled(sdMessageMirroring);
            // SDM fields are parsed only when the flag is set and bytes beyond the size field
            // exist. Otherwise the object carries only the basic settings, with SDM marked as it
            // was read.
            if (sdMessageMirroring && fileSettings.length > 7) {
                byte sdmFileSettings = fileSettings[7];
                boolean uidMirroringEnabled = false;
                if ((sdmFileSettings & -128) == -128) {
                    handlerState = (exchangeState + 23) % 128;
                    uidMirroringEnabled = true;
                }
                boolean sdmReadCounterEnabled = false;
                if ((sdmFileSettings & 64) == 64) {
                    sdmReadCounterEnabled = true;
                }
                boolean sdmReadCounterLimitEnabled = false;
                if ((sdmFileSettings & 32) == 32) {
                    sdmReadCounterLimitEnabled = true;
                }
                boolean sdmEncryptFileDataEnabled = false;
                if ((sdmFileSettings & 16) == 16) {
                    sdmEncryptFileDataEnabled = true;
                }
                boolean ttStatusEnabled = false;
                if ((sdmFileSettings & 8) == 8) {
                    ttStatusEnabled = true;
                }
                parsedFileSettings.setUIDMirroringEnabled(uidMirroringEnabled);
                parsedFileSettings.setSDMReadCounterEnabled(sdmReadCounterEnabled);
                parsedFileSettings.setSDMReadCounterLimitEnabled(sdmReadCounterLimitEnabled);
                parsedFileSettings.setSDMEncryptFileDataEnabled(sdmEncryptFileDataEnabled);
                parsedFileSettings.setTTStatusEnabled(ttStatusEnabled);
                // Bytes 8 and 9 are the SDM access rights. With exactly 8 bytes of input,
                // copyOfRange pads the missing byte with zero rather than throwing.
                byte[] sdmAccessRights = Arrays.copyOfRange(fileSettings, 8, 10);
                parsedFileSettings.setSdmAccessRights(sdmAccessRights);
                byte sdmReadAccessRight = (byte) ((sdmAccessRights[1] >> 4) & 15);
                byte sdmMacAccessRights = (byte) (sdmAccessRights[1] & 15);
                // The cursor starts after the 10 fixed bytes, and each present 3-byte field
                // advances it. Example: read access 14, UID and counter enabled, and MAC access 15
                // place the UID offset at 10..12, the counter offset at 13..15, and end at 16.
                int bytesParsedCount = 10;
                if (uidMirroringEnabled) {
                    int state = handlerState + 19;
                    exchangeState = state % 128;
                    if (state % 2 == 0 ? sdmReadAccessRight == 19 : sdmReadAccessRight == 14) {
                        // The end index is fixed at 13 because the UID offset is always the first
                        // variable field, so the cursor is still 10 here.
                        parsedFileSettings.setUidOffset(Arrays.copyOfRange(fileSettings, bytesParsedCount, 13));
                        bytesParsedCount = 13;
                    }
                }
                if (sdmReadCounterEnabled) {
                    handlerState = (exchangeState + 49) % 128;
                    if (sdmReadAccessRight == 14) {
                        parsedFileSettings.setSdmReadCounterOffset(Arrays.copyOfRange(fileSettings, bytesParsedCount, bytesParsedCount + 3));
                        bytesParsedCount += 3;
                        handlerState = (exchangeState + 97) % 128;
                    }
                }
                if (sdmReadAccessRight <= 4) {
                    parsedFileSettings.setPiccDataOffset(Arrays.copyOfRange(fileSettings, bytesParsedCount, bytesParsedCount + 3));
                    bytesParsedCount += 3;
                }
                if (ttStatusEnabled) {
                    // The TT status offset follows any PICC data offset, matching the order used
                    // by the generator.
                    parsedFileSettings.setTtStatusOffset(Arrays.copyOfRange(fileSettings, bytesParsedCount, bytesParsedCount + 3));
                    bytesParsedCount += 3;
                }
                if (sdmMacAccessRights != 15) {
                    handlerState = (exchangeState + 55) % 128;
                    parsedFileSettings.setSdmMacInputOffset(Arrays.copyOfRange(fileSettings, bytesParsedCount, bytesParsedCount + 3));
                    bytesParsedCount += 3;
                    // The encryption offset and length sit between the MAC input offset and the
                    // MAC offset, and only when MAC access is not 15.
                    if (sdmEncryptFileDataEnabled) {
                        handlerState = (exchangeState + 69) % 128;
                        parsedFileSettings.setSdmEncryptionOffset(Arrays.copyOfRange(fileSettings, bytesParsedCount, bytesParsedCount + 3));
                        bytesParsedCount += 3;
                        parsedFileSettings.setSdmEncryptionLength(Arrays.copyOfRange(fileSettings, bytesParsedCount, bytesParsedCount + 3));
                        bytesParsedCount += 3;
                    }
                    parsedFileSettings.setSdmMacOffset(Arrays.copyOfRange(fileSettings, bytesParsedCount, bytesParsedCount + 3));
                    bytesParsedCount += 3;
                    handlerState = (exchangeState + 107) % 128;
                }
                if (sdmReadCounterLimitEnabled) {
                    parsedFileSettings.setSdmReadCounterLimit(Arrays.copyOfRange(fileSettings, bytesParsedCount, bytesParsedCount + 3));
                }
            }
            return parsedFileSettings;
        }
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
                    // Each character from index 4 onward is XORed with one of the first four
                    // characters (index mod 4) and with its position times the key. The first four
                    // characters are then dropped from the result.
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
