package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the companion ad slot API's handlers, chosen by {@code selector}. */
public final class CompanionAdSlotMessageHandler implements BasicMessageChannel.MessageHandler {
  public final int selector;
  public final PigeonApiCompanionAdSlot target;

  /**
   * Selector 0 routes to a; every other value, negative or not, routes to b, so no selector is
   * ever rejected.
   */
  public CompanionAdSlotMessageHandler(PigeonApiCompanionAdSlot pigeonApiCompanionAdSlot, int i) {
    selector = i;
    target = pigeonApiCompanionAdSlot;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    switch (selector) {
      case 0:
        ((PigeonApiCompanionAdSlot.Companion) null).a(target, message, reply);
        return;
      default:
        ((PigeonApiCompanionAdSlot.Companion) null).b(target, message, reply);
        return;
    }
  }
}
