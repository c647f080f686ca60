/*
 * Routes Flutter channel messages for the view group API: the stored PigeonApiViewGroup, the
 * message and its reply go to Companion handler b for kind 0 and to handler a for every other
 * kind.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

public final class ViewGroupMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int kind;
    public final PigeonApiViewGroup group;

    public ViewGroupMessageHandler(PigeonApiViewGroup group, int i) {
        this.kind = i;
        this.group = group;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 0:
                ((PigeonApiViewGroup.Companion) null).b(this.group, obj, reply);
                return;
            default:
                ((PigeonApiViewGroup.Companion) null).a(this.group, obj, reply);
                return;
        }
    }
}
