package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

public final class AdContentString extends ParcelableBase {
    public static final Parcelable.Creator<AdContentString> CREATOR = new AdContentStringCreator();
    public final String value;

    AdContentString(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String value = this.value;
        int header = ParcelWriter.beginHeader(parcel);
        // Field id 15 is the only one written. It must equal the id AdContentStringCreator reads.
        ParcelWriter.writeString(parcel, 15, value, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
