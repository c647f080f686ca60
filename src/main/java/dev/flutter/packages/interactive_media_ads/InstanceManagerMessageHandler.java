/*
 * Connects a Flutter BasicMessageChannel to the instance-manager API. Each incoming message and
 * its reply are forwarded, together with the stored manager, to one of two Companion handlers
 * chosen by kind.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

public final class InstanceManagerMessageHandler implements BasicMessageChannel.MessageHandler {
    /**
     * 0 picks handler b; any other value picks handler a.
     */
    public final int kind;
    public final InteractiveMediaAdsLibraryPigeonInstanceManager manager;

    public InstanceManagerMessageHandler(InteractiveMediaAdsLibraryPigeonInstanceManager manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 0:
                ((InteractiveMediaAdsLibraryPigeonInstanceManagerApi.Companion) null).b(this.manager, obj, reply);
                return;
            default:
                ((InteractiveMediaAdsLibraryPigeonInstanceManagerApi.Companion) null).a(this.manager, obj, reply);
                return;
        }
    }
}
