/*
 * Rebuilds a VideoOptionsParcel from a safe-parcel by reading boolean fields 2, 3 and 4 up to the
 * header's end offset and skipping any other id.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VideoOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Flags missing from the parcel stay false. A parcel holding only id 3 = true yields
        // startMuted false, customControlsRequested true and clickToExpandRequested false.
        boolean startMuted = false;
        boolean customControlsRequested = false;
        boolean clickToExpandRequested = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Id 2 maps to startMuted, 3 to customControlsRequested and 4 to
            // clickToExpandRequested, matching VideoOptionsParcel.writeToParcel. A repeated id
            // keeps its last value.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    clickToExpandRequested = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                customControlsRequested = SafeParcelReader.readBoolean(parcel, header);
                continue;
            }
            startMuted = SafeParcelReader.readBoolean(parcel, header);
        }
        // Throws if reading did not end exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VideoOptionsParcel(startMuted, customControlsRequested, clickToExpandRequested);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VideoOptionsParcel[size];
    }
}
