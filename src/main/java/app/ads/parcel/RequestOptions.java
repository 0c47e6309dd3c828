/*
 * Immutable set of request options built through the nested Builder: setters store values on the
 * builder and return it for chaining, and build copies every value into a new RequestOptions
 * through the builder's static accessors. Options never set keep the builder's defaults, and one
 * builder can be reused because later setter calls do not change options already built.
 */
package app.ads.parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import media.MediaContent;

public final class RequestOptions {
    private final int adChoicesPlacement;
    private final boolean customControlsRequested;
    private final int imageOrientation;
    private final MediaContent mediaContent;
    private final int mediaAspectRatio;
    private final boolean returnUrlsEnabled;
    private final boolean startMuted;

    public static final class Builder {
        private int adChoicesPlacement;
        private boolean customControlsRequested;
        private int imageOrientation;
        private MediaContent mediaContent;
        private int mediaAspectRatio;
        private boolean returnUrlsEnabled;
        private boolean startMuted;

        /**
         * Defaults: media aspect ratio -1, image orientation 0, AdChoices placement 1, all three
         * flags false; mediaContent stays null until set.
         */
        public Builder() {
            this.customControlsRequested = false;
            this.mediaAspectRatio = -1;
            this.imageOrientation = 0;
            this.startMuted = false;
            this.adChoicesPlacement = 1;
            this.returnUrlsEnabled = false;
        }

        /**
         * These static accessors let the RequestOptions constructor copy the builder's private
         * fields one by one.
         */
        static int adChoicesPlacementOf(Builder builder) {
            return builder.adChoicesPlacement;
        }

        static int mediaAspectRatioOf(Builder builder) {
            return builder.mediaAspectRatio;
        }

        static int imageOrientationOf(Builder builder) {
            return builder.imageOrientation;
        }

        static MediaContent mediaContentOf(Builder builder) {
            return builder.mediaContent;
        }

        static boolean startMutedOf(Builder builder) {
            return builder.startMuted;
        }

        static boolean customControlsRequestedOf(Builder builder) {
            return builder.customControlsRequested;
        }

        static boolean returnUrlsEnabledOf(Builder builder) {
            return builder.returnUrlsEnabled;
        }

        /**
         * Setters store values as given with no range check, so any int reaches the built options
         * unchanged.
         */
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setImageOrientation(int orientation) {
            this.imageOrientation = orientation;
            return this;
        }

        public Builder setReturnUrlsEnabled(boolean returnUrlsEnabled) {
            this.returnUrlsEnabled = returnUrlsEnabled;
            return this;
        }

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public Builder setCustomControlsRequested(boolean customControlsRequested) {
            this.customControlsRequested = customControlsRequested;
            return this;
        }

        /**
         * Null is accepted and replaces any media content set before.
         */
        public Builder setMediaContent(MediaContent mediaContent) {
            this.mediaContent = mediaContent;
            return this;
        }

        /**
         * Each call makes a new snapshot; building, then calling setStartMuted(true) and building
         * again, yields one unmuted and one muted instance.
         */
        public RequestOptions build() {
            return new RequestOptions(this, null);
        }
    }

    /**
     * Copies all seven values from the builder; the mediaContent reference is shared, the other
     * values are primitives.
     */
    RequestOptions(Builder builder, DefaultConstructorMarker constructorMarker) {
        this.customControlsRequested = Builder.customControlsRequestedOf(builder);
        this.mediaAspectRatio = Builder.mediaAspectRatioOf(builder);
        this.imageOrientation = Builder.imageOrientationOf(builder);
        this.startMuted = Builder.startMutedOf(builder);
        this.adChoicesPlacement = Builder.adChoicesPlacementOf(builder);
        this.mediaContent = Builder.mediaContentOf(builder);
        this.returnUrlsEnabled = Builder.returnUrlsEnabledOf(builder);
    }

    public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    public int getImageOrientation() {
        return this.imageOrientation;
    }

    public MediaContent getMediaContent() {
        return this.mediaContent;
    }

    public boolean isStartMuted() {
        return this.startMuted;
    }

    public boolean isCustomControlsRequested() {
        return this.customControlsRequested;
    }

    public final boolean isReturnUrlsEnabled() {
        return this.returnUrlsEnabled;
    }
}
