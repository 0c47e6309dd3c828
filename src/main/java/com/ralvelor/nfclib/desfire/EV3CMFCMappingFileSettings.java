package com.ralvelor.nfclib.desfire;

/**
 * This class wraps DESFire EV3 MIFARE Classic mapping file settings.
 */


public class EV3CMFCMappingFileSettings {

    private byte fileOptionByte;

    private boolean mapSectorTrailers;

    private boolean mapDataBlocks;

    private boolean commandRestore;

    private boolean secondaryApplicationIndicator;

    private int restoreSourceFileNo;

    private int fileNumber;

    private boolean updateAccessConditions;

    private  boolean updateKeyA;

    private boolean updateKeyB ;

    /**
     * Set Command RESTORE for the mapping file as
     *  enabled or disabled
     * @param val : <b>true</b>  RESTORE command is enabled
     */
    public void enableCommandRestore(boolean val) {
        this.commandRestore  = val;
        if(val) {
            this.fileOptionByte |= 0x04;
        } else {
            this.fileOptionByte &= ~0x04;
        }
    }

    /**
     * Setting the mapped file to allow for changing the access conditions
     * of the mapped MIFARE Classic sectors.
     * @param val : <b>true</b>  changing access conditions is enabled
     */
    public void enableUpdateAccessConditions(boolean val) {
        ParameterValidator.validateUpdateAccessConditions(this.mapDataBlocks);
        this.updateAccessConditions  = val;
        if(val) {
            this.fileOptionByte |= 0x10;
        } else {
            this.fileOptionByte &= ~0x10;
        }
    }


    /**
     * Enable/Disable modification of MIFARE Classic key A
     * @param val :<b>true</b>  changing Key A is enabled
     */
    public void enableUpdateKeyA(boolean val) {
        ParameterValidator.validateUpdateKeyA(this.mapDataBlocks);

        this.updateKeyA  = val;
        if(val) {
            this.fileOptionByte |= 0x20;
        } else {
            this.fileOptionByte &= ~0x20;
        }
    }

    /**
     * Enable/Disable modification of MIFARE Classic key B
     * @param val :<b>true</b>  changing Key B is enabled
     */
    public void enableUpdateKeyB(boolean val) {
        ParameterValidator.validateUpdateKeyB(this.mapDataBlocks);

        this.updateKeyB  = val;
        if(val) {
            this.fileOptionByte |= 0x08;
        } else {
            this.fileOptionByte &= ~0x08;
        }
    }

    /**
     * Set DESFire EV3 File Number, which will hold mapping details for MIFARE Classic.
     * @param val
     */
    public void setFileNumber(int val) {
        this.fileNumber  = val;
    }

    /**
     * Get File Option Byte
     * @return
     */
    public byte getFileOptionByte() {
        return this.fileOptionByte;
    }

    /**
     * Get fileNumber
     * @return
     */
    public int getFileNumber() {
        return this.fileNumber;
    }

    /**
     * Get restoreSourceFileNo
     * @return
     */
    public int getRestoreSourceFileNo() {
        return this.restoreSourceFileNo;
    }


    /**
     * Get info about command restore set for the mapping file.
     * @return
     */
    public boolean isCommandRestoreEnabled() {
        return this.commandRestore;
    }

    /**
     * Check if update of access conditions of mapped block is enabled
     * @return
     */
    public boolean isUpdateAccessConditionsEnabled() {
        return this.updateAccessConditions;
    }

    /**
     * Check if update of key A of mapped block is enabled.
     * @return
     */
    public boolean isUpdateKeyAEnabled() {
        return this.updateKeyA;
    }

    /**
     * Check if update of key B of mapped block is enabled
     * @return
     */
    public boolean isUpdateKeyBEnabled() {
        return this.updateKeyB;
    }

     /**
     * Check if the file maps MIFARE Classic data blocks
     */
    public boolean isMapDataBlocksEnabled() {
        return this.mapDataBlocks;
    }

    /**
     * Check if the file maps MIFARE Classic sector trailers
     */
    public boolean isMapSectorTrailers() {
        return this.mapSectorTrailers;
    }


     /**
     * Check if the secondary application indicator is enabled
     */
    public boolean isSecondaryApplicationIndicatorEnabled() {
        return this.secondaryApplicationIndicator;
    }

    /**
     * This sets the file type as Sector trailer
     * @param val
     */
    public void setMapSectorTrailers(boolean val) {
        this.mapSectorTrailers  = val;
        if (val) {
            this.mapDataBlocks = false;
            this.fileOptionByte |= 0x01;
        } else {
            this.fileOptionByte &= ~0x01;
        }
    }

    /**
     * This sets the file type as Data block.
     * @param val
     */
    public void setMapDataBlocks(boolean val) {
        this.mapDataBlocks  = val;
        if (val) {
            this.mapSectorTrailers = false;
            this.fileOptionByte &= ~0x01;
        }
    }

    /**
     * This sets File number of file from where data can be restored.
     * @param val
     */

    public void setRestoreSourceFileNo(int val) {
        ParameterValidator.validateForRestoreSourceFileNo(this.commandRestore);
        this.restoreSourceFileNo  = val;
    }

    /**
     * Setting the mapped file for secondary application indicator.
     * @param val
     */

    public void setSecondaryApplicationIndicator(boolean val) {
        this.secondaryApplicationIndicator  = val;
    }

}
