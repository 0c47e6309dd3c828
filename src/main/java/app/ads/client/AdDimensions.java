package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AdSizeSpec;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

public final class AdDimensions extends ParcelableBase {
    public static final Parcelable.Creator<AdDimensions> CREATOR = new AdDimensionsCreator();
    public final int width;
    public final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int width = this.width;
        // finishHeader takes the value beginHeader returned, so the pair must wrap every field
        // write. Ids 1 and 2 must match AdDimensionsCreator.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, width);
        ParcelWriter.writeInt(parcel, 2, height);
        ParcelWriter.finishHeader(parcel, header);
    }

    public AdDimensions(AdSizeSpec size) {
        width = size.getWidth();
        height = size.getHeight();
    }
}
