// Stand-in for the ads SDK's load callback (the SDK can't be had here): told the loaded ad or the
// load error.
package app.ads;

import com.google.android.gms.ads.LoadAdError;

public interface AdLoadListener {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(LoadAdError error);
}
