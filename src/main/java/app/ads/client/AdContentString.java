/*
 * Parcelable holder for one string, written under safe-parcel field id 15 and rebuilt by
 * AdContentStringCreator, which must use the same id.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AdContentString extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdContentString> CREATOR = new AdContentStringCreator();
    public final String value;

    AdContentString(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null value is left out instead of written, and the
        // creator then reads the field back as null.
        SafeParcelWriter.writeString(parcel, 15, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
