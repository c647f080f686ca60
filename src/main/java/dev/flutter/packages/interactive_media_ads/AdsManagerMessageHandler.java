/*
 * Forwards each ads manager channel message to one of five companion handlers, chosen by a
 * selector set once in the constructor. Nothing is decoded or answered here: the API object, the
 * message and the reply go straight to the chosen handler, which is left to send the reply.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the ads manager API's handlers, chosen by {@code selector}. */
public final class AdsManagerMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Values 0 to 3 select c, b, a and e; any other value falls to d.
   */
  public final int selector;
  public final PigeonApiAdsManager target;

  public AdsManagerMessageHandler(PigeonApiAdsManager adsManager, int i) {
    selector = i;
    target = adsManager;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int selector = this.selector;
    PigeonApiAdsManager pigeonApiAdsManager = target;
    switch (selector) {
      case 0:
        ((PigeonApiAdsManager.Companion) null).c(
            pigeonApiAdsManager, message, reply);
        return;
      case 1:
        ((PigeonApiAdsManager.Companion) null).b(
            pigeonApiAdsManager, message, reply);
        return;
      case 2:
        ((PigeonApiAdsManager.Companion) null).a(
            pigeonApiAdsManager, message, reply);
        return;
      case 3:
        ((PigeonApiAdsManager.Companion) null).e(
            pigeonApiAdsManager, message, reply);
        return;
      default:
        ((PigeonApiAdsManager.Companion) null).d(
            pigeonApiAdsManager, message, reply);
        return;
    }
  }
}
