/*
 * Rebuilds a ParcelableBinderPair from a safe-parcel stream by reading tagged fields up to the
 * object's end position, so its field ids must stay in step with
 * ParcelableBinderPair.writeToParcel.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns where this object's data ends; the loop below stops
        // there.
        int validPosition = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder delegateBinder = null;
        IBinder binder = null;
        while (parcel.dataPosition() < validPosition) {
            int pos = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(pos);
            // Field 1 is the flag, 2 the delegate binder, 3 the second binder; other ids are
            // skipped, and an absent field keeps its false or null default.
            if (id == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, pos);
            } else if (id == 2) {
                delegateBinder = SafeParcelReader.readIBinder(parcel, pos);
            } else if (id != 3) {
                SafeParcelReader.skipUnknownField(parcel, pos);
            } else {
                binder = SafeParcelReader.readIBinder(parcel, pos);
            }
        }
        // Fails unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validPosition);
        return new ParcelableBinderPair(enabled, delegateBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBinderPair[size];
    }
}
