// Stand-in for the ads SDK's binder proxy base (the SDK can't be had here): it holds the remote
// binder and its interface descriptor and sends each call as an android.os.Parcel transaction.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ab implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected ab(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A request parcel that starts with the interface token. */
    protected final Parcel D0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends a call and returns the reply past its exception header; the caller recycles it. */
    protected final Parcel W0(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    /** Sends a call whose reply holds only the exception header. */
    protected final void X0(int code, Parcel data) {
        W0(code, data).recycle();
    }
}
