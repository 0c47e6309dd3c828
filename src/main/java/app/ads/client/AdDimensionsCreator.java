/*
 * Rebuilds AdDimensions from a safe-parcel by reading int fields 1 (width) and 2 (height) up to
 * the header's end offset, skipping any other field id.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdDimensionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel leaves its value at 0, so a parcel holding only id 1 =
        // 320 yields 320 by 0.
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // When an id repeats, the last occurrence wins.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                height = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            width = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdDimensions(width, height);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdDimensions[size];
    }
}
