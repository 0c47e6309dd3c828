/*
 * Client-side proxy for IOnAdMetadataChangedListener. onAdMetadataChanged issues code 1 to the
 * remote binder with no arguments.
 */
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ab;

public final class AdMetadataListenerProxy extends ab implements AdMetadataChangedListener {

    AdMetadataListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        X0(1, D0());
    }
}
