/*
 * Single-method interface whose onAdLoaded receives one bh instance.
 */
package app.ads.parcel;

import com.google.android.gms.internal.ads.bh;

public interface AdLoadCallback {
    void onAdLoaded(bh ad);
}
