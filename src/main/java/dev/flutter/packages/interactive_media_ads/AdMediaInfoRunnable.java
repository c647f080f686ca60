/*
 * Bundles a VideoAdPlayerImpl and an AdMediaInfo into a Runnable, so that work on that pair can be
 * queued now and run later. The kind code fixed at construction picks which of three static entry
 * points on VideoAdPlayerImpl receives both values when run executes.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

public final class AdMediaInfoRunnable implements Runnable {
    /**
     * Selector read by run: 0 and 1 each have their own branch, and every other value, negative
     * ones included, goes to the default branch.
     */
    public final int kind;
    public final VideoAdPlayerProxyApi.VideoAdPlayerImpl impl;
    public final AdMediaInfo info;

    public AdMediaInfoRunnable(VideoAdPlayerProxyApi.VideoAdPlayerImpl videoAdPlayerImpl, AdMediaInfo adMediaInfo, int i) {
        this.kind = i;
        this.impl = videoAdPlayerImpl;
        this.info = adMediaInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoAdPlayerProxyApi.VideoAdPlayerImpl.l(this.impl, this.info);
                return;
            case 1:
                VideoAdPlayerProxyApi.VideoAdPlayerImpl.b(this.impl, this.info);
                return;
            default:
                VideoAdPlayerProxyApi.VideoAdPlayerImpl.n(this.impl, this.info);
                return;
        }
    }
}
