package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Same loop as BooleanBinderParcelCreator with a third field. Absent fields default to
        // false and null, and the constructor turns a null delegate binder into a null delegate.
        int validPosition = SafeParcelReader.C(parcel);
        boolean enabled = false;
        IBinder delegateBinder = null;
        IBinder binder = null;
        while (parcel.dataPosition() < validPosition) {
            int pos = SafeParcelReader.t(parcel);
            int id = SafeParcelReader.l(pos);
            if (id == 1) {
                enabled = SafeParcelReader.m(parcel, pos);
            } else if (id == 2) {
                delegateBinder = SafeParcelReader.u(parcel, pos);
            } else if (id != 3) {
                SafeParcelReader.B(parcel, pos);
            } else {
                binder = SafeParcelReader.u(parcel, pos);
            }
        }
        SafeParcelReader.k(parcel, validPosition);
        return new ParcelableBinderPair(enabled, delegateBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBinderPair[size];
    }
}
