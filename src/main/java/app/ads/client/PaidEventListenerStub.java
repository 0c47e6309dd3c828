/*
 * Base for IOnPaidEventListener implementations. asInterface maps a binder to a listener: null to
 * null, an in-process binder to its local object, and any other binder to a
 * PaidEventListenerProxy. I6 serves the remote side, decoding code 1 into onPaidEvent and
 * answering code 2 with isEnabled.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.cb;

public abstract class PaidEventListenerStub extends bb implements PaidEventListener {

    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * Returns the local listener behind the binder, or a proxy for a remote one.
     */
    public static PaidEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (local instanceof PaidEventListener) {
            return (PaidEventListener) local;
        }
        return new PaidEventListenerProxy(binder);
    }

    // Transaction 1 delivers a paid event, transaction 2 asks whether the listener is enabled.
    @Override
    protected final boolean I6(int code, Parcel data, Parcel reply, int flags) {
        // Codes other than 1 and 2 return false without writing a reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // The boolean goes on the wire as int 1 or 0. It is written after the no-exception
            // marker, because a reader checks that marker first.
            int enabled = isEnabled() ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(enabled);
        } else {
            PaidEventParcel paidEvent = (PaidEventParcel) cb.a(data, PaidEventParcel.CREATOR);
            cb.c(data);
            onPaidEvent(paidEvent);
            reply.writeNoException();
        }
        return true;
    }
}
