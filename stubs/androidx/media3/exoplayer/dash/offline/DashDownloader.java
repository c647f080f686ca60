// Stand-in for media3's DashDownloader: downloads an MPD and the base URL of each representation into a cache.
package androidx.media3.exoplayer.dash.offline;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.offline.SegmentDownloader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DashDownloader extends SegmentDownloader {

    public DashDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        super(mediaItem, cacheDataSourceFactory);
    }

    @Override
    protected List<Uri> getSegments(Uri manifestUri, byte[] manifestBytes) throws IOException {
        DashManifest manifest = new DashManifestParser().parse(manifestUri, new ByteArrayInputStream(manifestBytes));
        List<Uri> segments = new ArrayList<>();
        for (int p = 0; p < manifest.getPeriodCount(); p++) {
            for (AdaptationSet set : manifest.getPeriod(p).adaptationSets) {
                for (Representation rep : set.representations) {
                    // Only each representation's base URL is fetched, and any URL equal to the
                    // manifest URI is skipped, while media3 downloads every segment its index
                    // lists.
                    if (rep.baseUrl != null && !rep.baseUrl.equals(manifestUri.toString())) {
                        segments.add(Uri.parse(rep.baseUrl));
                    }
                }
            }
        }
        return segments;
    }

    public static final class Factory {
        private final CacheDataSource.Factory cacheDataSourceFactory;

        public Factory(CacheDataSource.Factory cacheDataSourceFactory) {
            this.cacheDataSourceFactory = cacheDataSourceFactory;
        }

        public DashDownloader create(MediaItem mediaItem) {
            return new DashDownloader(mediaItem, cacheDataSourceFactory);
        }
    }
}
