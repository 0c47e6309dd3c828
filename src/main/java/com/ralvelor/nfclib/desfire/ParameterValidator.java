/*
 * Throws UsageException for out-of-range command arguments and for settings changes that the
 * target file's kind does not allow; each method returns normally when the argument passes.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.UsageException;

/** Checks of command and settings arguments. */
final class ParameterValidator {
    private ParameterValidator() {
    }

    /**
     * Accepts 0 to 13; as a signed byte, 0x80 to 0xFF read as negative and are rejected too.
     */
    static void validateGetKeyVersionKeyNumber(byte keyNumber) {
        if (keyNumber < 0 || keyNumber > 13) {
            throw new UsageException("Key number must be 0 to 13");
        }
    }

    static void validateReadDataParamsWithFileSettings(byte fileNumber, int offset, int length,
            MFPDESFireFile.FileSettings settings) {
        if (settings == null) {
            throw new UsageException("File settings are missing");
        }
        // Checks the settings' communication mode together with the numbers, passing 0 for the
        // card version.
        validateReadDataParams(settings.getCommunicationMode(), fileNumber, offset, length, 0);
    }

    static void validateReadDataParams(MFPCard.CommunicationMode commMode, byte fileNumber, int offset, int length,
            int cardVersion) {
        if (commMode == null) {
            throw new UsageException("Communication mode is missing");
        }
        // File numbers run 0 to 31, so 0x20 fails.
        if (fileNumber < 0 || fileNumber > 31) {
            throw new UsageException("File number must be 0 to 31");
        }
        // Zero is allowed for both, such as length 0 for a whole-file read.
        if (offset < 0 || length < 0) {
            throw new UsageException("Offset and length must not be negative");
        }
    }

    static void validateBlockNumber(int blockNumber) {
        // Takes 0 to 255 inclusive; 256 or -1 fail.
        if (blockNumber < 0 || blockNumber > 255) {
            throw new UsageException("MIFARE Classic block number must be 0 to 255");
        }
    }

    /** Access conditions are kept in sector trailers, so a file mapping data blocks can't update them. */
    static void validateUpdateAccessConditions(boolean mapDataBlocks) {
        if (mapDataBlocks) {
            throw new UsageException("Access conditions can only be updated in a file mapping sector trailers");
        }
    }

    /**
     * Same rule as for access conditions: key A lives in the sector trailer.
     */
    static void validateUpdateKeyA(boolean mapDataBlocks) {
        if (mapDataBlocks) {
            throw new UsageException("Key A can only be updated in a file mapping sector trailers");
        }
    }

    static void validateUpdateKeyB(boolean mapDataBlocks) {
        if (mapDataBlocks) {
            throw new UsageException("Key B can only be updated in a file mapping sector trailers");
        }
    }

    static void validateForRestoreSourceFileNo(boolean commandRestore) {
        // Passes only when the RESTORE command is enabled.
        if (!commandRestore) {
            throw new UsageException("A restore source file needs the RESTORE command enabled");
        }
    }
}
