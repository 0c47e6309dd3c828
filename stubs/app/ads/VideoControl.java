// Stand-in for the ads SDK's video controller (the SDK can't be had here): only its listener of
// video events.
package app.ads;

public final class VideoControl {
    private VideoControl() {
    }

    public interface Listener {
        void onVideoStart();

        void onVideoPlay();

        void onVideoPause();

        void onVideoEnd();

        void onVideoMute(boolean muted);
    }
}
