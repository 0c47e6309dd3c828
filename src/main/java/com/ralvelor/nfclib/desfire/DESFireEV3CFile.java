/*
 * Builds the settings objects used to describe value, data, record and transaction-MAC files, and
 * turns each one into a command byte array. Every toByteArray starts from
 * EV3FileSettings.toByteArray, appends the fields for its file type, and then ORs flag bits into
 * byte 0 of the result. All of the nested serializers except the transaction-MAC one share the
 * static codec mUtility. That codec is assigned whenever any EV3CFileSettings is constructed, so
 * it is already set by the time a serializer receives an instance.
 */
package com.ralvelor.nfclib.desfire;

import util.Codec;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CardSession;
import com.ralvelor.nfclib.exceptions.UsageException;

public class DESFireEV3CFile extends DESFireEV3File {

    /**
     * Shared by every nested class in this file and overwritten on each settings construction, so
     * all instances use whichever codec CardSession returned last.
     */
    private static Codec mUtility;

    /**
     * Data-file settings whose file type is fixed to DataBackup; the serialized layout is the same
     * as for standard files except that the SDM bit is never set.
     */
    public static class BackupEV3CDataFileSettings extends EV3CDataFileSettings {
        public BackupEV3CDataFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                          int fileSize) {
            // A count of 0 and null rights mean the inherited serializer leaves the 0x80
            // additional-access bit clear.
            super(EV3FileType.DataBackup, commType, readWrite, change, read, write, fileSize, (byte) 0, null);
        }

        public BackupEV3CDataFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                          int fileSize, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(EV3FileType.DataBackup, commType, readWrite, change, read, write, fileSize, numberOfAdditionalAccessConditions,
                    numberOfAdditionalAccessRights);
        }

        /**
         * Reuses the data-file encoding (base settings plus a 3-byte size) and then adds 0x20 to
         * byte 0 for MIFARE Classic file-level support, e.g. a first byte of 0x03 becomes 0x23.
         */
        public static byte[] toByteArray(BackupEV3CDataFileSettings bckDataFileSettings) {
            byte[] fileSettings = EV3CDataFileSettings.toByteArray(bckDataFileSettings);

            // This flag is inherited from EV3CDataFileSettings and stays false unless
            // setMifareClassicFileLevelSupport was called.
            if (bckDataFileSettings.mifareClassicFileLevelSupport) {
                fileSettings[0] = (byte) (fileSettings[0] | 0x20);
            }

            return fileSettings;
        }
    }

    /**
     * Data-file settings whose file type is fixed to DataStandard; unlike the backup variant, its
     * serializer can also mark SDM as enabled.
     */
    public static class StdEV3CDataFileSettings extends EV3CDataFileSettings {
        public StdEV3CDataFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                       int fileSize) {
            super(EV3FileType.DataStandard, commType, readWrite, change, read, write, fileSize, (byte) 0, null);
        }

        public StdEV3CDataFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                       int fileSize, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(EV3FileType.DataStandard, commType, readWrite, change, read, write, fileSize, numberOfAdditionalAccessConditions,
                    numberOfAdditionalAccessRights);
        }

        /**
         * Only the isSDMEnabled flag from the SDM group affects the output, as bit 0x40; the SDM
         * offsets, lengths and rights held by the object are not appended by this method.
         */
        public static byte[] toByteArray(StdEV3CDataFileSettings stdDataFileSettings) {
            byte[] fileSettings = EV3CDataFileSettings.toByteArray(stdDataFileSettings);

            if (stdDataFileSettings.mifareClassicFileLevelSupport) {
                fileSettings[0] = (byte) (fileSettings[0] | 0x20);
            }

            // The flags combine by OR, so with both options set a first byte of 0x00 becomes 0x60.
            if (stdDataFileSettings.isSDMEnabled) {
                fileSettings[0] = (byte) (fileSettings[0] | 0x40);
            }

            return fileSettings;
        }
    }

    /**
     * Common parent of the file-type settings in this file; its only extra job beyond
     * EV3FileSettings is to load the shared codec.
     */
    public abstract static class EV3CFileSettings extends EV3FileSettings {
        EV3CFileSettings(EV3FileType fileType, IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write) {
            super(fileType, commType, readWrite, change, read, write);
            // This assignment must run before any static toByteArray that uses mUtility;
            // constructing the instance that gets passed in guarantees it.
            mUtility = CardSession.getCodec();
        }
    }

    /**
     * Settings for a value file: the limits, the initial value and two option flags, plus the
     * optional additional access rights.
     */
    public static class ValueFileSettings extends EV3CFileSettings {
        final int lowerLimit;
        final int upperLimit;
        final int initialValue;
        final boolean limitedCreditValueEnabled;
        final boolean getFreeValueEnabled;
        final byte numberOfAdditionalAccessConditions;
        final byte[] numberOfAdditionalAccessRights;
        /**
         * Unlike the other fields, this one is mutable; it defaults to false and is set through
         * setMifareClassicFileLevelSupport.
         */
        boolean mifareClassicFileLevelSupport;

        public ValueFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write, int lowerLimit,
                                 int upperLimit, int initialValue, boolean limitedCreditValueEnabled, boolean getFreeValueEnabled) {
            super(EV3FileType.Value, commType, readWrite, change, read, write);

            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.limitedCreditValueEnabled = limitedCreditValueEnabled;
            this.initialValue = initialValue;
            this.getFreeValueEnabled = getFreeValueEnabled;
            // The short constructor means no additional access rights, so serialization will not
            // set bit 0x80.
            this.numberOfAdditionalAccessConditions = 0;
            this.numberOfAdditionalAccessRights = null;
        }

        public ValueFileSettings(
                IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write, int lowerLimit, int upperLimit,
                int initialValue, boolean limitedCreditValueEnabled, boolean getFreeValueEnabled,
                byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(EV3FileType.Value, commType, readWrite, change, read, write);

            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.limitedCreditValueEnabled = limitedCreditValueEnabled;
            this.initialValue = initialValue;
            this.getFreeValueEnabled = getFreeValueEnabled;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
        }

        public int getInitialValue() {
            return initialValue;
        }

        public int getLowerLimit() {
            return lowerLimit;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            return numberOfAdditionalAccessRights;
        }

        public int getUpperLimit() {
            return upperLimit;
        }

        public boolean isGetFreeValueEnabled() {
            return getFreeValueEnabled;
        }

        public boolean isLimitedCreditValueEnabled() {
            return limitedCreditValueEnabled;
        }

        public boolean isMifareClassicFileLevelSupportEnabled() {
            return mifareClassicFileLevelSupport;
        }

        public void setMifareClassicFileLevelSupport(boolean mifareClassicFileLevelSupport) {
            this.mifareClassicFileLevelSupport = mifareClassicFileLevelSupport;
        }

        /**
         * Output layout is the base settings, then lower limit, upper limit and initial value as 4
         * bytes each, then one options byte. Bit 0x01 marks limited credit and bit 0x02 marks free
         * get-value, so enabling both gives an options byte of 0x03.
         */
        public static byte[] toByteArray(ValueFileSettings fileSettings) {
            int optionsByte = 0;

            if (fileSettings.limitedCreditValueEnabled) {
                optionsByte |= 0x01;
            }

            if (fileSettings.getFreeValueEnabled) {
                optionsByte |= 0x02;
            }

            byte[] cmdData = mUtility.concat(EV3FileSettings.toByteArray(fileSettings),
                    mUtility.intToBytes(fileSettings.lowerLimit, 4),
                    mUtility.intToBytes(fileSettings.upperLimit, 4),
                    mUtility.intToBytes(fileSettings.initialValue, 4),
                    new byte[]{(byte) optionsByte}
            );

            // The 0x80 bit depends only on whether the rights array is non-null, not on the count;
            // an empty non-null array still sets it.
            if (fileSettings.numberOfAdditionalAccessRights != null) {
                cmdData[0] = (byte) (cmdData[0] | 0x80);
            }

            // With both the rights and the classic-support flags set, a first byte of 0x01 becomes
            // 0xA1.
            if (fileSettings.mifareClassicFileLevelSupport) {
                cmdData[0] = (byte) (cmdData[0] | 0x20);
            }

            return cmdData;
        }
    }

    /**
     * Settings for standard and backup data files: the size, optional additional access rights,
     * and a group of SDM values kept for callers.
     */
    public static class EV3CDataFileSettings extends EV3CFileSettings {

        final int fileSize;
        final byte numberOfAdditionalAccessConditions;
        final byte[] numberOfAdditionalAccessRights;
        boolean mifareClassicFileLevelSupport;

        /********************Additions related to SDM*************************/
        boolean isSDMEnabled;
        /**
         * These SDM fields are plain holders with default false or null values; within this file,
         * only isSDMEnabled is read, by StdEV3CDataFileSettings.toByteArray.
         */
        boolean isSDMEncryptFileDataEnabled;
        boolean isUIDMirroringEnabled;
        boolean isSDMReadCounterEnabled;
        boolean isSDMReadCounterLimitEnabled;
        byte[] piccDataOffset;
        byte[] sdmAccessRights;
        byte[] uidOffset;
        byte[] sdmReadCounterOffset;
        byte[] sdmEncryptionOffset;
        byte[] sdmEncryptionLength;
        byte[] sdmMacInputOffset;
        byte[] sdmMacOffset;
        byte[] sdmReadCounterLimit;
        /********************Additions related to SDM*************************/

        EV3CDataFileSettings(EV3FileType fileType, IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                             int fileSize, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(fileType, commType, readWrite, change, read, write);

            this.fileSize = fileSize;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
        }

        public int getFileSize() {
            return fileSize;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            return numberOfAdditionalAccessRights;
        }

        public boolean isMifareClassicFileLevelSupportEnabled() {
            return mifareClassicFileLevelSupport;
        }

        public void setMifareClassicFileLevelSupport(boolean mifareClassicFileLevelSupport) {
            this.mifareClassicFileLevelSupport = mifareClassicFileLevelSupport;
        }

        /**
         * Appends the file size as 3 bytes after the base settings, so only sizes below 16777216
         * fit in the field.
         */
        public static byte[] toByteArray(EV3CDataFileSettings fileSettings) {
            byte[] cmdData = mUtility.concat(EV3FileSettings.toByteArray(fileSettings),
                    mUtility.intToBytes(fileSettings.fileSize, 3)
            );

            // As in the value-file encoder, the bit depends only on the rights array being
            // non-null.
            if (fileSettings.numberOfAdditionalAccessRights != null) {
                cmdData[0] = (byte) (cmdData[0] | 0x80);
            }

            return cmdData;
        }

        /*****************Getters and setters related to SDM ************************************/
        public boolean isSDMEnabled() {
            return isSDMEnabled;
        }

        public void setSDMEnabled(boolean SDMEnabled) {
            isSDMEnabled = SDMEnabled;
        }

        public boolean isSDMEncryptFileDataEnabled() {
            return isSDMEncryptFileDataEnabled;
        }

        public void setSDMEncryptFileDataEnabled(boolean SDMEncryptFileDataEnabled) {
            isSDMEncryptFileDataEnabled = SDMEncryptFileDataEnabled;
        }

        public boolean isUIDMirroringEnabled() {
            return isUIDMirroringEnabled;
        }

        public void setUIDMirroringEnabled(boolean UIDMirroringEnabled) {
            isUIDMirroringEnabled = UIDMirroringEnabled;
        }

        public boolean isSDMReadCounterEnabled() {
            return isSDMReadCounterEnabled;
        }

        public void setSDMReadCounterEnabled(boolean SDMReadCounterEnabled) {
            isSDMReadCounterEnabled = SDMReadCounterEnabled;
        }

        public boolean isSDMReadCounterLimitEnabled() {
            return isSDMReadCounterLimitEnabled;
        }

        public void setSDMReadCounterLimitEnabled(boolean SDMReadCounterLimitEnabled) {
            isSDMReadCounterLimitEnabled = SDMReadCounterLimitEnabled;
        }

        public byte[] getPiccDataOffset() {
            return piccDataOffset;
        }

        public void setPiccDataOffset(byte[] piccDataOffset) {
            this.piccDataOffset = piccDataOffset;
        }

        public byte[] getSdmAccessRights() {
            return sdmAccessRights;
        }

        public void setSdmAccessRights(byte[] sdmAccessRights) {
            this.sdmAccessRights = sdmAccessRights;
        }

        public byte[] getUidOffset() {
            return uidOffset;
        }

        public void setUidOffset(byte[] uidOffset) {
            this.uidOffset = uidOffset;
        }

        public byte[] getSdmReadCounterOffset() {
            return sdmReadCounterOffset;
        }

        public void setSdmReadCounterOffset(byte[] sdmReadCounterOffset) {
            this.sdmReadCounterOffset = sdmReadCounterOffset;
        }

        public byte[] getSdmEncryptionOffset() {
            return sdmEncryptionOffset;
        }

        public void setSdmEncryptionOffset(byte[] sdmEncryptionOffset) {
            this.sdmEncryptionOffset = sdmEncryptionOffset;
        }

        public byte[] getSdmEncryptionLength() {
            return sdmEncryptionLength;
        }

        public void setSdmEncryptionLength(byte[] sdmEncryptionLength) {
            this.sdmEncryptionLength = sdmEncryptionLength;
        }

        public byte[] getSdmMacInputOffset() {
            return sdmMacInputOffset;
        }

        public void setSdmMacInputOffset(byte[] sdmMacInputOffset) {
            this.sdmMacInputOffset = sdmMacInputOffset;
        }

        public byte[] getSdmMacOffset() {
            return sdmMacOffset;
        }

        public void setSdmMacOffset(byte[] sdmMacOffset) {
            this.sdmMacOffset = sdmMacOffset;
        }

        public byte[] getSdmReadCounterLimit() {
            return sdmReadCounterLimit;
        }

        public void setSdmReadCounterLimit(byte[] sdmReadCounterLimit) {
            this.sdmReadCounterLimit = sdmReadCounterLimit;
        }

        /*****************Getters and setters related to SDM ************************************/
    }

    /**
     * Shared base for linear and cyclic record files; currentNumberOfRecords is kept for reading
     * back, but it is not written by toByteArray.
     */
    public static class RecordFileSettings extends EV3CFileSettings {
        final int recordSize;
        final int maxNumberOfRecords;
        final int currentNumberOfRecords;
        final byte numberOfAdditionalAccessConditions;
        final byte[] numberOfAdditionalAccessRights;

        RecordFileSettings(EV3FileType fileType, IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                           int recordSize, int maxNumberOfRecords, int currentNumberOfRecords, byte numberOfAdditionalAccessConditions,
                           byte[] numberOfAdditionalAccessRights) {
            super(fileType, commType, readWrite, change, read, write);

            this.recordSize = recordSize;
            this.maxNumberOfRecords = maxNumberOfRecords;
            this.currentNumberOfRecords = currentNumberOfRecords;
            this.numberOfAdditionalAccessConditions = numberOfAdditionalAccessConditions;
            this.numberOfAdditionalAccessRights = numberOfAdditionalAccessRights;
        }

        public int getCurrentNumberOfRecords() {
            return currentNumberOfRecords;
        }

        public int getMaxNumberOfRecords() {
            return maxNumberOfRecords;
        }

        public byte getNumberOfAdditionalAccessConditions() {
            return numberOfAdditionalAccessConditions;
        }

        public byte[] getNumberOfAdditionalAccessRights() {
            return numberOfAdditionalAccessRights;
        }

        public int getRecordSize() {
            return recordSize;
        }

        /**
         * Output layout is the base settings, then the record size as 3 bytes, then the maximum
         * number of records as 3 bytes. For example, a record size of 32 and a maximum of 10 add
         * six bytes after the base settings.
         */
        public static byte[] toByteArray(RecordFileSettings fileSettings) {
            byte[] cmdData = mUtility.concat(EV3FileSettings.toByteArray(fileSettings), mUtility.intToBytes(fileSettings.recordSize, 3), mUtility
                    .intToBytes(fileSettings.maxNumberOfRecords, 3)
            );

            if (fileSettings.numberOfAdditionalAccessRights != null) {
                cmdData[0] = (byte) (cmdData[0] | 0x80);
            }

            return cmdData;
        }
    }

    public static class LinearRecordFileSettings extends RecordFileSettings {
        public LinearRecordFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                        int recordSize, int maxNumberOfRecords, int currentNumberOfRecords) {
            super(EV3FileType.RecordLinear, commType, readWrite, change, read, write, recordSize, maxNumberOfRecords, currentNumberOfRecords, (byte) 0, null);
        }

        public LinearRecordFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                        int recordSize, int maxNumberOfRecords, int currentNumberOfRecords, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(EV3FileType.RecordLinear, commType, readWrite, change, read, write, recordSize, maxNumberOfRecords, currentNumberOfRecords, numberOfAdditionalAccessConditions, numberOfAdditionalAccessRights);
        }

        /**
         * Delegates to DESFireFile.RecordFileSettings and takes that type as its parameter, not
         * the RecordFileSettings declared in this file.
         */
        public static byte[] toByteArray(DESFireFile.RecordFileSettings fileSettings) {
            return DESFireFile.RecordFileSettings.toByteArray(fileSettings);
        }
    }

    public static class CyclicRecordFileSettings extends RecordFileSettings {
        public CyclicRecordFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                        int recordSize, int maxNumberOfRecords, int currentNumberOfRecords) {
            super(EV3FileType.RecordCyclic, commType, readWrite, change, read, write, recordSize, maxNumberOfRecords, currentNumberOfRecords, (byte) 0, null);
        }

        public CyclicRecordFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                        int recordSize, int maxNumberOfRecords, int currentNumberOfRecords, byte numberOfAdditionalAccessConditions, byte[] numberOfAdditionalAccessRights) {
            super(EV3FileType.RecordCyclic, commType, readWrite, change, read, write, recordSize, maxNumberOfRecords, currentNumberOfRecords, numberOfAdditionalAccessConditions, numberOfAdditionalAccessRights);
        }

        /**
         * Simply forwards to this file's RecordFileSettings encoder, so cyclic files serialize
         * exactly like the base record layout.
         */
        public static byte[] toByteArray(DESFireEV3CFile.RecordFileSettings fileSettings) {
            return DESFireEV3CFile.RecordFileSettings.toByteArray(fileSettings);
        }
    }

    /**
     * Settings for a transaction-MAC file: a key option, the key bytes, a key version, and a TMC
     * limit held outside the serialized form.
     */
    public static class EV3CTransactionMacFileSettings extends EV3CFileSettings {
        private static int charShift = 189;
        // control-flow counters
        private static int flowCounter;
        private static int flowIndex = 1;

        /**
         * The key defaults to an empty array in the short constructor, so serialization then
         * places the option byte directly before the version byte.
         */
        byte mTmKeyOption;
        byte mTmKeyVersion;
        byte[] mKey;

        /**
         * Set only through the setters below; toByteArray does not include it.
         */
        private byte[] tmcLimit;
        private boolean isTMCLimitEnabled;

        /**
         * Builds a string of the given length by adding delta to each source character and
         * subtracting charShift, then rotating left by rotation positions and optionally
         * reversing. It holds text.CipherState.lock because the loop index and scratch values live
         * in shared static fields.
         */
        private static String decodeString(int delta, int rotation, int length, String data, boolean reverse) {
            char[] source = data != null ? data.toCharArray() : null;
            synchronized (text.CipherState.lock) {
                char[] result = new char[length];
                text.CipherState.index = 0;
                while (text.CipherState.index < length) {
                    text.CipherState.current = source[text.CipherState.index];
                    result[text.CipherState.index] = (char) (text.CipherState.current + delta);
                    result[text.CipherState.index] -= charShift;
                    text.CipherState.index++;
                }
                if (rotation > 0) {
                    text.CipherState.offset = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - text.CipherState.offset, text.CipherState.offset);
                    System.arraycopy(copy, text.CipherState.offset, result, 0, length - text.CipherState.offset);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    text.CipherState.index = 0;
                    while (text.CipherState.index < length) {
                        reversed[text.CipherState.index] = result[length - text.CipherState.index - 1];
                        text.CipherState.index++;
                    }
                    result = reversed;
                }
                return new String(result);
            }
        }

        /**
         * Output layout is the base settings, then the key option byte, the key bytes and the key
         * version byte; with a 16-byte key, that is 18 bytes after the base settings.
         */
        public static byte[] toByteArray(EV3CTransactionMacFileSettings fileSet) {
            flowIndex = (flowCounter + 73) % 128;
            byte[] withOption = CardSession.getCodec().concat(EV3FileSettings.toByteArray(fileSet), new byte[]{fileSet.mTmKeyOption});
            Codec codec = CardSession.getCodec();
            byte[] keyVersion = {fileSet.mTmKeyVersion};
            byte[] cmdData = codec.concat(withOption, fileSet.mKey, keyVersion);
            int step = flowCounter + 45;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                int trap = 17 / 0;
            }
            return cmdData;
        }

        /**
         * Used when no key is supplied; mKey becomes an empty array rather than null, so concat
         * still receives an array.
         */
        public EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                              byte tmKeyOption, byte tmKeyVersion) {
            super(EV3FileType.TransactionMac, commType, readWrite, change, read, write);
            mTmKeyOption = tmKeyOption;
            mTmKeyVersion = tmKeyVersion;
            mKey = new byte[0];
        }

        public EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType commType, byte readWrite, byte change, byte read, byte write,
                                              byte tmKeyOption, byte[] tmKey, byte tmKeyVersion) {
            super(EV3FileType.TransactionMac, commType, readWrite, change, read, write);
            mTmKeyOption = tmKeyOption;
            mTmKeyVersion = tmKeyVersion;
            mKey = tmKey;

            // A null key is rejected with UsageException after the fields have already been
            // assigned, so no usable instance escapes.
            if (tmKey == null) {
                throw new UsageException(decodeString(KeyEvent.keyCodeFromString("") + 282,
                        25 - (ViewConfiguration.getEdgeSlop() >> 16), -16777164 - Color.rgb(0, 0, 0),
                        "",
                        true).intern());
            }
        }

        public byte[] getTmcLimit() {
            int counter = flowCounter;
            byte[] limit = this.tmcLimit;
            flowIndex = (counter + 55) % 128;
            return limit;
        }

        public boolean isTMCLimitEnabled() {
            int index = flowIndex;
            int step = index + 87;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            boolean enabled = isTMCLimitEnabled;
            index += 79;
            flowCounter = index % 128;
            return enabled;
        }

        public void setTMCLimitEnabled(boolean TMCLimitEnabled) {
            int counter = flowCounter;
            isTMCLimitEnabled = TMCLimitEnabled;
            flowIndex = (counter + 93) % 128;
        }

        public void setTmcLimit(byte[] tmcLimit) {
            int counter = flowCounter;
            int step = counter + 85;
            flowIndex = step % 128;
            int parity = step % 2;
            this.tmcLimit = tmcLimit;
            if (parity == 0) {
                int trap = 94 / 0;
            }
            counter += 51;
            flowIndex = counter % 128;
        }
    }
}
