package com.ralvelor.nfclib.desfire;

/**
 * LRP encryption in counter mode (LRICB). Only LRPSecureMessagingTypeInitializer calls it, and that
 * class can't load (its hidden strings), so LRP is not carried out here.
 */
final class Lrp_LRICB {
    Lrp_LRICB(byte[] key, int updatedKeyIndex) {
    }

    byte[] doDec(byte[] counter, int counterLength, byte[] data, boolean padded) throws Exception {
        throw new UnsupportedOperationException("LRP is not available");
    }
}
