/*
 * Forwards each video ad player channel message to one of three companion handlers, chosen by a
 * selector fixed at construction; the API object, message and reply pass through unchanged, and
 * the chosen handler is left to answer.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the video ad player API's handlers, chosen by {@code selector}. */
public final class VideoAdPlayerMessageHandler implements BasicMessageChannel.MessageHandler {
  public final int selector;
  public final PigeonApiVideoAdPlayer target;

  public VideoAdPlayerMessageHandler(PigeonApiVideoAdPlayer pigeonApiVideoAdPlayer, int i) {
    selector = i;
    target = pigeonApiVideoAdPlayer;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int selector = this.selector;
    PigeonApiVideoAdPlayer pigeonApiVideoAdPlayer = target;
    switch (selector) {
      case 0:
        ((PigeonApiVideoAdPlayer.Companion) null).b(pigeonApiVideoAdPlayer, message, reply);
        return;
      case 1:
        ((PigeonApiVideoAdPlayer.Companion) null).c(pigeonApiVideoAdPlayer, message, reply);
        return;
      // Every selector except 0 and 1, such as 2 or -1, goes to a.
      default:
        ((PigeonApiVideoAdPlayer.Companion) null).a(pigeonApiVideoAdPlayer, message, reply);
        return;
    }
  }
}
