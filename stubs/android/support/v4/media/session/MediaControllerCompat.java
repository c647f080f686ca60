// Stand-in for the AndroidX media support library's MediaControllerCompat (not served here): the
// controller of a media session, set on an activity; its transport controls reach the session's
// callback, and it reads the state the session published.
package android.support.v4.media.session;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public final class MediaControllerCompat {
    private static final Map<Activity, MediaControllerCompat> CONTROLLERS = new WeakHashMap<>();
    private final MediaSessionCompat session;

    MediaControllerCompat(MediaSessionCompat session) {
        this.session = session;
    }

    public static void setMediaController(Activity activity, MediaControllerCompat controller) {
        CONTROLLERS.put(activity, controller);
    }

    public static MediaControllerCompat getMediaController(Activity activity) {
        return CONTROLLERS.get(activity);
    }

    public PlaybackStateCompat getPlaybackState() {
        return session.playbackState;
    }

    public TransportControls getTransportControls() {
        return new TransportControls();
    }

    public final class TransportControls {
        private TransportControls() {
        }

        /**
         * Calls the callback at once on the caller's thread; the real controls go through the
         * framework session, whose callback runs later on its handler's thread.
         */
        public void play() {
            MediaSessionCompat.Callback callback = session.activeCallback();
            if (callback != null) {
                callback.onPlay();
            }
        }

        public void pause() {
            MediaSessionCompat.Callback callback = session.activeCallback();
            if (callback != null) {
                callback.onPause();
            }
        }
    }
}
