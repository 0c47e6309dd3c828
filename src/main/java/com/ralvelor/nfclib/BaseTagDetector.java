package com.ralvelor.nfclib;

import android.nfc.Tag;

/** Base of the tag detectors: runs detectTagType on a tag. */
abstract class BaseTagDetector {
    private Tag tag;

    final CardType detect(Tag tag, DetectionContext context) {
        this.tag = tag;
        return detectTagType(context);
    }

    final Tag getTag() {
        return tag;
    }

    public abstract CardType detectTagType(DetectionContext context);
}
