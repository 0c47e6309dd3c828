/*
 * Binder stub for IOutOfContextTester that unpacks transaction 1 into a string and two
 * IObjectWrapper values and hands them to testOutOfContext.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.cb;

public abstract class OutOfContextTesterStub extends bb implements OutOfContextTester {

    public OutOfContextTesterStub() {
        super("com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    // Transaction 1 carries a string and two wrapped objects.
    @Override
    protected final boolean I6(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The read order mirrors the proxy's writes. Swapping the two binder reads would swap
            // overlay and lifecycle without raising any error.
            String locale = data.readString();
            IObjectWrapper overlay = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            IObjectWrapper lifecycle = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            cb.c(data);
            testOutOfContext(locale, overlay, lifecycle);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
