// Stand-in for the ads SDK's binder stub base (the SDK can't be had here): a local Binder that
// checks the interface token and hands each call to I6 by transaction code.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class bb extends Binder implements IInterface {

    protected bb(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return I6(code, data, reply, flags);
    }

    /** Handles one call; false for a code the interface does not know. */
    protected boolean I6(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
