/*
 * Builds the select command for the card's master application and drops any secure messaging
 * session when the answer arrives. generateAPDU returns one ISO 7816 SELECT-by-name APDU (CLA 00,
 * INS A4, P1 04, P2 00) whose data is a decoded hex constant turned into bytes. Both directions
 * are Plain, and no authentication is demanded. handleResponse clears the authentication state
 * before checking the status word, then marks the command finished, so one exchange completes it.
 */
package com.ralvelor.nfclib.desfire;

import cipher.DecoderState;

import android.text.TextUtils;

import com.ralvelor.nfclib.CardSession;

/**
 * This class represents the operation {@code MFPSelectPICC}.
 * <p>
 * After the successful execution of {@code MFPSelectPICC}, you need to
 * authenticate again, as the secure messaging session is reset.
 * </p>
 */
class MFPSelectPICCCommand extends AbstractMIFAREPrimeCommand {
  /**
   * XOR mask for decodeString; in the shown code it is set only by initDecodeKey, which init calls
   * before its first decode.
   */
  private static long decodeKey;
  /**
   * Static fields initialise in textual order, and init sets decodeKey itself first, so this
   * decode never runs with an unset mask.
   */
  private static final String PICC_MF_NAME_HEX = init();
  // Counters driven by the obfuscated control flow.
  private static int counterA = 1;
  private static int counterB = 0;

  static {
    int step = counterA + 21;
    counterB = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  private static String init() {
    initDecodeKey();
    return decodeString("", 44351 - TextUtils.getOffsetBefore("", 0))
        .intern();
  }

  // Decodes an obfuscated string constant.
  private static String decodeString(final String input, final int key) {
    // Each output char is the input char XOR key*index XOR decodeKey, cut to 16 bits by the char
    // cast, so index 0 gets only the decodeKey mask.
    char[] chars = (char[]) (input != null ? input.toCharArray() : input);
    // The key and loop index live in the shared DecoderState, so the lock keeps concurrent decodes
    // from overwriting each other's position.
    synchronized (DecoderState.lock) {
      DecoderState.key = key;
      final char[] outputChars = new char[chars.length];
      DecoderState.index = 0;
      while (DecoderState.index < chars.length) {
        outputChars[DecoderState.index] = (char) (chars[DecoderState.index]
            ^ DecoderState.key * DecoderState.index ^ decodeKey);
        DecoderState.index++;
      }
      return new String(outputChars);
    }
  }

  @Override
  public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
    MIFAREPrimeAPDU mifarePrimeAPDU = new MIFAREPrimeAPDU(
        (byte) 0x00,
        (byte) 0xA4,
        (byte) 0x04,
        (byte) 0x00);

    // The select data is a hex string decoded at call time and converted to bytes by
    // hexStringToBytes.
    mifarePrimeAPDU.setCommandData(CardSession.getInstance().hexStringToBytes(decodeString("", TextUtils.lastIndexOf("", '0') + 44352).intern()));
    counterB = (counterA + 51) % 128;
    return mifarePrimeAPDU;
  }

  @Override
  public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
    int step = counterB + 73;
    counterA = step % 128;
    if (step % 2 == 0) {
      MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
      throw null;
    }
    MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
    int nextStep = counterB + 111;
    counterA = nextStep % 128;
    if (nextStep % 2 == 0) {
      int trap = 9 / 0;
    }
    return communicationMode;
  }

  @Override
  public MFPCard.CommunicationMode getResponseCommunicationMode(
      boolean isAuthenticated) {
    counterB = (counterA + 89) % 128;
    MFPCard.CommunicationMode communicationMode = MFPCard.CommunicationMode.Plain;
    counterB = (counterA + 107) % 128;
    return communicationMode;
  }

  @Override
  public void handleResponse(ResponseAPDU responseAPDU) {
    counterA = (counterB + 97) % 128;
    // This runs before the status check, so the session is dropped even when checkForISO7816Error
    // throws for an error status.
    MFPSecureMessagingManager.getIns()
        .resetAuthStateAndClearSecureSessionData();

    Error.checkForISO7816Error(responseAPDU.getResponseCode());

    // Set at once because selection is a single APDU with no follow-up chunk.
    setExecutionOver(true);
    counterB = (counterA + 97) % 128;
  }

  static void initDecodeKey() {
    decodeKey = -814245557227908155L;
  }

  @Override
  public boolean isAuthenticationRequired() {
    counterA = (counterB + 21) % 128;
    counterB = (counterA + 11) % 128;
    return false;
  }

  @Override
  public Object returnResponse() {
    int step = counterA + 89;
    counterB = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return null;
  }
}
