/*
 * Adapts a VideoControl.Listener to the VideoLifecycleStub base by passing each of the five video
 * events (mute, play, pause, end, start) unchanged to the wrapped callback. The callback is never
 * null-checked, so a null one throws NullPointerException on the first event.
 */
package app.ads.client;

import app.ads.VideoControl;

public final class AdCallbackAdapter extends VideoLifecycleStub {
    private final VideoControl.Listener callback;

    public AdCallbackAdapter(VideoControl.Listener callback) {
        this.callback = callback;
    }

    @Override
    public final void onVideoMute(boolean muted) {
        callback.onVideoMute(muted);
    }

    @Override
    public final void onVideoPlay() {
        callback.onVideoPlay();
    }

    @Override
    public final void onVideoPause() {
        callback.onVideoPause();
    }

    @Override
    public final void onVideoEnd() {
        callback.onVideoEnd();
    }

    @Override
    public final void onVideoStart() {
        callback.onVideoStart();
    }
}
