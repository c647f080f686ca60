/*
 * Forwards each video progress update channel message to one of two companion handlers, chosen by
 * a selector fixed at construction; the API object, message and reply are passed on unchanged and
 * the chosen handler is left to answer.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the video progress update API's handlers, chosen by {@code selector}. */
public final class VideoProgressUpdateMessageHandler implements BasicMessageChannel.MessageHandler {
  public final int selector;
  public final PigeonApiVideoProgressUpdate target;

  public VideoProgressUpdateMessageHandler(
      PigeonApiVideoProgressUpdate pigeonApiVideoProgressUpdate, int i) {
    selector = i;
    target = pigeonApiVideoProgressUpdate;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int i = selector;
    PigeonApiVideoProgressUpdate pigeonApiVideoProgressUpdate = target;
    switch (i) {
      case 0:
        ((PigeonApiVideoProgressUpdate.Companion) null).b(pigeonApiVideoProgressUpdate, message, reply);
        return;
      // Every selector other than 0, such as 1 or -1, goes to a.
      default:
        ((PigeonApiVideoProgressUpdate.Companion) null).a(pigeonApiVideoProgressUpdate, message, reply);
        return;
    }
  }
}
