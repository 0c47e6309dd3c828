/*
 * Base for IOnAdMetadataChangedListener implementations, plus asInterface, which turns a binder
 * into a listener. Null stays null, a binder in this process yields its local object, and any
 * other binder gets an AdMetadataListenerProxy.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.bb;

public abstract class AdMetadataListenerStub extends bb implements AdMetadataChangedListener {

    /**
     * Returns the local listener behind the binder, or a proxy for a remote one.
     */
    public static AdMetadataChangedListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        // The instanceof check also rejects a local object of another interface type, which then
        // falls back to a proxy.
        if (local instanceof AdMetadataChangedListener) {
            return (AdMetadataChangedListener) local;
        }
        return new AdMetadataListenerProxy(binder);
    }

    protected AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }
}
