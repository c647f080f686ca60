/*
 * Forwards each SDK factory channel message to one of seven companion handlers. The selector given
 * to the constructor binds an instance to one handler. onMessage passes the API object, the
 * message and the reply through unchanged, leaving decoding and the reply to that handler.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the SDK factory API's handlers, chosen by {@code selector}. */
public final class ImaSdkFactoryMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Values 0 to 5 map in turn to e, g, f, d, a and c.
   */
  public final int selector;
  public final PigeonApiImaSdkFactory target;

  public ImaSdkFactoryMessageHandler(PigeonApiImaSdkFactory pigeonApiImaSdkFactory, int i) {
    selector = i;
    target = pigeonApiImaSdkFactory;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int selector = this.selector;
    PigeonApiImaSdkFactory pigeonApiImaSdkFactory = target;
    switch (selector) {
      case 0:
        ((PigeonApiImaSdkFactory.Companion) null).e(pigeonApiImaSdkFactory, message, reply);
        return;
      case 1:
        ((PigeonApiImaSdkFactory.Companion) null).g(pigeonApiImaSdkFactory, message, reply);
        return;
      case 2:
        ((PigeonApiImaSdkFactory.Companion) null).f(pigeonApiImaSdkFactory, message, reply);
        return;
      case 3:
        ((PigeonApiImaSdkFactory.Companion) null).d(pigeonApiImaSdkFactory, message, reply);
        return;
      case 4:
        ((PigeonApiImaSdkFactory.Companion) null).a(pigeonApiImaSdkFactory, message, reply);
        return;
      case 5:
        ((PigeonApiImaSdkFactory.Companion) null).c(pigeonApiImaSdkFactory, message, reply);
        return;
      // Any selector outside 0 to 5, such as 6, reaches b.
      default:
        ((PigeonApiImaSdkFactory.Companion) null).b(pigeonApiImaSdkFactory, message, reply);
        return;
    }
  }
}
