/*
 * Adapts a segment downloader's progress callbacks to the preload task's static handlers, passing
 * along the preload limit and the downloader itself. Type 0 casts the downloader to DashDownloader
 * and any other type casts it to HlsDownloader, so the type must match the downloader supplied. A
 * mismatch surfaces as a ClassCastException at the first progress report, not at construction.
 */
package com.ralronia.aegis.player.internal.cache;

import androidx.media3.exoplayer.dash.offline.DashDownloader;
import androidx.media3.exoplayer.hls.offline.HlsDownloader;
import androidx.media3.exoplayer.offline.Downloader;
import androidx.media3.exoplayer.offline.SegmentDownloader;

public final class DownloadProgressListener implements Downloader.ProgressListener {
    // 0 for a DASH downloader, otherwise HLS
    public final int type;
    public final long preloadLimit;
    public final SegmentDownloader downloader;

    public DownloadProgressListener(long preloadLimit, SegmentDownloader segmentDownloader, int type) {
        this.type = type;
        this.preloadLimit = preloadLimit;
        this.downloader = segmentDownloader;
    }

    @Override // androidx.media3.exoplayer.offline.Downloader.ProgressListener
    public final void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
        int i=type;
        switch (i) {
            case 0:
                VideoPreloadWorker.PreloadTask.onDashProgress(this.preloadLimit, (DashDownloader) this.downloader, contentLength, bytesDownloaded, percentDownloaded);
                break;
            default:
                VideoPreloadWorker.PreloadTask.onHlsProgress(this.preloadLimit, (HlsDownloader) this.downloader, contentLength, bytesDownloaded, percentDownloaded);
                break;
        }
    }
}
