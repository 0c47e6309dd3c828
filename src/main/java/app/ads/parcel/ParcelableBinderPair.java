/*
 * Carries a flag, a client delegate and a second binder across a Parcel as safe-parcel fields 1 to
 * 3. The delegate travels as a raw binder: the constructor turns it into a ClientInterface through
 * ClientStub.asInterface, writeToParcel turns it back with asBinder, and BinderPairParcelCreator
 * reads the three fields and calls the constructor.
 */
package app.ads.parcel;

import app.ads.client.ClientInterface;
import app.ads.client.ClientStub;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.xh;
import com.google.android.gms.internal.ads.yh;

public final class ParcelableBinderPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableBinderPair> CREATOR = new BinderPairParcelCreator();
    private final IBinder binder;
    private final ClientInterface delegate;
    private final boolean enabled;

    ParcelableBinderPair(boolean enabled, IBinder delegateBinder, IBinder binder) {
        ClientInterface client;
        this.enabled = enabled;
        // A null delegate binder stays null instead of going to asInterface, so getDelegate may
        // return null.
        if (delegateBinder != null) {
            client = ClientStub.asInterface(delegateBinder);
        } else {
            client = null;
        }
        this.delegate = client;
        this.binder = binder;
    }

    public final ClientInterface getDelegate() {
        return this.delegate;
    }

    public final yh getRemoteInterface() {
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            return null;
        }
        return xh.J6(iBinder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.enabled);
        ClientInterface clientInterface = this.delegate;
        // These ids must match the ones read in BinderPairParcelCreator; a null delegate is
        // written as a null binder.
        SafeParcelWriter.writeIBinder(dest, 2, clientInterface == null ? null : clientInterface.asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 3, this.binder, false);
        SafeParcelWriter.finishObjectHeader(dest, beginPosition);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
