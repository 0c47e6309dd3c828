package app.ads.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {

    /**
     * Invoked on load success.
     */
    void onAdLoaded();

    /**
     * Invoked on load failure.
     */
    void onAdLoadFailed(AdErrorParcel adError);
}
