/*
 * Delays a call that involves a VideoAdPlayerImpl and one of its VideoAdPlayerCallback objects.
 * When the Runnable executes, kind 0 passes both to static method e, and any other kind passes
 * them to g.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public final class VideoAdPlayerCallbackRunnable implements Runnable {
    public final int kind;
    public final VideoAdPlayer.VideoAdPlayerCallback callback;
    public final VideoAdPlayerProxyApi.VideoAdPlayerImpl impl;

    public VideoAdPlayerCallbackRunnable(VideoAdPlayerProxyApi.VideoAdPlayerImpl videoAdPlayerImpl, VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback, int i) {
        this.kind = i;
        this.impl = videoAdPlayerImpl;
        // Only stored and later passed through, so whether null is allowed depends on the target
        // method.
        this.callback = videoAdPlayerCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoAdPlayerProxyApi.VideoAdPlayerImpl.e(this.impl, this.callback);
                return;
            default:
                VideoAdPlayerProxyApi.VideoAdPlayerImpl.g(this.impl, this.callback);
                return;
        }
    }
}
