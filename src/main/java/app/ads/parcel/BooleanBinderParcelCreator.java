package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads until the parcel's recorded end. Fields may come in any order, and fields never
        // seen keep false and null.
        int validPosition = SafeParcelReader.C(parcel);
        IBinder binder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < validPosition) {
            int pos = SafeParcelReader.t(parcel);
            int id = SafeParcelReader.l(pos);
            if (id == 1) {
                enabled = SafeParcelReader.m(parcel, pos);
            } else if (id != 2) {
                SafeParcelReader.B(parcel, pos);
            } else {
                binder = SafeParcelReader.u(parcel, pos);
            }
        }
        SafeParcelReader.k(parcel, validPosition);
        return new BooleanBinderParcel(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BooleanBinderParcel[size];
    }
}
