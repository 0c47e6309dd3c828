// Stand-in for the ads SDK's stub of ClientInterface (the SDK can't be had here): asInterface turns
// a binder into the local client behind it or into a proxy for a remote one.
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.bb;

public abstract class ClientStub extends bb implements ClientInterface {
    static final String DESCRIPTOR = "app.ads.client.ClientInterface";

    protected ClientStub() {
        super(DESCRIPTOR);
    }

    public static ClientInterface asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ClientInterface ? (ClientInterface) local : new Proxy(binder);
    }

    private static final class Proxy extends ab implements ClientInterface {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
