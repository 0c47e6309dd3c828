/*
 * Client-side proxy for IAdLoadCallback over a remote binder. Each method packs its arguments
 * under the code that AdLoadCallbackStub expects.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.cb;

public final class AdLoadCallbackProxy extends ab implements AdLoadCallback {

    AdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoadFailed(AdErrorParcel adError) {
        Parcel data = D0();
        cb.d(data, adError);
        // Code 2 is the stub's failure branch, which reads back an AdErrorParcel.
        X0(2, data);
    }

    @Override
    public final void onAdLoaded() {
        // Code 1 carries no arguments.
        X0(1, D0());
    }
}
