/*
 * Maps file type bytes to FileType values and packs a file's communication mode and four access
 * rights into the three settings bytes the card uses; the two subclasses fix the type to value or
 * transaction MAC file and add their own data. All settings constructors are package-private, so
 * outside code only reads them through the getters.
 */
package com.ralvelor.nfclib.desfire;

/** DESFire file types and settings as the MIFARE Prime commands use them. */
public final class MFPDESFireFile {
    private MFPDESFireFile() {
    }

    public enum FileType {
        DATA_FILE(0x00), BACKUP_FILE(0x01), VALUE_FILE(0x02), LINEAR_RECORD_FILE(0x03), CYCLIC_RECORD_FILE(0x04),
        TRANSACTION_MAC_FILE(0x05);

        /**
         * The byte value the card uses for this type.
         */
        private final int code;

        FileType(int code) {
            this.code = code;
        }

        /** The type of a file type byte, null for an unknown one. */
        public static FileType get(byte code) {
            // The int code is compared with the sign-extended byte, so only bytes 0x00 to 0x05
            // match: 0x03 gives LINEAR_RECORD_FILE, while 0x07 or 0x80 gives null, which callers
            // must handle.
            for (FileType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }
    }

    /** A file's communication mode and access rights (key numbers; 0xE is free access). */
    public static class FileSettings {
        private final FileType fileType;
        private final MFPCard.CommunicationMode communicationMode;
        final byte readAccess;
        final byte writeAccess;
        final byte readWriteAccess;
        final byte changeAccess;

        /**
         * Takes the rights in the order read, write, read-write, change, which differs from the
         * order they are packed in.
         */
        FileSettings(FileType fileType, MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess) {
            this.fileType = fileType;
            this.communicationMode = communicationMode;
            this.readAccess = readAccess;
            this.writeAccess = writeAccess;
            this.readWriteAccess = readWriteAccess;
            this.changeAccess = changeAccess;
        }

        public MFPCard.CommunicationMode getCommunicationMode() {
            return communicationMode;
        }

        public byte getReadAccess() {
            return readAccess;
        }

        public byte getWriteAccess() {
            return writeAccess;
        }

        public byte getReadWriteAccess() {
            return readWriteAccess;
        }

        /** File option (communication mode) and the two access rights bytes. */
        static byte[] toByteArray(FileSettings settings) {
            // Plain and a null mode both give option 0x00.
            byte option = settings.communicationMode == MFPCard.CommunicationMode.Encrypted ? (byte) 0x03
                    : settings.communicationMode == MFPCard.CommunicationMode.MAC ? (byte) 0x01 : 0x00;
            // Each right fills one nibble: read-write high and change low in the first byte, read
            // high and write low in the second; only the low nibble of each right counts. For
            // example read-write 1, change 0, read 0xE, write 1 gives 0x10 and 0xE1.
            return new byte[]{option, (byte) (settings.readWriteAccess << 4 | settings.changeAccess & 0x0F),
                    (byte) (settings.readAccess << 4 | settings.writeAccess & 0x0F)};
        }
    }

    public static class ValueFileSettings extends FileSettings {
        private final boolean getValueEnabled;

        ValueFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, boolean getValueEnabled) {
            super(FileType.VALUE_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.getValueEnabled = getValueEnabled;
        }

        /** GetValue is allowed with free access. */
        public boolean isGetValueEnabled() {
            return getValueEnabled;
        }
    }

    public static class TransactionMACFileSettings extends FileSettings {
        private final MFPCard.KeyType keyType;
        private final byte tmKeyVersion;

        TransactionMACFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                byte readWriteAccess, byte changeAccess, MFPCard.KeyType keyType, byte tmKeyVersion) {
            super(FileType.TRANSACTION_MAC_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.keyType = keyType;
            this.tmKeyVersion = tmKeyVersion;
        }

        public MFPCard.KeyType getKeyType() {
            return keyType;
        }

        public byte getTmKeyVersion() {
            return tmKeyVersion;
        }
    }
}
