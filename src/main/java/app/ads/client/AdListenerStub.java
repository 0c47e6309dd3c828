/*
 * Binder stub for IAdListener that decodes each transaction code into one AdListener call: 1
 * closed, 2 failed with an int code, 4 loaded, 5 opened, 6 clicked, 7 impression, 8 failed with an
 * AdErrorParcel and 9 swipe click. After a handled code, it writes a no-exception reply and
 * returns true.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.cb;

public abstract class AdListenerStub extends bb implements AdListener {

    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    // Dispatches incoming binder transactions by code.
    @Override
    protected final boolean I6(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onAdClosed();
                break;
            case 2:
                {
                    int errorCode = data.readInt();
                    cb.c(data);
                    onAdFailedToLoad(errorCode);
                    break;
                }
            case 3:
                // Acknowledged without a callback.
                break;
            case 4:
                onAdLoaded();
                break;
            case 5:
                onAdOpened();
                break;
            case 6:
                onAdClicked();
                break;
            case 7:
                onAdImpression();
                break;
            case 8:
                {
                    // Code 8 carries a typed AdErrorParcel built with its CREATOR, and
                    // AdListenerAdapter forwards this path to the app listener.
                    AdErrorParcel adError = (AdErrorParcel) cb.a(data, AdErrorParcel.CREATOR);
                    cb.c(data);
                    onAdFailedToLoadWithError(adError);
                    break;
                }
            case 9:
                onAdSwipeGestureClicked();
                break;
            // Unknown codes return false and skip the reply write entirely.
            default:
                return false;
        }
        // Reached after every handled code, including code 3, which has no callback.
        reply.writeNoException();
        return true;
    }
}
