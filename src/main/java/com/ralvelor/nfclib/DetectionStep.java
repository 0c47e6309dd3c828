/*
 * Contract the runner calls for each step: set the tag, detect, then report any runtime failure.
 */
package com.ralvelor.nfclib;

import android.nfc.Tag;

interface DetectionStep {
    void c(Tag tag);

    DetectionResult detect(CardModules session);

    void a(RuntimeException e);
}
