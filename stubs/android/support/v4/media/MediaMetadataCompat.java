// Stand-in for the AndroidX media support library's MediaMetadataCompat (not served here): the
// metadata a media session publishes; only the empty builder is called.
package android.support.v4.media;

public final class MediaMetadataCompat {
    private MediaMetadataCompat() {
    }

    public static final class Builder {
        public Builder() {
        }

        public MediaMetadataCompat build() {
            // Gives empty metadata; the real Builder also stores put values.
            return new MediaMetadataCompat();
        }
    }
}
