/*
 * Forwards each message arriving on a Flutter basic message channel to one of seven companion
 * handlers, chosen by an int fixed at construction. The API object, the raw message and the reply
 * go through unchanged, so decoding the arguments and answering are left to the chosen handler.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the ad slot API's handlers, chosen by {@code selector}. */
public final class AdSlotMessageHandler implements BasicMessageChannel.MessageHandler {
  public final PigeonApiAdSlot target;
  /**
   * Values 0 to 5 map in turn to d, b, g, a, f and c; any other value, such as 6 or -1, goes to e.
   */
  public final int selector;

  public AdSlotMessageHandler(PigeonApiAdSlot adSlot, int i) {
    selector = i;
    target = adSlot;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int selector = this.selector;
    PigeonApiAdSlot pigeonApiAdSlot = target;
    switch (selector) {
      case 0:
        ((PigeonApiAdSlot.Companion) null).d(pigeonApiAdSlot, message, reply);
        return;
      case 1:
        ((PigeonApiAdSlot.Companion) null).b(pigeonApiAdSlot, message, reply);
        return;
      case 2:
        ((PigeonApiAdSlot.Companion) null).g(pigeonApiAdSlot, message, reply);
        return;
      case 3:
        ((PigeonApiAdSlot.Companion) null).a(pigeonApiAdSlot, message, reply);
        return;
      case 4:
        ((PigeonApiAdSlot.Companion) null).f(pigeonApiAdSlot, message, reply);
        return;
      case 5:
        ((PigeonApiAdSlot.Companion) null).c(pigeonApiAdSlot, message, reply);
        return;
      default:
        ((PigeonApiAdSlot.Companion) null).e(pigeonApiAdSlot, message, reply);
        return;
    }
  }
}
