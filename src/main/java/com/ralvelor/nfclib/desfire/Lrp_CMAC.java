package com.ralvelor.nfclib.desfire;

/**
 * CMAC over the Leakage Resilient Primitive. Only LRPSecureMessagingTypeInitializer calls it, and
 * that class can't load (its hidden strings), so LRP is not carried out here.
 */
final class Lrp_CMAC {
    Lrp_CMAC(byte[] key, int updatedKeyIndex) {
    }

    byte[] doMac(byte[] data) {
        throw new UnsupportedOperationException("LRP is not available");
    }
}
