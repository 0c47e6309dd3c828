package com.ralvelor.nfclib.desfire;

import support.XorState;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ralvelor.nfclib.CardSession;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * This class inherits settings from {@link EV2ApplicationKeySettings} and 
 * represents additional settings introduced for EV3 cards.
 */

public class EV3ApplicationKeySettings extends EV2ApplicationKeySettings {
    protected boolean appDeletionWithAppMasterKey;

    EV3ApplicationKeySettings() {
    }

    static EV3ApplicationKeySettings createEV3ApplicationKeySettings(byte []keySettings) {
        EV3ApplicationKeySettings applicationKeySettings = new EV3ApplicationKeySettings();

        byte MASTER_KEY_SETTINGS = (byte) (0x0F & ((byte)keySettings[0]));

        if ((MASTER_KEY_SETTINGS & 0x08) == 0x08) {
            applicationKeySettings.setAppKeySettingsChangeable(true);
        } else {
            applicationKeySettings.setAppKeySettingsChangeable(false);
        }

        if ((MASTER_KEY_SETTINGS & 0x01) == 0x01) {
            applicationKeySettings.setAppMasterKeyChangeable(true);
        } else {
            applicationKeySettings.setAppMasterKeyChangeable(false);
        }

        if ((MASTER_KEY_SETTINGS & 0x04) == 0x04) {
            applicationKeySettings.setAuthenticationRequiredForFileManagement(false);
        } else {
            applicationKeySettings.setAuthenticationRequiredForFileManagement(true);
        }

        if ((MASTER_KEY_SETTINGS & 0x02) == 0x02) {
            applicationKeySettings.setAuthenticationRequiredForFileConfigurationData(false);
        } else {
            applicationKeySettings.setAuthenticationRequiredForFileConfigurationData(true);
        }

        applicationKeySettings.appKeyChangeAccessRight = (byte) ((((byte) (keySettings[0] & 0xf0) >> 4) & 0x0F));
        applicationKeySettings.setMaxNumberOfApplicationKeys((byte) (keySettings[1] & 0x0F));

        byte keyType = (byte)keySettings[1];

        applicationKeySettings.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes(keyType));

        applicationKeySettings.setIsoFileIdentifierPresent(false);

        if (keySettings.length >= 3) {
            applicationKeySettings.setActiveKeySetVersion(keySettings[2]);
        }

        if (keySettings.length >=4) {
            applicationKeySettings.setApplicationKeySets(true);
            applicationKeySettings.setNumberOfKeySets(keySettings[3]);
        }

        if (keySettings.length >=5) {
            applicationKeySettings.setMaxKeySize(keySettings[4]);
        }

        if (keySettings.length >=6) {
            applicationKeySettings.setRollKeysetAccessRight((byte) ((keySettings[5]) & 0x07));
        }
        return applicationKeySettings;
    }


    /**
     * This method is used to tell whether the application deletion with
     * Application Master Key setting is enabled.
     * @return the application deletion setting
     */

    public boolean isAppDeletionWithAppMasterKey() {
        return appDeletionWithAppMasterKey;
    }

    /**
     * This method is used to toggle the application deletion setting restriction.
     * @param appDeletionWithAppMasterKey
     */
    void setAppDeletionWithAppMasterKey(boolean appDeletionWithAppMasterKey) {
        this.appDeletionWithAppMasterKey = appDeletionWithAppMasterKey;
    }


    /**
     * This function is used to get the byte representation of key settings.<br>
     * When any option is set, the option byte is appended, followed by the
     * key set settings if application key sets are enabled.
     *
     * @return byte array representing key settings.
     */
    @Override
    public byte[] toByteArray() {
        byte[] keySettings = super.toByteArrayEV2();
        boolean isOptionalPresent = false;
        boolean isKeySetsPresent = false;

        if(applicationCapabilityData || applicationVCKeys || applicationKeySets || appDeletionWithAppMasterKey) {
            // Marks that the option byte follows the key settings
            keySettings[1] |= KEYSETTING3_PRESENT;
            isOptionalPresent = true;
        }

        byte []optionSettings = new byte[4];
        optionSettings[0] = (byte) activeKeySetVersion;
        optionSettings[1] = (byte) numberOfKeySets;
        optionSettings[2] = (byte) maxKeySize;
        optionSettings[3] = rollKeysetAccessRight;

        byte options = 0x0;
        if(appDeletionWithAppMasterKey) {
            options |= 0x10;
        }
        if(applicationCapabilityData) {
            options |= 0x04;
        }
        if(applicationVCKeys) {
            options |= 0x02;
        }
        if(applicationKeySets) {
            options |= 0x01;
            isKeySetsPresent = true;
        }

        if(isOptionalPresent) {
            if(isKeySetsPresent) {
                keySettings = CardSession.getInstance().applyKeySettings(
                        keySettings, new byte[] { options }, optionSettings);
            } else {
                keySettings = CardSession.getInstance().applyKeySettings(
                        keySettings, new byte[] { options });
            }
        }

        return keySettings;
    }



   public static class Builder extends EV1ApplicationKeySettings.Builder {

        private static long stringKey = -7500927232326398841L;

        private boolean applicationCapabilityData = false;
        private boolean applicationVCKeys = false;
        private boolean applicationKeySets = false;
        private int activeKeySetVersion = 0;

        /**
         * Number of key sets provisioned in the application when AppKeySets are enabled.
         */
        private int numberOfKeySets = 2;

        /*
         * Max key size in bytes.
         */
        private int maxKeySize = 24;

        /**
         * This settings holds the roll key set access right.
         * Only LSB bits 0 and 1 and 2 are used.
         */
        private byte rollKeysetAccessRight = 0;

        /**
         * Application deletion with Application Master Key setting.
         */
        private boolean appDeletionWithAppMasterKey = false;

        // Decodes an encoded message string using the shared XOR state
        private static String decodeString(String encoded, int seed) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            synchronized (XorState.LOCK) {
                char[] decoded = XorState.prepare(stringKey, chars, seed);
                XorState.index = 4;
                while (true) {
                    int index = XorState.index;
                    if (index >= decoded.length) {
                        return new String(decoded, 4, decoded.length - 4);
                    }
                    XorState.offset = index - 4;
                    int current = XorState.index;
                    decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ XorState.offset * stringKey);
                    XorState.index++;
                }
            }
        }

        @Override
        public EV1ApplicationKeySettings build() {
            return buildEV3Settings();
        }

        /**
         * This function is used to set configuration for explicit application
         * capabilities.
         * @param val : true to enable explicit application capabilities.
         */
        public Builder setApplicationCapabilityData(boolean val) {
            this.applicationCapabilityData  = val;
            return this;
        }

        /**
         * This function is used to set configuration for applications that make use of Virtual Card keys.
         * @param val : true to enable virtual card keys for applications.
         */
        public Builder setApplicationVCKeys(boolean val) {
            this.applicationVCKeys  = val;
            return this;
        }


        /**
         * This function is used to set configuration for application key sets.
         *
         * @param val : true to enable application key sets.
         */
        public Builder setApplicationKeySets(boolean val) {
            this.applicationKeySets = val;
            return this;
        }


        /**
         * This function is used to set Active Key Set Version.
         *
         * @param val
         */
        public Builder setActiveKeySetVersion(int val) {
            this.activeKeySetVersion  = val;
            return this;
        }

        /**
         * This function is used to set Active Key Set Version.
         *
         * @param val
         */
        public Builder setApplicationKeySetVersion(int val) {
            this.activeKeySetVersion  = val;
            return this;
        }

        /**  Number of key sets provisioned in the application when AppKeySets are enabled.
         * The value must be between 2 and 16.
         *
         * @return this builder.
         */
        public Builder setNumberOfKeySets(int val) {
            if (val < 2 || val > 16)
                throw new UsageException(decodeString("",
                        1 - (ViewConfiguration.getTapTimeout() >> 16)).intern());

            this.numberOfKeySets  = val;
            return this;
        }

        /**
         * Max key size in bytes. The value must not exceed 24.
         * @param val
         * @return this builder.
         */
        public Builder setMaxKeySize(int val) {
            if(val > 24) {
                throw new UsageException(decodeString("",
                        TextUtils.indexOf("", "", 0) + 1).intern());
            }
            this.maxKeySize  = val;
            return this;
        }
        /**
         * This settings holds the roll key set access right.
         * Only LSB bits 0 and 1 and 2 are used.
         */
        public Builder setRollKeysetAccessRight(byte val) {
            this.rollKeysetAccessRight = val;
            return this;
        }


        /**
         * This method is used to toggle the application deletion setting restriction.
         * @param val
         * @return this builder.
         */
        public Builder setAppDeletionWithAppMasterKey(boolean val) {
            this.appDeletionWithAppMasterKey = val;
            return this;
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte val) {
            return applyAppKeyChangeAccessRight(val);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean val) {
            return applyAppKeySettingsChangeable(val);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean val) {
            return applyAppMasterKeyChangeable(val);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean val) {
            return applyAuthenticationRequiredForDirectoryConfigurationData(val);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(boolean val) {
            return applyAuthenticationRequiredForFileManagement(val);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean val) {
            return applyIsoFileIdentifierPresent(val);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType val) {
            return applyKeyTypeOfApplicationKeys(val);
        }

        @Override
        public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int val) {
            return applyMaxNumberOfApplicationKeys(val);
        }

        /**
         * After setting the options for applications in EV3 cards please invoke
         * this API to build and get the EV3ApplicationKeySettings object.
         *
         * @return EV3ApplicationKeySettings object.
         */
        public EV3ApplicationKeySettings buildEV3Settings() {
            EV3ApplicationKeySettings applicationKeySettings = new EV3ApplicationKeySettings();

            //Applying settings
            applicationKeySettings.setApplicationVCKeys(applicationVCKeys);
            applicationKeySettings.setApplicationKeySets(applicationKeySets);
            applicationKeySettings.setApplicationCapabilityData(applicationCapabilityData);

            applicationKeySettings.setActiveKeySetVersion(activeKeySetVersion);
            applicationKeySettings.setNumberOfKeySets(numberOfKeySets);
            applicationKeySettings.setMaxKeySize(maxKeySize);
            applicationKeySettings.setRollKeysetAccessRight(rollKeysetAccessRight);

            //Below settings from super class
            applicationKeySettings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            applicationKeySettings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            applicationKeySettings.setAppKeySettingsChangeable(appKeySettingsChangeable);
            applicationKeySettings.setAppMasterKeyChangeable(appMasterKeyChangeable);
            applicationKeySettings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            applicationKeySettings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            applicationKeySettings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            applicationKeySettings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);

            applicationKeySettings.setAppDeletionWithAppMasterKey(appDeletionWithAppMasterKey);
            return applicationKeySettings;
        }


       public Builder applyAppKeyChangeAccessRight(byte val) {
           super.setAppKeyChangeAccessRight(val);
           return this;
       }

       public Builder applyAppKeySettingsChangeable(boolean val) {
           super.setAppKeySettingsChangeable(val);
           return this;
       }

       public Builder applyAppMasterKeyChangeable(boolean val) {
           super.setAppMasterKeyChangeable(val);
           return this;
       }

       public Builder applyAuthenticationRequiredForDirectoryConfigurationData(boolean val) {
           super.setAuthenticationRequiredForDirectoryConfigurationData(val);
           return this;
       }

       public Builder applyAuthenticationRequiredForFileManagement(boolean val) {
           super.setAuthenticationRequiredForFileManagement(val);
           return this;
       }

       public Builder applyIsoFileIdentifierPresent(boolean val) {
           super.setIsoFileIdentifierPresent(val);
           return this;
       }

       public Builder applyKeyTypeOfApplicationKeys(KeyType val) {
           super.setKeyTypeOfApplicationKeys(val);
           return this;
       }

       public Builder applyMaxNumberOfApplicationKeys(int val) {
           super.setMaxNumberOfApplicationKeys(val);
           return this;
       }
   }

   public EV3ApplicationKeySettings ( byte keySettings, byte keySettings2, byte keySetSettings, byte keySetVersion,
           byte numberOfKeySets, byte maxKeySize, byte keySetAccessRights) {

	   super(keySettings, keySettings2,keySetSettings,keySetVersion,numberOfKeySets,maxKeySize,keySetAccessRights);
   }


   public EV3ApplicationKeySettings (byte []keySettings) {
       super(keySettings);
   }
}
