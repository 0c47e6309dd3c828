/*
 * Immutable set of three video flags sent across process boundaries as safe-parcel booleans 2, 3
 * and 4, which VideoOptionsCreator reads back. It can be built from explicit flags or copied from
 * a VideoSettings.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.VideoSettings;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class VideoOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new VideoOptionsCreator();
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    /**
     * Reads the three settings once, so later changes to settings do not reach this parcel.
     */
    public VideoOptionsParcel(VideoSettings settings) {
        this(settings.isStartMuted(), settings.isCustomControlsRequested(), settings.isClickToExpandRequested());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Changing an id here needs the same change in VideoOptionsCreator, or the flag reads back
        // as false.
        SafeParcelWriter.writeBoolean(parcel, 2, startMuted);
        SafeParcelWriter.writeBoolean(parcel, 3, customControlsRequested);
        SafeParcelWriter.writeBoolean(parcel, 4, clickToExpandRequested);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public VideoOptionsParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
}
