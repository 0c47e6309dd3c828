package com.ralvelor.nfclib;

/** What a tag detector is given besides the tag; the MIFARE Classic detector needs nothing more. */
final class DetectionContext {
}
