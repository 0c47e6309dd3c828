/*
 * Rebuilds an AdContentString from a safe-parcel by walking fields up to the end offset taken from
 * the object header, keeping only id 15 and skipping the rest.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdContentStringCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown ids are skipped so payloads with extra fields still parse. If id 15 appears
            // twice, the later value wins, and if it is missing, value stays null.
            if (SafeParcelReader.getFieldId(header) != 15) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            value = SafeParcelReader.createString(parcel, header);
        }
        // Fails if reading did not stop exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdContentString(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdContentString[size];
    }
}
