/*
 * Routes Flutter channel messages for the video view API: each incoming message and its reply,
 * together with the stored PigeonApiVideoView, are passed to one of four Companion handlers chosen
 * by kind.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

public final class VideoViewMessageHandler implements BasicMessageChannel.MessageHandler {
    /**
     * 0, 1 and 2 select b, a and c; any other value selects d.
     */
    public final int kind;
    public final PigeonApiVideoView view;

    public VideoViewMessageHandler(PigeonApiVideoView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 0:
                ((PigeonApiVideoView.Companion) null).b(this.view, obj, reply);
                return;
            case 1:
                ((PigeonApiVideoView.Companion) null).a(this.view, obj, reply);
                return;
            case 2:
                ((PigeonApiVideoView.Companion) null).c(this.view, obj, reply);
                return;
            default:
                ((PigeonApiVideoView.Companion) null).d(this.view, obj, reply);
                return;
        }
    }
}
