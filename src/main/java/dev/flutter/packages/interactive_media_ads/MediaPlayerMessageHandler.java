/*
 * Forwards each media player channel message to one of five companion handlers, chosen by a
 * selector fixed at construction. The API object, message and reply are passed on as received, so
 * the chosen handler decodes the message and sends the reply.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the media player API's handlers, chosen by {@code selector}. */
public final class MediaPlayerMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Values 0 to 3 select a, c, d and b in turn; all others fall to e.
   */
  public final int selector;
  public final PigeonApiMediaPlayer target;

  public MediaPlayerMessageHandler(PigeonApiMediaPlayer pigeonApiMediaPlayer, int i) {
    selector = i;
    target = pigeonApiMediaPlayer;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int i = selector;
    PigeonApiMediaPlayer pigeonApiMediaPlayer = target;
    switch (i) {
      case 0:
        ((PigeonApiMediaPlayer.Companion) null).a(pigeonApiMediaPlayer, message, reply);
        return;
      case 1:
        ((PigeonApiMediaPlayer.Companion) null).c(pigeonApiMediaPlayer, message, reply);
        return;
      case 2:
        ((PigeonApiMediaPlayer.Companion) null).d(pigeonApiMediaPlayer, message, reply);
        return;
      case 3:
        ((PigeonApiMediaPlayer.Companion) null).b(pigeonApiMediaPlayer, message, reply);
        return;
      default:
        ((PigeonApiMediaPlayer.Companion) null).e(pigeonApiMediaPlayer, message, reply);
        return;
    }
  }
}
