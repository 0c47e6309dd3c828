/*
 * Client-side proxy for IOnPaidEventListener. onPaidEvent goes out under code 1, while isEnabled
 * issues code 2 and reads a boolean from the reply.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.cb;

public final class PaidEventListenerProxy extends ab implements PaidEventListener {

    PaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final boolean isEnabled() {
        Parcel reply = W0(2, D0());
        boolean enabled = cb.g(reply);
        // The reply parcel is recycled after the flag is read, so nothing may read it afterwards.
        reply.recycle();
        return enabled;
    }

    @Override
    public final void onPaidEvent(PaidEventParcel paidEvent) {
        Parcel data = D0();
        cb.d(data, paidEvent);
        X0(1, data);
    }
}
