/*
 * Forwards each video ad player callback channel message to one of ten companion handlers. The
 * selector given to the constructor binds an instance to one handler for its whole life. onMessage
 * passes the API object, the raw message and the reply through unchanged, so the chosen handler
 * decodes the arguments and sends any answer.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the video ad player callback API's handlers, chosen by {@code selector}. */
public final class VideoAdPlayerCallbackMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Values 0 to 8 map in turn to a, e, j, f, d, g, i, c and b.
   */
  public final int selector;
  public final PigeonApiVideoAdPlayerCallback target;

  public VideoAdPlayerCallbackMessageHandler(
      PigeonApiVideoAdPlayerCallback pigeonApiVideoAdPlayerCallback, int i) {
    selector = i;
    target = pigeonApiVideoAdPlayerCallback;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int i = selector;
    PigeonApiVideoAdPlayerCallback pigeonApiVideoAdPlayerCallback = target;
    // Each case returns right after its call, so exactly one handler runs per message.
    switch (i) {
      case 0:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).a(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      case 1:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).e(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      case 2:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).j(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      case 3:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).f(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      case 4:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).d(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      case 5:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).g(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      case 6:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).i(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      case 7:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).c(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      case 8:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).b(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
      // Any selector outside 0 to 8, for example 9, goes to h.
      default:
        ((PigeonApiVideoAdPlayerCallback.Companion) null).h(pigeonApiVideoAdPlayerCallback, message, reply);
        return;
    }
  }
}
