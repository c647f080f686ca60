/*
 * Stand-in for the Cast framework (not served): binds views of an activity to the media client of
 * the current Cast session. Bound views are refreshed on every status update of that client;
 * bound buttons send their command (play/pause, forward, rewind, seek) to it.
 */
package com.google.android.gms.cast.framework.media;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UIMediaController extends RemoteMediaClient.Callback {
    private final Activity activity;
    private final List<Runnable> bindings = new ArrayList<>();
    private RemoteMediaClient client;

    public UIMediaController(Activity activity) {
        this.activity = activity;
        // The client is fetched once in this stub; the library's controller follows session
        // changes and rebinds to the new session's client.
        client = currentClient();
        if (client != null) {
            client.registerCallback(this);
        }
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return client;
    }

    public void dispose() {
        if (client != null) {
            client.unregisterCallback(this);
        }
        bindings.clear();
        client = null;
    }

    @Override
    public void onStatusUpdated() {
        refresh();
    }

    @Override
    public void onMetadataUpdated() {
        refresh();
    }

    @Override
    public void onPreloadStatusUpdated() {
        refresh();
    }

    public void bindTextViewToMetadataOfCurrentItem(TextView view, String key) {
        bind(() -> {
            MediaInfo info = client != null ? client.getMediaInfo() : null;
            MediaMetadata metadata = info != null ? info.getMetadata() : null;
            String value = metadata != null ? metadata.getString(key) : null;
            view.setText(value != null ? value : "");
        });
    }

    public void bindImageViewToImageOfCurrentItem(ImageView view, ImageHints hints, int placeholderResId) {
        // The device's image is not fetched here: the placeholder is shown.
        bind(() -> view.setImageResource(placeholderResId));
    }

    public void bindSeekBar(SeekBar seekBar, long updateIntervalMs) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && client != null) {
                    client.seek(new MediaSeekOptions.Builder().setPosition(progress).build());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // updateIntervalMs is ignored here and the bar moves only on status updates; the library
        // updates it at that interval.
        bind(() -> {
            seekBar.setMax((int) (client != null ? client.getStreamDuration() : 0L));
            seekBar.setProgress((int) (client != null ? client.getApproximateStreamPosition() : 0L));
        });
    }

    public void bindTextViewToStreamPosition(TextView view, boolean showSeekbarPosition) {
        bind(() -> view.setText(format(client != null ? client.getApproximateStreamPosition() : 0L)));
    }

    public void bindTextViewToStreamDuration(TextView view) {
        bind(() -> view.setText(format(client != null ? client.getStreamDuration() : 0L)));
    }

    public void bindViewToForward(View view, long skipStepMs) {
        view.setOnClickListener(v -> seekBy(skipStepMs));
    }

    public void bindViewToRewind(View view, long skipStepMs) {
        view.setOnClickListener(v -> seekBy(-skipStepMs));
    }

    public void bindImageViewToPlayPauseToggle(ImageView view, Drawable playDrawable, Drawable pauseDrawable,
                                               Drawable stopDrawable, View loadingIndicator, boolean hideViewWhenLoading) {
        view.setOnClickListener(v -> {
            if (client != null) {
                client.togglePlayback();
            }
        });
        // stopDrawable, loadingIndicator and hideViewWhenLoading are ignored here; the library
        // uses them for live streams and while buffering.
        bind(() -> view.setImageDrawable(client != null && client.isPlaying() ? pauseDrawable : playDrawable));
    }

    public void bindViewToClosedCaption(View view) {
        // Only the enabled state is kept in this stub; in the library a click also opens a track
        // chooser.
        bind(() -> {
            MediaInfo info = client != null ? client.getMediaInfo() : null;
            view.setEnabled(info != null && info.getMediaTracks() != null && !info.getMediaTracks().isEmpty());
        });
    }

    private void seekBy(long deltaMs) {
        if (client != null && client.hasMediaSession()) {
            long target = Math.max(0L, client.getApproximateStreamPosition() + deltaMs);
            client.seek(new MediaSeekOptions.Builder().setPosition(target).build());
        }
    }

    private void bind(Runnable binding) {
        bindings.add(binding);
        binding.run();
    }

    private void refresh() {
        for (Runnable binding : new ArrayList<>(bindings)) {
            binding.run();
        }
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private RemoteMediaClient currentClient() {
        CastContext castContext = CastContext.getSharedInstance();
        if (castContext == null) {
            try {
                castContext = CastContext.getSharedInstance(activity);
            } catch (RuntimeException e) {
                return null;
            }
        }
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null ? session.getRemoteMediaClient() : null;
    }
}
