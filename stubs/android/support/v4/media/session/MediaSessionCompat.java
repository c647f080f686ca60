// Stand-in for the AndroidX media support library's MediaSessionCompat (not served here): a media
// session that keeps its published state and metadata and hands the transport controls of its
// controller (play, pause, skip) to the callback it was given while it is active.
package android.support.v4.media.session;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

public class MediaSessionCompat {
    private final MediaControllerCompat controller = new MediaControllerCompat(this);
    private Callback callback;
    private boolean active;
    private boolean released;
    PlaybackStateCompat playbackState;
    MediaMetadataCompat metadata;

    /**
     * Context and tag are ignored here; the real constructor throws IllegalArgumentException for a
     * null context or an empty tag.
     */
    public MediaSessionCompat(Context context, String tag) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active && !released;
    }

    public MediaControllerCompat getController() {
        return controller;
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        this.metadata = metadata;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        this.playbackState = state;
    }

    public void release() {
        released = true;
        active = false;
        callback = null;
    }

    Callback activeCallback() {
        return isActive() ? callback : null;
    }

    public abstract static class Callback {
        public void onPlay() {
        }

        public void onPause() {
        }

        public void onSkipToNext() {
        }

        public void onSkipToPrevious() {
        }
    }
}
