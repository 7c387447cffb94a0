/*
 * Stand-in for the media picker library's options (vn.tungdx.mediapicker, "MediaPicker"), which no
 * registry serves: what MediaPickerActivity.open asks the device's own picker for. Photos are
 * picked (one by default, several with canSelectMultiPhoto(true)), or a video with selectVideo().
 */
package vn.tungdx.mediapicker;

public class MediaOptions {

    private final boolean canSelectMultiPhoto;
    private final boolean video;

    private MediaOptions(Builder builder) {
        canSelectMultiPhoto = builder.canSelectMultiPhoto;
        video = builder.video;
    }

    /** Whether the picker is asked for a video instead of photos. */
    public boolean isVideo() {
        return video;
    }

    /** Whether the picker may return several photos. */
    public boolean canSelectMultiPhoto() {
        return canSelectMultiPhoto;
    }

    public static class Builder {
        private boolean canSelectMultiPhoto;
        private boolean video;

        public Builder() {
        }

        /** Photos only (the default kind of media). */
        public Builder selectPhoto() {
            return this;
        }

        public Builder selectVideo() {
            video = true;
            return this;
        }

        /** Milliseconds. The device's picker is not told a length cap. */
        public Builder setMaxVideoDuration(int maxVideoDuration) {
            return this;
        }

        public Builder canSelectMultiPhoto(boolean canSelectMultiPhoto) {
            this.canSelectMultiPhoto = canSelectMultiPhoto;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(this);
        }
    }
}
