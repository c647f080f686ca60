// Stand-in for media3's DownloadHelper: prepares a media item for download (loads a DASH manifest through the
// given data source and lists its track groups per renderer type), keeps the track selections, and builds the
// download request. Non-DASH items have no periods. Callbacks run on the looper of the preparing thread.
package androidx.media3.exoplayer.offline;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.dash.DashUtil;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DownloadHelper {

    public interface Callback {
        void onPrepared(DownloadHelper helper, boolean tracksInfoAvailable);

        void onPrepareError(DownloadHelper helper, IOException e);
    }

    public static class LiveContentUnsupportedException extends IOException {
    }

    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private final List<TrackGroup> groups = new ArrayList<>();
    private final List<TrackSelectionParameters> selections = new ArrayList<>();
    private DashManifest manifest;
    private Thread preparer;

    private DownloadHelper(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * The context and renderersFactory are ignored here, unlike media3, which uses the renderers'
     * capabilities to map and select tracks.
     */
    public static DownloadHelper forMediaItem(Context context, MediaItem mediaItem, RenderersFactory renderersFactory,
                                              DataSource.Factory dataSourceFactory) {
        return new DownloadHelper(mediaItem, dataSourceFactory);
    }

    public static DefaultTrackSelector.Parameters getDefaultTrackSelectorParameters(Context context) {
        return DefaultTrackSelector.Parameters.getDefaults(context);
    }

    private boolean isDash() {
        Uri uri = mediaItem.localConfiguration.uri;
        return MimeTypes.APPLICATION_MPD.equals(mediaItem.localConfiguration.mimeType)
                || (uri.getPath() != null && uri.getPath().endsWith(".mpd"));
    }

    public void prepare(Callback callback) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        if (!isDash()) {
            handler.post(() -> callback.onPrepared(this, true));
            return;
        }
        preparer = new Thread(() -> {
            try {
                DashManifest loaded = DashUtil.loadManifest(dataSourceFactory.createDataSource(),
                        mediaItem.localConfiguration.uri);
                if (loaded.dynamic) throw new LiveContentUnsupportedException();
                handler.post(() -> {
                    manifest = loaded;
                    if (manifest.getPeriodCount() > 0) {
                        for (AdaptationSet set : manifest.getPeriod(0).adaptationSets) {
                            List<androidx.media3.common.Format> formats = new ArrayList<>();
                            for (Representation rep : set.representations) formats.add(rep.format);
                            groups.add(new TrackGroup(String.valueOf(set.id),
                                    formats.toArray(new androidx.media3.common.Format[0])));
                        }
                    }
                    callback.onPrepared(this, true);
                });
            } catch (IOException e) {
                handler.post(() -> callback.onPrepareError(this, e));
            }
        }, "DownloadHelper");
        preparer.start();
    }

    public Object getManifest() {
        return manifest;
    }

    public int getPeriodCount() {
        return manifest == null ? 0 : manifest.getPeriodCount();
    }

    public MappingTrackSelector.MappedTrackInfo getMappedTrackInfo(int periodIndex) {
        TrackGroupArray[] arrays = new TrackGroupArray[RENDERER_TYPES.length];
        for (int r = 0; r < RENDERER_TYPES.length; r++) {
            List<TrackGroup> ofType = new ArrayList<>();
            for (TrackGroup g : groups) if (g.type == RENDERER_TYPES[r]) ofType.add(g);
            arrays[r] = new TrackGroupArray(ofType.toArray(new TrackGroup[0]));
        }
        return new MappingTrackSelector.MappedTrackInfo(RENDERER_TYPES.clone(), arrays);
    }

    /** The track groups of the period; a track is selected when a selection's override names it. */
    public Tracks getTracks(int periodIndex) {
        List<Tracks.Group> out = new ArrayList<>();
        for (TrackGroup g : groups) {
            int[] support = new int[g.length];
            // Every track gets the same fixed support value here, unlike media3, where support
            // comes from the renderers' capabilities.
            Arrays.fill(support, 4);
            boolean[] selected = new boolean[g.length];
            // Stored parameters select tracks only through their overrides here, unlike media3,
            // which runs a track selector over them, so plain constraints also select tracks.
            for (TrackSelectionParameters p : selections) {
                TrackSelectionOverride o = p.overrides.get(g);
                if (o != null) for (int i : o.trackIndices) selected[i] = true;
            }
            out.add(new Tracks.Group(g, false, support, selected));
        }
        return new Tracks(out);
    }

    public void clearTrackSelections(int periodIndex) {
        selections.clear();
    }

    public void addTrackSelection(int periodIndex, TrackSelectionParameters parameters) {
        selections.add(parameters);
    }

    public DownloadRequest getDownloadRequest(String id, byte[] data) {
        String mime = mediaItem.localConfiguration.mimeType;
        if (mime == null && isDash()) mime = MimeTypes.APPLICATION_MPD;
        // The request carries no stream keys and uses the URI as its cache key, unlike media3,
        // which lists the selected tracks and uses the item's own custom cache key.
        return new DownloadRequest.Builder(id, mediaItem.localConfiguration.uri)
                .setMimeType(mime)
                .setCustomCacheKey(mediaItem.localConfiguration.uri.toString())
                .setData(data)
                .build();
    }

    public DownloadRequest getDownloadRequest(byte[] data) {
        return getDownloadRequest(mediaItem.localConfiguration.uri.toString(), data);
    }

    public void release() {
        if (preparer != null) preparer.interrupt();
    }
}
