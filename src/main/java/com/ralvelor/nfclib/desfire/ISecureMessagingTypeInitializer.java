package com.ralvelor.nfclib.desfire;

/** Sets up a secure messaging session by a two-part authentication with the card. */
interface ISecureMessagingTypeInitializer {
    CommandAPDU generateSecureMessagingPart1Command(byte keyNo, byte[] optionValue, Object authKey);

    byte[] generateSessionKeysForSecureMessaging(byte[] randA, byte[] randB);

    Object[] handleSecureMessagingPart1ResponseAndGeneratePart2Command(ResponseAPDU response);

    void handleSecureMessagingPart2Response(byte[] randA, byte[] encRndAB1, ResponseAPDU response);

    void initialize(byte keyNumber, byte[] optionValue, Object authKey);
}
