/*
 * Adapts the binder load callback to an AdLoadListener. Failures are converted with toAdError, and
 * a success hands over the object supplied at construction.
 */
package app.ads.client;

import app.ads.AdLoadListener;

/**
 * Forwards load results to a listener, handing it the loaded object on success.
 */
public final class AdLoadCallbackAdapter extends AdLoadCallbackStub {
    private final AdLoadListener listener;
    private final Object data;

    public AdLoadCallbackAdapter(AdLoadListener listener, Object data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void onAdLoadFailed(AdErrorParcel adError) {
        AdLoadListener listener = this.listener;
        // A null listener drops both results.
        if (listener != null) {
            listener.onAdFailedToLoad(adError.toAdError());
        }
    }

    @Override
    public final void onAdLoaded() {
        AdLoadListener listener = this.listener;
        if (listener != null) {
            Object data = this.data;
            // A null data object means a successful load never reaches the listener.
            if (data != null) {
                listener.onAdLoaded(data);
            }
        }
    }
}
