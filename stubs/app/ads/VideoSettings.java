// Stand-in for the ads SDK's video options (the SDK can't be had here): three flags.
package app.ads;

public final class VideoSettings {
    private final boolean startMuted;
    private final boolean customControlsRequested;
    private final boolean clickToExpandRequested;

    public VideoSettings(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    public boolean isStartMuted() {
        return startMuted;
    }

    public boolean isCustomControlsRequested() {
        return customControlsRequested;
    }

    public boolean isClickToExpandRequested() {
        return clickToExpandRequested;
    }
}
