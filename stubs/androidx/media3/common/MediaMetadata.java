// Stand-in for media3's MediaMetadata: title, description, artwork and extras of a media item.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;

/**
 * Defines no equals or hashCode, so two metadata objects with the same fields are still unequal
 * here; media3's MediaMetadata compares them field by field.
 */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new Builder().build();

    public final CharSequence title;
    public final CharSequence displayTitle;
    public final CharSequence description;
    public final Uri artworkUri;
    public final Bundle extras;

    private MediaMetadata(Builder b) {
        title = b.title;
        displayTitle = b.displayTitle;
        description = b.description;
        artworkUri = b.artworkUri;
        extras = b.extras;
    }

    public Builder buildUpon() {
        return new Builder().setTitle(title).setDisplayTitle(displayTitle).setDescription(description)
                .setArtworkUri(artworkUri).setExtras(extras);
    }

    public static final class Builder {
        private CharSequence title;
        private CharSequence displayTitle;
        private CharSequence description;
        private Uri artworkUri;
        private Bundle extras;

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setDisplayTitle(CharSequence displayTitle) { this.displayTitle = displayTitle; return this; }
        public Builder setDescription(CharSequence description) { this.description = description; return this; }
        public Builder setArtworkUri(Uri artworkUri) { this.artworkUri = artworkUri; return this; }
        public Builder setExtras(Bundle extras) { this.extras = extras; return this; }

        public MediaMetadata build() {
            return new MediaMetadata(this);
        }
    }
}
