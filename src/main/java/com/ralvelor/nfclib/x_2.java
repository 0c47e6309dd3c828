package com.ralvelor.nfclib;

import android.nfc.Tag;

interface x_2 {
    void c(Tag tag);

    DetectionResult b(d_2 session);

    void a(RuntimeException e);
}
