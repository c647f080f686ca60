// Stand-in for media3's HlsDownloader: downloads an HLS playlist, its variant playlists and their segments into
// a cache.
package androidx.media3.exoplayer.hls.offline;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.offline.SegmentDownloader;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HlsDownloader extends SegmentDownloader {

    public HlsDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        super(mediaItem, cacheDataSourceFactory);
    }

    @Override
    protected List<Uri> getSegments(Uri playlistUri, byte[] playlist) throws IOException {
        List<Uri> segments = new ArrayList<>();
        for (String line : new String(playlist, StandardCharsets.UTF_8).split("\\r?\\n")) {
            line = line.trim();
            // Tag lines are skipped whole, so URIs inside tags such as EXT-X-MAP or EXT-X-KEY are
            // never downloaded, unlike media3, which also fetches initialization segments and
            // keys.
            if (line.isEmpty() || line.startsWith("#")) continue;
            Uri uri = Uri.parse(URI.create(playlistUri.toString()).resolve(line).toString());
            if (line.contains(".m3u8")) {
                segments.add(uri);
                segments.addAll(getSegments(uri, readAll(cacheDataSourceFactory.createDataSource(), new DataSpec(uri))));
            } else {
                segments.add(uri);
            }
        }
        return segments;
    }

    public static final class Factory {
        private final CacheDataSource.Factory cacheDataSourceFactory;

        public Factory(CacheDataSource.Factory cacheDataSourceFactory) {
            this.cacheDataSourceFactory = cacheDataSourceFactory;
        }

        public HlsDownloader create(MediaItem mediaItem) {
            return new HlsDownloader(mediaItem, cacheDataSourceFactory);
        }
    }
}
