/*
 * Reads a file's data with at most two read commands, because one read is limited to 239 bytes in
 * an authenticated session and 247 bytes otherwise. When the requested length is above the limit,
 * or is 0, the first read takes the full limit at the given offset and the second starts right
 * after it. The results are concatenated in order. The session state comes from the
 * secure-messaging manager, and each read runs through the shared command controller. Both methods
 * follow this scheme and differ only in the arguments passed to each read command.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

class NTAG424DNATTHelper {
    private static final String TAG = "";
    private final int MAX_READ_LENGTH_WITH_AUTH = 239;
    private final int MAX_READ_LENGTH_WITHOUT_AUTH = 247;


    NTAG424DNATTHelper(CardSession session) {
    }

    public byte[] readDataHelper(int fileNo, int length, int offset, NTAG424DNATTFileSettings commMode) {
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] toReturn = null;
        // Example: length 300 while authenticated reads 239 bytes at offset, then 61 bytes at
        // offset+239. Length 0 reads 239 then 16, for 255 bytes; unauthenticated it reads 247 then
        // 8, also 255.
        if (authenticated && (length > MAX_READ_LENGTH_WITH_AUTH || length == 0)) {
            // First read is 239 bytes; the second takes the rest, or 16 bytes when no length was given.
            int bytesReadLength = MAX_READ_LENGTH_WITH_AUTH;
            int currentOffset = offset;
            int readCount = 0;
            // The loop always runs exactly twice, so no request is split into more than two reads.
            while (readCount < 2) {
                byte[] result = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, currentOffset, bytesReadLength, commMode));
                toReturn = CardSession.getCodec().concat(toReturn, result);
                // Only the second read uses this length; the first always uses the full limit.
                bytesReadLength = length != 0 ? length - MAX_READ_LENGTH_WITH_AUTH : 16;
                readCount++;
                // The second offset is computed from the original offset, not accumulated, which
                // is correct because there are only two reads.
                currentOffset = offset + MAX_READ_LENGTH_WITH_AUTH;
            }
        } else if (!authenticated && (length > MAX_READ_LENGTH_WITHOUT_AUTH || length == 0)) {
            // First read is 247 bytes; the second takes the rest, or 8 bytes when no length was given.
            int bytesReadLength2 = MAX_READ_LENGTH_WITHOUT_AUTH;
            int currentOffset2 = offset;
            int readCount2 = 0;
            while (readCount2 < 2) {
                byte[] result2 = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, currentOffset2, bytesReadLength2, commMode));
                toReturn = CardSession.getCodec().concat(toReturn, result2);
                bytesReadLength2 = length != 0 ? length - MAX_READ_LENGTH_WITHOUT_AUTH : 8;
                readCount2++;
                currentOffset2 = offset + MAX_READ_LENGTH_WITHOUT_AUTH;
            }
        } else {
            // Lengths from 1 up to the limit need one read at the caller's offset and length.
            toReturn = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, commMode));
        }
        return toReturn;
    }

    /**
     * Same split as readDataHelper, but each read carries the overriding communication mode, the
     * read and write access rights and the key number, instead of a settings object.
     */
    public byte[] readDataWithCommModeAndAccessRightsHelper(int fileNo, int length, int offset, MFPCard.CommunicationMode overridingCommMode, byte read, byte write, int overridenKeyNo) {
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] toReturn = null;
        if (authenticated && (length > MAX_READ_LENGTH_WITH_AUTH || length == 0)) {
            // First read is 239 bytes; the second takes the rest, or 16 bytes when no length was given.
            int bytesReadLength = MAX_READ_LENGTH_WITH_AUTH;
            int currentOffset = offset;
            int readCount = 0;
            while (readCount < 2) {
                byte[] result = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, currentOffset, bytesReadLength, overridingCommMode, read, write, overridenKeyNo));
                toReturn = CardSession.getCodec().concat(toReturn, result);
                bytesReadLength = length != 0 ? length - MAX_READ_LENGTH_WITH_AUTH : 16;
                readCount++;
                currentOffset = offset + MAX_READ_LENGTH_WITH_AUTH;
            }
        } else if (!authenticated && (length > MAX_READ_LENGTH_WITHOUT_AUTH || length == 0)) {
            // First read is 247 bytes; the second takes the rest, or 8 bytes when no length was given.
            int bytesReadLength2 = MAX_READ_LENGTH_WITHOUT_AUTH;
            int currentOffset2 = offset;
            int readCount2 = 0;
            while (readCount2 < 2) {
                byte[] result2 = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, currentOffset2, bytesReadLength2, overridingCommMode, read, write, overridenKeyNo));
                toReturn = CardSession.getCodec().concat(toReturn, result2);
                bytesReadLength2 = length != 0 ? length - MAX_READ_LENGTH_WITHOUT_AUTH : 8;
                readCount2++;
                currentOffset2 = offset + MAX_READ_LENGTH_WITHOUT_AUTH;
            }
        } else {
            // Single read when the length fits within the current limit, passing the same
            // overrides.
            toReturn = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, overridingCommMode, read, write, overridenKeyNo));
        }
        return toReturn;
    }
}
