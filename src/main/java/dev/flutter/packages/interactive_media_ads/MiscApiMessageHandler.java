/*
 * Forwards a channel message to the companion handler a of one of six different APIs, chosen by a
 * selector fixed at construction. The target is held as a plain Object and cast to the API type
 * that the selector names.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to the handler of one of several APIs, chosen by {@code selector}. */
public final class MiscApiMessageHandler implements BasicMessageChannel.MessageHandler {
  public final int selector;
  /**
   * Held untyped because its real type depends on the selector. If the target does not match its
   * selector's case, the cast fails with a ClassCastException when a message arrives.
   */
  public final Object target;

  public MiscApiMessageHandler(Object obj, int i) {
    selector = i;
    target = obj;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int i = selector;
    Object obj = target;
    switch (i) {
      case 0:
        ((PigeonApiAdErrorListener.Companion) null).a((PigeonApiAdErrorListener) obj, message, reply);
        return;
      case 1:
        ((PigeonApiAdEventListener.Companion) null).a((PigeonApiAdEventListener) obj, message, reply);
        return;
      case 2:
        ((PigeonApiAdsLoadedListener.Companion) null).a((PigeonApiAdsLoadedListener) obj, message, reply);
        return;
      case 3:
        ((PigeonApiBaseDisplayContainer.Companion) null).a((PigeonApiBaseDisplayContainer) obj, message, reply);
        return;
      case 4:
        ((PigeonApiCompanionAdSlotClickListener.Companion) null)
            .a((PigeonApiCompanionAdSlotClickListener) obj, message, reply);
        return;
      default:
        ((PigeonApiFrameLayout.Companion) null).a((PigeonApiFrameLayout) obj, message, reply);
        return;
    }
  }
}
