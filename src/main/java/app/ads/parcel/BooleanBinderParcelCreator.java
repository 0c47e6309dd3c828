/*
 * Decodes the safe-parcel form that BooleanBinderParcel.writeToParcel produces: a boolean under
 * field id 1 and a binder under id 2, with other ids skipped.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validPosition = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        boolean enabled = false;
        // Reads one tagged field per pass until the end position from the header, so fields may
        // arrive in any order.
        while (parcel.dataPosition() < validPosition) {
            int pos = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(pos);
            if (id == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, pos);
            } else if (id != 2) {
                SafeParcelReader.skipUnknownField(parcel, pos);
            } else {
                binder = SafeParcelReader.readIBinder(parcel, pos);
            }
        }
        // Throws if reading overran or fell short of the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validPosition);
        return new BooleanBinderParcel(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BooleanBinderParcel[size];
    }
}
