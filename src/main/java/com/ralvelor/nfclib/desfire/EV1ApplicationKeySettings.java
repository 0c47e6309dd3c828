/*
 * Parses the two key settings bytes into flags, a key count and a key type, and packs them back
 * with toByteArray; the Builder is the other way in, starting from defaults and calling the same
 * package-private setters. The two authentication flags are stored inverted against their bits: a
 * set bit means free access, so the field is false.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * The two key settings bytes of a DESFire EV1 application. Byte 0: key-change access right in the
 * high nibble, then bit 3 settings changeable, bit 2 file management free, bit 1 configuration
 * free, bit 0 master key changeable. Byte 1: key type in bits 7-6 (00 2K3DES, 01 3K3DES, 10 AES),
 * bit 5 ISO file identifiers, bits 3-0 the number of keys.
 */
public class EV1ApplicationKeySettings {
    protected boolean appKeySettingsChangeable;
    protected boolean appMasterKeyChangeable;
    /**
     * True when bit 2 of byte 0 is clear, that is, when file management needs authentication.
     */
    protected boolean authenticationRequiredForFileManagement;
    protected boolean authenticationRequiredForFileConfigurationData;
    protected byte appKeyChangeAccessRight;
    /**
     * Taken as the low nibble, so 0 to 15 when parsed; only the Builder limits it to 1 to 14.
     */
    protected int maxNumberOfApplicationKeys;
    protected boolean isoFileIdentifierPresent;
    protected KeyType keyTypeOfApplicationKeys;

    /**
     * Leaves every field at its Java default for build() to fill in.
     */
    EV1ApplicationKeySettings() {
    }

    /**
     * For 0x0F and 0x81: access right 0, settings and master key changeable, no authentication for
     * file management or configuration, 1 key, no ISO identifiers, AES128.
     */
    public EV1ApplicationKeySettings(byte keySettings, byte keySettings2) {
        setAppKeySettingsChangeable((keySettings & 0x08) == 0x08);
        setAuthenticationRequiredForFileConfigurationData((keySettings & 0x02) != 0x02);
        setAuthenticationRequiredForFileManagement((keySettings & 0x04) != 0x04);
        setAppMasterKeyChangeable((keySettings & 0x01) == 0x01);
        // The byte shifts as a sign-extended int, so the 0x0F mask is what keeps only the high
        // nibble: 0xEF gives 0x0E.
        setAppKeyChangeAccessRight((byte) (keySettings >> 4 & 0x0F));
        setMaxNumberOfApplicationKeys(keySettings2 & 0x0F);
        setIsoFileIdentifierPresent((keySettings2 & 0x20) == 0x20);
        // Throws UsageException when bits 7-6 are both set.
        setKeyTypeOfApplicationKeys(getKeyTypeBaseOnKeySettingBytes(keySettings2));
    }

    public EV1ApplicationKeySettings(byte[] keySettings) {
        this(keySettings[0], keySettings[1]);
    }

    static KeyType getKeyTypeBaseOnKeySettingBytes(byte keySettings2) {
        // Only bits 7-6 count, so bit 5 and the key count don't affect the type.
        switch (keySettings2 & 0xC0) {
            case 0x00:
                return KeyType.TWO_KEY_THREEDES;
            case 0x40:
                return KeyType.THREE_KEY_THREEDES;
            case 0x80:
                return KeyType.AES128;
            default:
                throw new UsageException("Unknown key type in key settings");
        }
    }

    public byte[] toByteArray() {
        // The access right is masked to its nibble before the shift, so a value above 0x0F loses
        // its high bits.
        int settings = (appKeyChangeAccessRight & 0x0F) << 4;
        if (appKeySettingsChangeable) settings |= 0x08;
        if (!authenticationRequiredForFileConfigurationData) settings |= 0x02;
        if (!authenticationRequiredForFileManagement) settings |= 0x04;
        if (appMasterKeyChangeable) settings |= 0x01;
        int settings2 = maxNumberOfApplicationKeys & 0x0F;
        if (isoFileIdentifierPresent) settings2 |= 0x20;
        // Any key type other than these two, 2K3DES or null included, leaves bits 7-6 at 00.
        if (keyTypeOfApplicationKeys == KeyType.THREE_KEY_THREEDES) settings2 |= 0x40;
        if (keyTypeOfApplicationKeys == KeyType.AES128) settings2 |= 0x80;
        // Parsing these two bytes gives the same settings back as long as the key count is 0 to 15
        // and the type is one of the three known ones.
        return new byte[]{(byte) settings, (byte) settings2};
    }

    /**
     * The setters are package-private, so outside the package the settings change only through the
     * constructors or the Builder.
     */
    void setAppKeySettingsChangeable(boolean value) {
        appKeySettingsChangeable = value;
    }

    void setAppMasterKeyChangeable(boolean value) {
        appMasterKeyChangeable = value;
    }

    void setAuthenticationRequiredForFileManagement(boolean value) {
        authenticationRequiredForFileManagement = value;
    }

    void setAuthenticationRequiredForFileConfigurationData(boolean value) {
        authenticationRequiredForFileConfigurationData = value;
    }

    void setAppKeyChangeAccessRight(byte value) {
        appKeyChangeAccessRight = value;
    }

    void setMaxNumberOfApplicationKeys(int value) {
        maxNumberOfApplicationKeys = value;
    }

    void setIsoFileIdentifierPresent(boolean value) {
        isoFileIdentifierPresent = value;
    }

    void setKeyTypeOfApplicationKeys(KeyType value) {
        keyTypeOfApplicationKeys = value;
    }

    /** Collects the settings; build() yields them. */
    public static class Builder {
        /**
         * With these defaults build().toByteArray() gives 0x09 and 0x81: both changeable bits set,
         * both authentication bits clear, 1 AES key.
         */
        protected boolean appKeySettingsChangeable = true;
        protected boolean appMasterKeyChangeable = true;
        protected boolean authenticationRequiredForFileManagement = true;
        /**
         * Becomes the object's file configuration flag in build().
         */
        protected boolean authenticationRequiredForDirectoryConfigurationData = true;
        protected byte appKeyChangeAccessRight;
        protected int maxNumberOfApplicationKeys = 1;
        protected boolean isoFileIdentifierPresent;
        protected KeyType keyTypeOfApplicationKeys = KeyType.AES128;

        public Builder setAppKeyChangeAccessRight(byte value) {
            appKeyChangeAccessRight = value;
            return this;
        }

        public Builder setAppKeySettingsChangeable(boolean value) {
            appKeySettingsChangeable = value;
            return this;
        }

        public Builder setAppMasterKeyChangeable(boolean value) {
            appMasterKeyChangeable = value;
            return this;
        }

        public Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean value) {
            authenticationRequiredForDirectoryConfigurationData = value;
            return this;
        }

        public Builder setAuthenticationRequiredForFileManagement(boolean value) {
            authenticationRequiredForFileManagement = value;
            return this;
        }

        public Builder setIsoFileIdentifierPresent(boolean value) {
            isoFileIdentifierPresent = value;
            return this;
        }

        public Builder setKeyTypeOfApplicationKeys(KeyType value) {
            keyTypeOfApplicationKeys = value;
            return this;
        }

        /** An application holds 1 to 14 keys. */
        public Builder setMaxNumberOfApplicationKeys(int value) {
            // Out-of-range counts throw here, before anything is stored.
            if (value < 1 || value > 14) {
                throw new UsageException("An application holds 1 to 14 keys");
            }
            maxNumberOfApplicationKeys = value;
            return this;
        }

        public EV1ApplicationKeySettings build() {
            // Each build() makes a new object, so one Builder can yield several settings.
            EV1ApplicationKeySettings settings = new EV1ApplicationKeySettings();
            settings.setAppKeySettingsChangeable(appKeySettingsChangeable);
            settings.setAppMasterKeyChangeable(appMasterKeyChangeable);
            settings.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
            settings.setAuthenticationRequiredForFileConfigurationData(authenticationRequiredForDirectoryConfigurationData);
            settings.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
            settings.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
            settings.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
            settings.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
            return settings;
        }
    }
}
