// Stand-in for media3's Download: a download request with its state and progress.
package androidx.media3.exoplayer.offline;

import androidx.media3.common.C;

public final class Download {
    public static final int STATE_QUEUED = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_REMOVING = 5;
    public static final int STATE_RESTARTING = 7;

    public static final int FAILURE_REASON_NONE = 0;
    public static final int FAILURE_REASON_UNKNOWN = 1;
    public static final int STOP_REASON_NONE = 0;

    public final DownloadRequest request;
    public final int state;
    public final long startTimeMs;
    public final long updateTimeMs;
    public final long contentLength;
    public final int stopReason;
    public final int failureReason;
    private final long bytesDownloaded;
    private final float percentDownloaded;

    /**
     * Takes two progress values and checks nothing; media3 takes a DownloadProgress and requires a
     * failure reason exactly when STATE_FAILED, and no stop reason while queued or downloading.
     */
    public Download(DownloadRequest request, int state, long startTimeMs, long updateTimeMs, long contentLength,
                    int stopReason, int failureReason, long bytesDownloaded, float percentDownloaded) {
        this.request = request;
        this.state = state;
        this.startTimeMs = startTimeMs;
        this.updateTimeMs = updateTimeMs;
        this.contentLength = contentLength;
        this.stopReason = stopReason;
        this.failureReason = failureReason;
        this.bytesDownloaded = bytesDownloaded;
        this.percentDownloaded = percentDownloaded;
    }

    public boolean isTerminalState() {
        return state == STATE_COMPLETED || state == STATE_FAILED;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    /** Percent done, or C.PERCENTAGE_UNSET when unknown. */
    public float getPercentDownloaded() {
        return contentLength == C.LENGTH_UNSET && percentDownloaded < 0 ? -1f : percentDownloaded;
    }
}
