/*
 * Prepares a media3 DownloadHelper for a media URL and turns the first period's track groups into
 * a TrackList for a TrackExtractorListener. extractTracks stores the listener, URL and context in
 * fields and then starts prepare. prepare calls back either onPrepared or onPrepareError, and each
 * releases the helper before reporting. Because this state lives in fields, a second extractTracks
 * call before the first callback replaces the listener and URL that the first callback will use.
 */
package com.ralronia.aegis.core.license;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.media.Track;

import java.io.IOException;
import java.util.ArrayList;

public class TrackExtractor implements DownloadHelper.Callback {

    private TrackExtractorListener callback;
    private String mediaUrl;
    private Context context;

    public void extractTracks(Context ctx, String mediaUrl, TrackExtractorListener callback) {
        this.callback = callback;
        this.mediaUrl = mediaUrl;
        this.context = ctx;
        DownloadHelper.forMediaItem(ctx,
                new MediaItem.Builder().setUri(mediaUrl).build(),
                DownloadUtil.createRenderersFactory(ctx),
                DownloadUtil.getHttpFactory(ctx)).
                prepare(this);
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
        // Live content changes only the logged message; the listener receives the same exception
        // either way.
        boolean live = e instanceof DownloadHelper.LiveContentUnsupportedException;
        Logger2.logError("VdoTrackExtractor", live ? "Downloading live content unsupported" : "Failed to start download");
        helper.release();
        callback.onExtractionError(e);
    }

    @Override
    public void onPrepared(DownloadHelper helper, boolean b) {
        ArrayList<Track> allTracks = new ArrayList<>();
        int groupIndex = 0;
        // Only period 0 is read. groupIndex advances for every group, even one whose formats are
        // all skipped, so it keeps the helper's group positions.
        for (Tracks.Group group: helper.getTracks(0).getGroups()) {
            TrackGroup trackGroup = group.getMediaTrackGroup();
            int type = group.getType();
            String id = trackGroup.id;
            for (int i = 0; i < trackGroup.length; i++) {
                Format format = trackGroup.getFormat(i);
                // Skips text tracks without a label and video tracks whose bitrate is zero or
                // negative, which includes the unset value -1.
                if ((type == C.TRACK_TYPE_TEXT && format.label == null) || (type == C.TRACK_TYPE_VIDEO && format.bitrate <= 0)) {
                    continue;
                }
                Track track = Logger2.buildTrack(groupIndex, id, i, type, format);
                // Video tracks are kept only if the device supports their format; tracks of every
                // other type are kept unconditionally.
                if (type != C.TRACK_TYPE_VIDEO || PlayerUtils.INSTANCE.isFormatSupported(context, format)) {
                    allTracks.add(track);
                }
            }
            groupIndex++;
        }
        TrackList result = new TrackList(allTracks.toArray(new Track[0]));
        helper.release();
        callback.onTracksExtracted(mediaUrl, result);
    }

    public interface TrackExtractorListener {

        void onTracksExtracted(String mediaUrl, TrackList trackList);

        void onExtractionError(IOException e);
    }

}
