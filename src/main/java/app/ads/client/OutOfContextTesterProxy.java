/*
 * Client-side proxy for IOutOfContextTester. testOutOfContext packs a string and two object
 * wrappers and issues transaction code 1.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.cb;

public final class OutOfContextTesterProxy extends ab implements OutOfContextTester {

    OutOfContextTesterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final void testOutOfContext(String locale, IObjectWrapper overlay, IObjectWrapper lifecycle) {
        Parcel data = D0();
        // The write order (string, then overlay, then lifecycle) must match the read order in
        // OutOfContextTesterStub, since the parcel carries no field names.
        data.writeString(locale);
        cb.f(data, overlay);
        cb.f(data, lifecycle);
        X0(1, data);
    }
}
