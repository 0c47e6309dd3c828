package com.ralvelor.nfclib;

/**
 * The card families the library tells apart, and the verdicts of the MIFARE Classic originality
 * check (GENUINE, UNVERIFIED, INVALID, OTHER).
 */
public enum CardType {
    DESFireEV1,
    DESFireEV2,
    DESFireEV3,
    DESFireEV3C,
    UnknownCard,
    GENUINE,
    UNVERIFIED,
    INVALID,
    OTHER
}
