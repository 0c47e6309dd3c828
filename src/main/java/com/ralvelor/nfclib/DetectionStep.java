package com.ralvelor.nfclib;

import android.nfc.Tag;

/** One step of the card detection: run on a tag, it tells the card it finds, or X for none. */
interface DetectionStep {
    void setTag(Tag tag);

    DetectionResult detect(CardModules session);

    void onError(RuntimeException e);
}
