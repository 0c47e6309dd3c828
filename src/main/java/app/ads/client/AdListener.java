/*
 * Callback surface for ad lifecycle events received over binder. AdListenerStub maps transaction
 * codes to these methods, and AdListenerAdapter implements them.
 */
package app.ads.client;

import android.os.IInterface;

public interface AdListener extends IInterface {

    void onAdClicked();

    void onAdClosed();

    void onAdOpened();

    void onAdLoaded();

    void onAdImpression();

    void onAdLeftApplication();

    void onAdFailedToLoadWithError(AdErrorParcel adError);

    void onAdSwipeGestureClicked();

    void onAdFailedToLoad(int errorCode);
}
