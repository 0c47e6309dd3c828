/*
 * Binder stub for IAdClickListener: transaction code 1 calls onAdClicked and writes a no-exception
 * reply, and concrete subclasses supply onAdClicked.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.bb;

public abstract class AdClickListenerStub extends bb implements AdClickListener {

    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    // Transaction 1 reports a click.
    @Override
    protected final boolean I6(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false and leaves the reply untouched.
        if (code == 1) {
            onAdClicked();
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
