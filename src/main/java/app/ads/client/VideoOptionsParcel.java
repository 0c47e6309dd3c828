package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.VideoSettings;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

public final class VideoOptionsParcel extends ParcelableBase {
    public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new VideoOptionsCreator();
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoOptionsParcel(VideoSettings settings) {
        // The three flags are copied once, so later changes to settings are not reflected.
        this(settings.isStartMuted(), settings.isCustomControlsRequested(), settings.isClickToExpandRequested());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        boolean startMuted = this.startMuted;
        int header = ParcelWriter.beginHeader(parcel);
        // Field ids start at 2. Ids 2, 3 and 4 must stay paired with the same flags in
        // VideoOptionsCreator, or the values swap on read.
        ParcelWriter.writeBoolean(parcel, 2, startMuted);
        ParcelWriter.writeBoolean(parcel, 3, customControlsRequested);
        ParcelWriter.writeBoolean(parcel, 4, clickToExpandRequested);
        ParcelWriter.finishHeader(parcel, header);
    }

    public VideoOptionsParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
}
