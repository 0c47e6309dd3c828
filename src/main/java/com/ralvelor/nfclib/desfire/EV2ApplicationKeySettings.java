/*
 * Models the key settings of a DESFire EV2 application: it reads them from card bytes, writes them
 * back as bytes, and builds them with a fluent builder. Three entry points fill the same fields.
 * The static factory reads key-set values from index 2 onward with no flags byte. The byte-array
 * constructor reads a flags byte at index 2 when bit 4 of byte 1 is set. The seven-argument
 * constructor takes those values separately. toByteArray extends the parent encoding with a flags
 * byte and, when key sets are on, four key-set bytes; the Builder checks ranges and copies its
 * values into a new instance.
 */
package com.ralvelor.nfclib.desfire;

import cipher.BlockCipher;

import android.view.KeyEvent;

import com.ralvelor.nfclib.CardSession;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.UsageException;

public class EV2ApplicationKeySettings extends EV1ApplicationKeySettings {
	/**
	 * Value 0x10: bit 4 of the second settings byte, which marks that a third flags byte follows;
	 * both constructors test it and toByteArray sets it.
	 */
	protected static final byte KEYSETTING3_PRESENT = (byte) (1 << 4);
	
	/**
	 * The three flags map to bits of the third settings byte: bit 2 capability data, bit 1 VC
	 * keys, bit 0 key sets.
	 */
	protected boolean	applicationCapabilityData;
	protected boolean	applicationVCKeys;
	protected boolean	applicationKeySets;
	/**
	 * Key-set values, each cast to one byte by toByteArray and written only while
	 * applicationKeySets is true.
	 */
	protected int		activeKeySetVersion;
	protected int		numberOfKeySets;
	protected int		maxKeySize;
	protected byte		rollKeysetAccessRight;
	
	/**
	 * Used by the factory and by Builder.buildEV2; the key-set flag and numeric fields keep Java
	 * defaults (false and 0).
	 */
	EV2ApplicationKeySettings() {
		applicationCapabilityData = false;
		applicationVCKeys = false;
	}
	
	/**
	 * Needs at least two bytes or indexing throws ArrayIndexOutOfBoundsException. Bytes 2 to 5 are
	 * optional and are read directly as version, set count, size and roll right; no flags byte
	 * sits in between, unlike the byte-array constructor.
	 */
	static EV2ApplicationKeySettings createEV2ApplicationKeySettings(byte[] fileSettingBytes) {
		EV2ApplicationKeySettings appKeySettings = new EV2ApplicationKeySettings();
		// In the low nibble, bits 8 and 1 set the two changeable flags directly, while bits 4 and
		// 2 are inverted: a set bit means no authentication is required. For example, 0x0F makes
		// both changeable and requires no authentication.
		byte keyAccessRights = (byte) (fileSettingBytes[0] & 0x0F);
    	if((keyAccessRights & 8) == 8) {
    		appKeySettings.setAppKeySettingsChangeable(true); 
    	} else {
    		appKeySettings.setAppKeySettingsChangeable(false);
    	}
    	if((keyAccessRights & 1) == 1) {
    		appKeySettings.setAppMasterKeyChangeable(true);
    	} else {
    		appKeySettings.setAppMasterKeyChangeable(false);
    	}
    	
    	if((keyAccessRights & 4) == 4) {
    		appKeySettings.setAuthenticationRequiredForFileManagement(false);
    	} else {
    		appKeySettings.setAuthenticationRequiredForFileManagement(true);
    	}
    	
    	if((keyAccessRights & 2) == 2) {
    		appKeySettings.setAuthenticationRequiredForFileConfigurationData(false);
    	} else {
    		appKeySettings.setAuthenticationRequiredForFileConfigurationData(true);
    	}
    	// The high nibble is shifted down, so 0xE5 gives 0x0E.
    	appKeySettings.appKeyChangeAccessRight = (byte) ((fileSettingBytes[0] & 0xf0) >> 4 & 0x0F);
    	// The low nibble of byte 1 gives the key count, and the whole byte goes to the EV1 helper
    	// to derive the key type.
    	appKeySettings.setMaxNumberOfApplicationKeys((byte) (fileSettingBytes[1] & 0x0F));
    	appKeySettings.setKeyTypeOfApplicationKeys(EV1ApplicationKeySettings.getKeyTypeBaseOnKeySettingBytes(fileSettingBytes[1]));
    	// Always false on this path, whatever the input holds.
    	appKeySettings.setIsoFileIdentifierPresent(false);
    	
    	// Bytes widen with sign into the int fields, so 0x80 is stored as -128.
    	if (fileSettingBytes.length >= 3) {
    		appKeySettings.setActiveKeySetVersion(fileSettingBytes[2]);
    	}
    	
    	if (fileSettingBytes.length >= 4) {
    		// A fourth byte alone turns the key-set flag on; VC keys and capability data stay
    		// false here.
    		appKeySettings.setApplicationKeySets(true);
    		appKeySettings.setNumberOfKeySets(fileSettingBytes[3]);
    	}
    	
    	if (fileSettingBytes.length >= 5) {
    		appKeySettings.setMaxKeySize(fileSettingBytes[4]);
    	}
    	
    	if (fileSettingBytes.length >= 6) {
    		// Only the low three bits are kept, so 0xFF becomes 7.
    		appKeySettings.setRollKeysetAccessRight((byte) (fileSettingBytes[5] & 0x07));
    	}
    	
		return appKeySettings;
	}

	public int getActiveKeySetVersion() {
		return activeKeySetVersion;
	}

	/**
	 * Package-private alias that returns the same field as getActiveKeySetVersion.
	 */
	int getApplicationKeySetVersion() {
		return activeKeySetVersion;
	}

	public int getMaxKeySize() {
		return maxKeySize;
	}

	public int getNumberOfKeySets() {
		return numberOfKeySets;
	}

	public byte getRollKeysetAccessRight() {
		return rollKeysetAccessRight;
	}

	public boolean isApplicationCapabilityDataSet() {
		return applicationCapabilityData;
	}

	public boolean isApplicationKeySetsSet() {
		return applicationKeySets;
	}

	public boolean isApplicationVCKeysSet() {
		return applicationVCKeys;
	}
	
	void setActiveKeySetVersion(int activeKeySetVersion) {
		this.activeKeySetVersion = activeKeySetVersion;
	}

	void setApplicationCapabilityData(boolean applicationCapabilityData) {
		this.applicationCapabilityData = applicationCapabilityData;
	}

	void setApplicationKeySets(boolean applicationKeySets) {
		this.applicationKeySets = applicationKeySets;
	}

	void setApplicationVCKeys(boolean applicationVCKeys) {
		this.applicationVCKeys = applicationVCKeys;
	}

	void setMaxKeySize(int maxKeySize) {
		this.maxKeySize = maxKeySize;
	}
	
	void setNumberOfKeySets(int numberOfKeySets) {
		this.numberOfKeySets = numberOfKeySets;
	}

	void setRollKeysetAccessRight(byte rollKeysetAccessRight) {
		this.rollKeysetAccessRight = rollKeysetAccessRight;
	}

	/**
	 * Example: with key sets on, version 1, 3 sets, size 16 and roll right 0, the result is the
	 * parent bytes with byte 1 ORed with 0x10, followed by 0x01, 0x01, 0x03, 0x10, 0x00. With only
	 * VC keys on, a single 0x02 is appended. With no flag on, the parent bytes are returned
	 * unchanged.
	 */
	@Override
	public byte[] toByteArray() {
		byte[] bytes = super.toByteArray();
		
		boolean add = false;
		
		if (applicationCapabilityData || applicationVCKeys || applicationKeySets) {
			// Byte 1 must exist in the parent encoding for this OR to succeed.
			bytes[1] |= KEYSETTING3_PRESENT;
			add = true;
		}
		
		// The casts truncate: a maxKeySize of 300 is written as 0x2C.
		byte keysetNextByte = (byte) activeKeySetVersion;
		byte keysetNextByte1 = (byte) numberOfKeySets;
		byte keysetNextByte2 = (byte) maxKeySize;
		byte keysetNextByte3 = (byte) rollKeysetAccessRight;
		byte keysetSettingsByte = 0;
		
		if (applicationCapabilityData) keysetSettingsByte |= (1 << 2);
		if (applicationVCKeys) keysetSettingsByte |= (1 << 1); 
		if (applicationKeySets) keysetSettingsByte |= 1; 
		
		if (add) {
			if (applicationKeySets) {
				bytes = CardSession.getInstance().concat(bytes, new byte[] {keysetSettingsByte}, 
						new byte[] {keysetNextByte, keysetNextByte1, keysetNextByte2, keysetNextByte3});
			} else {
				bytes = CardSession.getInstance().concat(bytes, new byte[] {keysetSettingsByte});
			}
		}
		return bytes;
	}
	
	/**
	 * Returns the parent encoding only, without the bit 4 marker or any appended bytes.
	 */
	public byte[] toByteArrayEV2() {
		return super.toByteArray();
	}
	
	/**
	 * Creates an {@link EV2ApplicationKeySettings} object from passed in settings.
	 */
	public EV2ApplicationKeySettings(byte keySettings, byte keySettings2,
			byte keySetSettings, byte keySetVersion, byte numberOfKeySets,
			byte maxKeySize, byte keySetAccessRights) {
		// The flags are read only when bit 4 of keySettings2 is set; otherwise all three stay
		// false and the last four arguments are ignored. keySetAccessRights is stored as given,
		// with no three-bit mask.
		super(keySettings, keySettings2);
		applicationCapabilityData = false;
		applicationVCKeys = false;
		if ((keySettings2 & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT) {
			this.setApplicationKeySets((keySetSettings & 0x01) == 0x01);
			this.setApplicationVCKeys((keySetSettings & 0x02) == 0x02);
			this.setApplicationCapabilityData((keySetSettings & 0x04) == 0x04);
		}
		if (this.isApplicationKeySetsSet()) {
			this.setActiveKeySetVersion(keySetVersion);
			this.setNumberOfKeySets(numberOfKeySets);
			this.setMaxKeySize(maxKeySize);
			this.setRollKeysetAccessRight(keySetAccessRights);
		}
	}
	
	/**
	 * Needs at least two bytes, because keySettings[1] is read before any length check. Each later
	 * byte counts only while the key-set flag is on. Example: with byte 1 having 0x10 set, then
	 * 0x01, 0x02, 0x04, 0x10, 0x0F, the result is version 2, 4 sets, size 16 and roll right 7.
	 */
	public EV2ApplicationKeySettings(byte[] keySettings) {
		super(keySettings);
		applicationCapabilityData = false;
		applicationVCKeys = false;
		if ((keySettings[1] & KEYSETTING3_PRESENT) == KEYSETTING3_PRESENT && keySettings.length >= 3) {
			this.setApplicationKeySets((keySettings[2] & 0x01) == 0x01);
			this.setApplicationVCKeys((keySettings[2] & 0x02) == 0x02);
			this.setApplicationCapabilityData((keySettings[2] & 0x04) == 0x04);
		}
		
		if (this.isApplicationKeySetsSet() && keySettings.length >= 4) {
			this.setActiveKeySetVersion(keySettings[3]);
		}
		
		if (this.isApplicationKeySetsSet() && keySettings.length >= 5) {
			this.setNumberOfKeySets(keySettings[4]);
		}
		
		if (this.isApplicationKeySetsSet() && keySettings.length >= 6) {
			this.setMaxKeySize(keySettings[5]);
		}
		
		if (this.isApplicationKeySetsSet() && keySettings.length >= 7) {
			this.setRollKeysetAccessRight((byte) (keySettings[6] & 0x07));
		}
	}
	
	/**
	 * The defaults are version 0, 2 key sets and key size 24, with all flags off. Each EV1 setter
	 * is overridden to delegate to an EV2 variant, so chained calls return this Builder object.
	 */
	public static class Builder extends EV1ApplicationKeySettings.Builder {
		
		/**
		 * Each decode works on a clone of this array, so changes made to the copy during decoding
		 * never reach the static array.
		 */
		private static int[] stringKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		
		private boolean	applicationCapabilityData;
		private boolean	applicationVCKeys;
		private boolean	applicationKeySets;
		private int		activeKeySetVersion;
		private int 	numberOfKeySets;
		private int 	maxKeySize;
		private byte	rollKeysetAccessRight;
		
		public Builder() {
			applicationCapabilityData = false;
			applicationVCKeys = false;
			applicationKeySets = false;
			activeKeySetVersion = 0;
			numberOfKeySets = 2;
			maxKeySize = 24;
			rollKeysetAccessRight = 0;
		}

		// Decodes an encrypted message with a 16-round Feistel cipher, two ints per block.
		private static String decodeString(int[] data, int length) {
			// BlockCipher.index, left and right are static fields, so the lock stops concurrent
			// decodes from mixing their state. Each pass consumes two ints, producing four chars,
			// and advances index by 2. The output buffer holds twice data.length chars and is cut
			// to length. An odd data length would read past the end at data[index + 1].
			synchronized (BlockCipher.lock) {
				char[] block = new char[4];
				char[] chars = new char[data.length << 1];
				int[] key = (int[]) stringKey.clone();
				BlockCipher.index = 0;
				while (true) {
					int index = BlockCipher.index;
					if (index >= data.length) {
						return new String(chars, 0, length);
					}
					int first = data[index];
					char c0 = block[0] = (char) (first >> 16);
					char c1 = block[1] = (char) first;
					char c2 = block[2] = (char) (data[index + 1] >> 16);
					char c3 = block[3] = (char) data[index + 1];
					BlockCipher.left = (c0 << 16) + c1;
					BlockCipher.right = (c2 << 16) + c3;
					// The key goes through permuteKey before each block and again after it.
					BlockCipher.permuteKey(key);
					for (int round = 0; round < 16; round++) {
						// Each of the 16 rounds XORs left with the round key, mixes it into right
						// through roundFunction, then swaps the halves.
						BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= key[round]) ^ BlockCipher.right;
						int swap = BlockCipher.left;
						BlockCipher.left = BlockCipher.right;
						BlockCipher.right = swap;
					}
					// Undoes the last round's swap, then XORs right with key[16] and left with
					// key[17].
					int swap = BlockCipher.left;
					BlockCipher.left = BlockCipher.right;
					BlockCipher.right = swap;
					BlockCipher.right = swap ^ key[16];
					BlockCipher.left ^= key[17];
					int leftHalf = BlockCipher.left;
					block[0] = (char) (leftHalf >>> 16);
					block[1] = (char) leftHalf;
					int rightHalf = BlockCipher.right;
					block[2] = (char) (rightHalf >>> 16);
					block[3] = (char) rightHalf;
					BlockCipher.permuteKey(key);
					int position = BlockCipher.index;
					// Block n fills chars 2n to 2n+3 because position counts ints, two per block.
					chars[position << 1] = block[0];
					chars[(position << 1) + 1] = block[1];
					chars[(position << 1) + 2] = block[2];
					chars[(position << 1) + 3] = block[3];
					BlockCipher.index = position + 2;
				}
			}
		}

		/**
		 * Always returns an EV2ApplicationKeySettings, typed as the parent.
		 */
		@Override
		public EV1ApplicationKeySettings build() {
			return buildEV2();
		}

		public Builder setActiveKeySetVersion(int activeKeySetVersion) {
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAppKeyChangeAccessRight(byte appKeyChangeAccessRight) {
			return setAppKeyChangeAccessRightEV2(appKeyChangeAccessRight);
		}
		
		@Override
		public EV1ApplicationKeySettings.Builder setAppKeySettingsChangeable(boolean appSettingsChangeable) {
			return setAppKeySettingsChangeableEV2(appSettingsChangeable);
		}
		
		@Override
		public EV1ApplicationKeySettings.Builder setAppMasterKeyChangeable(boolean appMasterKeyChangeable) {
            return setAppMasterKeyChangeableEV2(appMasterKeyChangeable);
		}
		
		public Builder setApplicationCapabilityData(boolean applicationCapabilityData) {
			this.applicationCapabilityData = applicationCapabilityData;
			return this;
		}

		/**
		 * Alias of setActiveKeySetVersion that sets the same field.
		 */
		public Builder setApplicationKeySetVersion(int activeKeySetVersion) {
			this.activeKeySetVersion = activeKeySetVersion;
			return this;
		}

		public Builder setApplicationKeySets(boolean applicationKeySets) {
			this.applicationKeySets = applicationKeySets;
			return this;
		}

		public Builder setApplicationVCKeys(boolean applicationVCKeys) {
			this.applicationVCKeys = applicationVCKeys;
			return this;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForDirectoryConfigurationData(
				boolean authenticationRequiredForDirectoryConfigurationData) {
			return setAuthenticationRequiredForDirectoryConfigurationDataEV2(authenticationRequiredForDirectoryConfigurationData);
		}

		@Override
		public EV1ApplicationKeySettings.Builder setAuthenticationRequiredForFileManagement(
				boolean authenticationRequiredForFileManagement) {
			return setAuthenticationRequiredForFileManagementEV2(authenticationRequiredForFileManagement);
		}

		@Override
		public EV1ApplicationKeySettings.Builder setIsoFileIdentifierPresent(boolean isoFileIdentifierPresent) {
			return setIsoFileIdentifierPresentEV2(isoFileIdentifierPresent);
		}

		@Override
		public EV1ApplicationKeySettings.Builder setKeyTypeOfApplicationKeys(KeyType keyTypeOfApplicationKeys) {
			return setKeyTypeOfApplicationKeysEV2(keyTypeOfApplicationKeys);
		}

		public Builder setMaxKeySize(int maxKeySize) {
			// Values above 25 throw UsageException, whose message comes from decodeString; no
			// lower bound is checked.
			if (maxKeySize > 25) {
				throw new UsageException(decodeString(new int[]{596481175, -158930880, 465037191, -1360659788, 1451939,
						1663759701, 1901157211, 1348627508, -1570878404, -2004391355, 1093337727, 1095174283,
						1581419149, 1423922959, 1888681108, -1289243162, -1001151546, 407935510},
						android.os.Process.getGidForName("") + 36).intern());
			}
			this.maxKeySize = maxKeySize;
			return this;
		}

		@Override
		public EV1ApplicationKeySettings.Builder setMaxNumberOfApplicationKeys(int maxNumberOfApplicationKeys) {
			return setMaxNumberOfApplicationKeysEV2(maxNumberOfApplicationKeys);
		}

		public Builder setNumberOfKeySets(int numberOfKeySets) {
			// Accepts 2 through 16 inclusive, so 1 or 17 throws UsageException.
			if (numberOfKeySets < 2 || numberOfKeySets > 16) {
				throw new UsageException(decodeString(new int[]{-2107885216, 1622989862, 758790432, -951512132, 1166858339,
						482344887, -1057397924, -1553172739, -835080108, -1086770963, -1887519643, 1097000575,
						-1016545054, 114304853, -1732974603, 2007222075, -1650498862, -208349728, -1197098313,
						813353028, -1089251647, 934914037}, 42 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
			}
			this.numberOfKeySets = numberOfKeySets;
			return this;
		}

		public Builder setRollKeysetAccessRight(byte rollKeysetAccessRight) {
			this.rollKeysetAccessRight = rollKeysetAccessRight;
			return this;
		}
		
		/**
		 * Every builder field is copied through the package-private setters into a fresh instance.
		 * The directory-configuration value is passed to
		 * setAuthenticationRequiredForFileConfigurationData.
		 */
		public EV2ApplicationKeySettings buildEV2() {
			EV2ApplicationKeySettings appSettings = new EV2ApplicationKeySettings();
			appSettings.setApplicationVCKeys(this.applicationVCKeys);
			appSettings.setApplicationKeySets(this.applicationKeySets);
			appSettings.setApplicationCapabilityData(this.applicationCapabilityData);
			appSettings.setActiveKeySetVersion(this.activeKeySetVersion);
			appSettings.setNumberOfKeySets(this.numberOfKeySets);
			appSettings.setMaxKeySize(this.maxKeySize);
			appSettings.setRollKeysetAccessRight(this.rollKeysetAccessRight);
			appSettings.setAuthenticationRequiredForFileManagement(this.authenticationRequiredForFileManagement);
			appSettings.setAuthenticationRequiredForFileConfigurationData(this.authenticationRequiredForDirectoryConfigurationData);
			appSettings.setAppKeySettingsChangeable(this.appKeySettingsChangeable);
			appSettings.setAppMasterKeyChangeable(this.appMasterKeyChangeable);
			appSettings.setAppKeyChangeAccessRight(this.appKeyChangeAccessRight);
			appSettings.setMaxNumberOfApplicationKeys(this.maxNumberOfApplicationKeys);
			appSettings.setIsoFileIdentifierPresent(this.isoFileIdentifierPresent);
			appSettings.setKeyTypeOfApplicationKeys(this.keyTypeOfApplicationKeys);
			return appSettings;
		}

		/**
		 * These EV2 variants call the inherited setter and return this as Builder, so a chain can
		 * go on to the EV2-only setters.
		 */
		public Builder setAppKeyChangeAccessRightEV2(byte appKeyChangeAccessRight) {
			super.setAppKeyChangeAccessRight(appKeyChangeAccessRight);
			return this;
		}

		public Builder setAppKeySettingsChangeableEV2(boolean appSettingsChangeable) {
			super.setAppKeySettingsChangeable(appSettingsChangeable);
			return this;
		}

		public Builder setAppMasterKeyChangeableEV2(boolean appMasterKeyChangeable) {
			super.setAppMasterKeyChangeable(appMasterKeyChangeable);
			return this;
		}

		public Builder setAuthenticationRequiredForDirectoryConfigurationDataEV2(
				boolean authenticationRequiredForDirectoryConfigurationData) {
			super.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			return this;
		}

		public Builder setAuthenticationRequiredForFileManagementEV2(
				boolean authenticationRequiredForFileManagement) {
			super.setAuthenticationRequiredForFileManagement(authenticationRequiredForFileManagement);
			return this;
		}

		public Builder setIsoFileIdentifierPresentEV2(boolean isoFileIdentifierPresent) {
			super.setIsoFileIdentifierPresent(isoFileIdentifierPresent);
			return this;
		}

		public Builder setKeyTypeOfApplicationKeysEV2(KeyType keyTypeOfApplicationKeys) {
			super.setKeyTypeOfApplicationKeys(keyTypeOfApplicationKeys);
			return this;
		}

		/**
		 * The override of setMaxNumberOfApplicationKeys calls this method, so the parent's logic
		 * runs once and never recurses.
		 */
		public Builder setMaxNumberOfApplicationKeysEV2(int maxNumberOfApplicationKeys) {
			super.setMaxNumberOfApplicationKeys(maxNumberOfApplicationKeys);
			return this;
		}
	}
}
