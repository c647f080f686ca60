// Stand-in for media3's DashUtil: loads an MPD through a data source and finds the DRM init data of a period.
package androidx.media3.exoplayer.dash;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.offline.SegmentDownloader;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class DashUtil {
    private DashUtil() {
    }

    public static DashManifest loadManifest(DataSource dataSource, Uri uri) throws IOException {
        byte[] bytes = SegmentDownloader.readAll(dataSource, new DataSpec(uri));
        return new DashManifestParser().parse(uri, new ByteArrayInputStream(bytes));
    }

    /** The format of the first video (else audio) representation of the period, with its DRM init data. */
    public static Format loadFormatWithDrmInitData(DataSource dataSource, Period period) throws IOException {
        for (int type : new int[] {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO}) {
            for (AdaptationSet set : period.adaptationSets) {
                if (set.type == type && !set.representations.isEmpty()) {
                    // dataSource is never read; the manifest format is returned as is, unlike
                    // media3, which loads the initialization chunk and merges its sample format.
                    return set.representations.get(0).format;
                }
            }
        }
        return null;
    }
}
