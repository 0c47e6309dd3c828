/*
 * Bridges the binder-side ad callbacks to a Google Mobile Ads AdListener. Each event is forwarded
 * only when a listener was given, so a null listener turns every callback into a no-op. Load
 * failures reach the listener only through onAdFailedToLoadWithError, which converts the error
 * parcel with toAdError. The integer-code failure and the left-application events are not
 * forwarded.
 */
package app.ads.client;

import com.google.android.gms.ads.AdListener;

public final class AdListenerAdapter extends AdListenerStub {
    private final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        // The same null guard repeats in every forwarding method below.
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdOpened() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdLoaded() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdImpression() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdLeftApplication() {}

    @Override
    public final void onAdFailedToLoadWithError(AdErrorParcel adError) {
        // adError itself is not null-checked, so a null parcel throws NullPointerException at
        // toAdError.
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailedToLoad(adError.toAdError());
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdSwipeGestureClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {}
}
