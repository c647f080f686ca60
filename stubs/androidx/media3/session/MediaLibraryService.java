// Stand-in for media3's MediaLibraryService: a session service whose session is a library session.
package androidx.media3.session;

import android.content.Context;

import androidx.media3.common.Player;

public abstract class MediaLibraryService extends MediaSessionService {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaLibraryService";

    @Override
    public abstract MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo);

    /** A session that can also browse a media library (browsing is not used here). */
    public static class MediaLibrarySession extends MediaSession {

        public interface Callback extends MediaSession.Callback {
        }

        MediaLibrarySession(Context context, String id, Player player, Callback callback) {
            super(context, id, player, callback);
        }

        public static final class Builder {
            private final Context context;
            private final Player player;
            private final Callback callback;
            private String id = "";

            public Builder(MediaLibraryService service, Player player, Callback callback) {
                this((Context) service, player, callback);
            }

            public Builder(Context context, Player player, Callback callback) {
                this.context = context;
                this.player = player;
                this.callback = callback;
            }

            public Builder setId(String id) {
                this.id = id;
                return this;
            }

            public MediaLibrarySession build() {
                // Builds even when another live session already uses the same id, where media3
                // throws IllegalStateException for a duplicate session id.
                return new MediaLibrarySession(context, id, player, callback);
            }
        }
    }
}
