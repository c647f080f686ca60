// Stand-in for media3's ExoPlayer: the Player with analytics listeners, and its Builder, which
// builds the stand-in engine (ExoPlayerImpl).
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

public interface ExoPlayer extends Player {

    void addAnalyticsListener(AnalyticsListener listener);

    void removeAnalyticsListener(AnalyticsListener listener);

    boolean isReleased();

    /** The format of the video track being played, or null. */
    Format getVideoFormat();

    final class Builder {
        final Context context;
        MediaSource.Factory mediaSourceFactory;
        /**
         * Kept but never read by ExoPlayerImpl, so renderer settings change nothing here.
         */
        RenderersFactory renderersFactory;
        LoadControl loadControl = new DefaultLoadControl.Builder().build();
        Looper looper;
        boolean built;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public Builder setRenderersFactory(RenderersFactory renderersFactory) {
            this.renderersFactory = renderersFactory;
            return this;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        /**
         * The flag is ignored; media3 pauses playback on an audio-becoming-noisy event when it is
         * set.
         */
        public Builder setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
            return this;
        }

        public ExoPlayer build() {
            if (built) {
                throw new IllegalStateException("build() already called");
            }
            built = true;
            if (mediaSourceFactory == null) {
                mediaSourceFactory = new DefaultMediaSourceFactory(context);
            }
            if (looper == null) {
                looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            }
            return new ExoPlayerImpl(this);
        }
    }
}
