/*
 * Binder stub for IAdLoadCallback that turns transaction 1 into onAdLoaded and transaction 2 into
 * onAdLoadFailed with a decoded AdErrorParcel, writing a no-exception reply after either.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.cb;

public abstract class AdLoadCallbackStub extends bb implements AdLoadCallback {

    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    // Transaction 1 reports a successful load, transaction 2 a failure.
    @Override
    protected final boolean I6(int code, Parcel data, Parcel reply, int flags) {
        // Codes other than 1 and 2 return false with the reply untouched.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            AdErrorParcel adError = (AdErrorParcel) cb.a(data, AdErrorParcel.CREATOR);
            cb.c(data);
            onAdLoadFailed(adError);
        } else {
            onAdLoaded();
        }
        reply.writeNoException();
        return true;
    }
}
