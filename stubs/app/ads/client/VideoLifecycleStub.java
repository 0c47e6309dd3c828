// Stand-in for the ads SDK's stub of video lifecycle callbacks (the SDK can't be had here): calls
// 1 to 5 are start, play, pause, end and mute (with its flag).
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.cb;

public abstract class VideoLifecycleStub extends bb {

    public VideoLifecycleStub() {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    public abstract void onVideoStart();

    public abstract void onVideoPlay();

    public abstract void onVideoPause();

    public abstract void onVideoEnd();

    public abstract void onVideoMute(boolean muted);

    @Override
    protected final boolean I6(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onVideoStart();
                break;
            case 2:
                onVideoPlay();
                break;
            case 3:
                onVideoPause();
                break;
            case 4:
                onVideoEnd();
                break;
            case 5:
                boolean muted = cb.g(data);
                cb.c(data);
                onVideoMute(muted);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
