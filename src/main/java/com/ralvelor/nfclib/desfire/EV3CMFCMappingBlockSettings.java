package com.ralvelor.nfclib.desfire;

/**
 * This class wraps DESFire EV3 MIFARE Classic mapping block settings.
 */

public class EV3CMFCMappingBlockSettings {


    private int blockNumber;

    private byte blockOption;

    private boolean  mapMIFAREClassicBlock ;

    private boolean restrictMFCUpdateOperations ;

    private boolean updateMFCAccessConditions;

    private boolean updateMFCKeyA;

    private boolean updateMFCKeyB;

    /**
     * Enable/Disable current block mapping.
     * @param val :<b>true</b> this MIFARE Classic block shall be mapped.
     */
    public void setMapMIFAREClassicBlock(boolean val) {
        this.mapMIFAREClassicBlock  = val;
        if (val) {
            this.blockOption |= 0x01;
        } else {
            this.blockOption &= ~0x01;
        }
    }

    /**
     * Disable/Enable restriction of MIFARE Classic update operations.
     *
     * @param val : <b>true</b> MIFARE Classic update operations are restricted
     */
    public void setRestrictMFCUpdateOperations(boolean val) {
        this.restrictMFCUpdateOperations  = val;
        if (val) {
            this.blockOption |= 0x10;
        } else {
            this.blockOption &= ~0x10;
        }
    }

    /**This sets option whether Access conditions of the mapped MIFARE Classic block shall be
     *  updated.
     *  @param val :   <b>true</b>  Update of Access Conditions enabled
     */
    public void setUpdateMFCAccessConditions(boolean val) {
        this.updateMFCAccessConditions = val;
        if (val) {
            this.blockOption |= 0x04;
        } else {
            this.blockOption &= ~0x04;
        }
    }

    /**This sets option whether Key A of the mapped MIFARE Classic block shall be
     *  updated.
     *  @param val :  <b>true</b>  Update of Key A is enabled
     */
    public void setUpdateMFCKeyA(boolean val) {
        this.updateMFCKeyA  = val;
        if(val) {
            this.blockOption |= 0x08;
        } else {
            this.blockOption &= ~0x08;
        }
    }

    /**This sets option whether Key B of the mapped MIFARE Classic block shall be
     *  updated.
     *  @param val :   <b>true</b>  Update of Key B is enabled
     */
    public void setUpdateMFCKeyB(boolean val) {
        this.updateMFCKeyB  = val;
        if(val) {
            this.blockOption |= 0x02;
        } else {
            this.blockOption &= ~0x02;
        }
    }

    /**
     * This sets the mapped MIFARE Classic block number
     * @param val
     */
    public void setBlockNumber(int val) {
        ParameterValidator.validateBlockNumber(val);
        this.blockNumber  = val;
    }


    /**
     * Get mapped MIFARE Classic block number
     * @return
     */
    public int getBlockNumber() {
        return this.blockNumber;
    }

    /**
     * Get MIFARE Classic block settings associated with the block
     * @return
     */
    public byte getBlockOption() {
        return this.blockOption;
    }


    /**
     * Check if MIFARE Classic block is mapped
     * @return
     */
    public boolean isMapMIFAREClassicBlock() {
        return this.mapMIFAREClassicBlock;
    }

    /**
     * Check if MIFARE Classic block is restricted for update operations.
     * @return
     */
    public boolean isRestrictMFCUpdateOperations() {
        return this.restrictMFCUpdateOperations;
    }

    /**
     * Check if update of access conditions of the MIFARE Classic block is enabled
     * @return
     */
    public boolean isUpdateMFCAccessConditions() {
        return this.updateMFCAccessConditions;
    }

    /**
     * Check if update of Key A of the MIFARE Classic block is enabled
     * @return
     */
    public boolean isUpdateMFCKeyA() {
        return this.updateMFCKeyA;
    }

    /**
     * Check if update of Key B of the MIFARE Classic block is enabled
     * @return
     */
    public boolean isUpdateMFCKeyB() {
        return this.updateMFCKeyB;
    }

}
