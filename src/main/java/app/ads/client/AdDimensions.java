/*
 * Parcelable width-and-height pair, built from two ints or from an AdSizeSpec, and written as
 * safe-parcel int fields 1 and 2 that AdDimensionsCreator reads back.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AdSizeSpec;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AdDimensions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdDimensions> CREATOR = new AdDimensionsCreator();
    /**
     * Width and height are stored as given with no range check, so zero or negative values pass
     * through.
     */
    public final int width;
    public final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader takes the value beginObjectHeader returned, so the pair must wrap
        // every field write. Ids 1 and 2 must match AdDimensionsCreator.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, width);
        SafeParcelWriter.writeInt(parcel, 2, height);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Copies the spec's size once, so later changes to the spec are not reflected here.
     */
    public AdDimensions(AdSizeSpec size) {
        width = size.getWidth();
        height = size.getHeight();
    }
}
