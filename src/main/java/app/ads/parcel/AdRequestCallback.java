/*
 * Single-method interface whose onAdRequest receives an AdRequest.
 */
package app.ads.parcel;

import com.google.android.gms.ads.AdRequest;

public interface AdRequestCallback {
    void onAdRequest(AdRequest adRequest);
}
