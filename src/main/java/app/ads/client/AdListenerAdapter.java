package app.ads.client;

import app.ads.AdEventListener;

/**
 * A null listener turns every callback into a no-op. onAdLeftApplication and onAdFailedToLoad(int)
 * are never forwarded.
 */
public final class AdListenerAdapter extends AdListenerStub {
    private final AdEventListener listener;

    public AdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdOpened() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdLoaded() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdImpression() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdLeftApplication() {}

    @Override
    public final void onAdFailedToLoadWithError(AdErrorParcel adError) {
        AdEventListener listener = this.listener;
        if (listener != null) {
            // adError is dereferenced here, so it must be non-null whenever a listener is set.
            listener.onAdFailedToLoad(adError.toAdError());
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdSwipeGestureClicked();
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {}
}
