/*
 * Carries an NTAG 424 DNA TT data file's size, SDM flags and SDM offsets as a mutable bean on top
 * of the fixed file settings; the type is always DATA_FILE and nothing here checks the flags
 * against the offsets.
 */
package com.ralvelor.nfclib.desfire;

/** Settings of an NTAG 424 DNA TT data file, with its secure dynamic messaging (SDM) options. */
public class NTAG424DNATTFileSettings extends MFPDESFireFile.FileSettings {
    /**
     * Starts at 0 until setFileSize is called.
     */
    private int fileSize;
    /**
     * Every flag starts false until its setter runs.
     */
    private boolean sdmEnabled;
    private boolean uidMirroringEnabled;
    private boolean sdmReadCounterEnabled;
    private boolean sdmReadCounterLimitEnabled;
    private boolean sdmEncryptFileDataEnabled;
    private boolean ttStatusEnabled;
    /**
     * Every byte array starts null; the setters store the given array itself and the getters
     * return it, so changing the array afterwards changes these settings too.
     */
    private byte[] sdmAccessRights;
    private byte[] uidOffset;
    private byte[] sdmReadCounterOffset;
    private byte[] piccDataOffset;
    private byte[] ttStatusOffset;
    private byte[] sdmMacInputOffset;
    private byte[] sdmEncryptionOffset;
    private byte[] sdmEncryptionLength;
    private byte[] sdmMacOffset;
    private byte[] sdmReadCounterLimit;

    /**
     * Only the communication mode and access rights are fixed here; the rest is filled in through
     * the setters afterwards.
     */
    public NTAG424DNATTFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
            byte readWriteAccess, byte changeAccess) {
        super(MFPDESFireFile.FileType.DATA_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
    }

    /**
     * The size is a plain int with no range check.
     */
    public int getFileSize() { return fileSize; }
    public void setFileSize(int fileSize) { this.fileSize = fileSize; }
    public boolean isSDMEnabled() { return sdmEnabled; }
    public void setSDMEnabled(boolean enabled) { sdmEnabled = enabled; }
    public boolean isUIDMirroringEnabled() { return uidMirroringEnabled; }
    public void setUIDMirroringEnabled(boolean enabled) { uidMirroringEnabled = enabled; }
    public boolean isSDMReadCounterEnabled() { return sdmReadCounterEnabled; }
    public void setSDMReadCounterEnabled(boolean enabled) { sdmReadCounterEnabled = enabled; }
    public boolean isSDMReadCounterLimitEnabled() { return sdmReadCounterLimitEnabled; }
    public void setSDMReadCounterLimitEnabled(boolean enabled) { sdmReadCounterLimitEnabled = enabled; }
    public boolean isSDMEncryptFileDataEnabled() { return sdmEncryptFileDataEnabled; }
    public void setSDMEncryptFileDataEnabled(boolean enabled) { sdmEncryptFileDataEnabled = enabled; }
    public boolean isTTStatusEnabled() { return ttStatusEnabled; }
    public void setTTStatusEnabled(boolean enabled) { ttStatusEnabled = enabled; }
    /**
     * The SDM access rights are kept as raw bytes, with no length check.
     */
    public byte[] getSdmAccessRights() { return sdmAccessRights; }
    public void setSdmAccessRights(byte[] value) { sdmAccessRights = value; }
    public byte[] getUidOffset() { return uidOffset; }
    public void setUidOffset(byte[] value) { uidOffset = value; }
    public byte[] getSdmReadCounterOffset() { return sdmReadCounterOffset; }
    public void setSdmReadCounterOffset(byte[] value) { sdmReadCounterOffset = value; }
    public byte[] getPiccDataOffset() { return piccDataOffset; }
    public void setPiccDataOffset(byte[] value) { piccDataOffset = value; }
    public byte[] getTtStatusOffset() { return ttStatusOffset; }
    public void setTtStatusOffset(byte[] value) { ttStatusOffset = value; }
    public byte[] getSdmMacInputOffset() { return sdmMacInputOffset; }
    public void setSdmMacInputOffset(byte[] value) { sdmMacInputOffset = value; }
    public byte[] getSdmEncryptionOffset() { return sdmEncryptionOffset; }
    public void setSdmEncryptionOffset(byte[] value) { sdmEncryptionOffset = value; }
    /**
     * Offsets and lengths are raw byte arrays, not numbers, so their byte order and size are up to
     * the caller that sets them.
     */
    public byte[] getSdmEncryptionLength() { return sdmEncryptionLength; }
    public void setSdmEncryptionLength(byte[] value) { sdmEncryptionLength = value; }
    public byte[] getSdmMacOffset() { return sdmMacOffset; }
    public void setSdmMacOffset(byte[] value) { sdmMacOffset = value; }
    public byte[] getSdmReadCounterLimit() { return sdmReadCounterLimit; }
    public void setSdmReadCounterLimit(byte[] value) { sdmReadCounterLimit = value; }
}
