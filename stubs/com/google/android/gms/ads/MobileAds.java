// Stand-in for the Google Mobile Ads SDK, which this build can't get: it starts nothing and loads no ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
