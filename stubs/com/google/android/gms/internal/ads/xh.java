// Stand-in for the ads SDK's stub of yh (the SDK can't be had here): J6 turns a binder into the
// local yh behind it or into a proxy for a remote one.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class xh extends bb implements yh {
    static final String DESCRIPTOR = "com.google.android.gms.internal.ads.yh";

    protected xh() {
        super(DESCRIPTOR);
    }

    public static yh J6(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof yh ? (yh) local : new Proxy(binder);
    }

    private static final class Proxy extends ab implements yh {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
