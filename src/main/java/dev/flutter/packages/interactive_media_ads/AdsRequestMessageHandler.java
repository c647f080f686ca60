/*
 * Forwards each ads request channel message to one of eleven companion handlers, chosen by a
 * selector set once at construction. The API object, the raw message and the reply are passed
 * straight through, so decoding the arguments and answering the sender are left to the chosen
 * handler.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the ads request API's handlers, chosen by {@code selector}. */
public final class AdsRequestMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Values 0 to 9 pick h, i, k, j, a, e, c, d, g and b in that order.
   */
  public final int selector;
  public final PigeonApiAdsRequest target;

  public AdsRequestMessageHandler(PigeonApiAdsRequest pigeonApiAdsRequest, int i) {
    selector = i;
    target = pigeonApiAdsRequest;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int i = selector;
    PigeonApiAdsRequest pigeonApiAdsRequest = target;
    // Each case returns right after its call, so exactly one handler runs per message.
    switch (i) {
      case 0:
        ((PigeonApiAdsRequest.Companion) null).h(pigeonApiAdsRequest, message, reply);
        return;
      case 1:
        ((PigeonApiAdsRequest.Companion) null).i(pigeonApiAdsRequest, message, reply);
        return;
      case 2:
        ((PigeonApiAdsRequest.Companion) null).k(pigeonApiAdsRequest, message, reply);
        return;
      case 3:
        ((PigeonApiAdsRequest.Companion) null).j(pigeonApiAdsRequest, message, reply);
        return;
      case 4:
        ((PigeonApiAdsRequest.Companion) null).a(pigeonApiAdsRequest, message, reply);
        return;
      case 5:
        ((PigeonApiAdsRequest.Companion) null).e(pigeonApiAdsRequest, message, reply);
        return;
      case 6:
        ((PigeonApiAdsRequest.Companion) null).c(pigeonApiAdsRequest, message, reply);
        return;
      case 7:
        ((PigeonApiAdsRequest.Companion) null).d(pigeonApiAdsRequest, message, reply);
        return;
      case 8:
        ((PigeonApiAdsRequest.Companion) null).g(pigeonApiAdsRequest, message, reply);
        return;
      case 9:
        ((PigeonApiAdsRequest.Companion) null).b(pigeonApiAdsRequest, message, reply);
        return;
      // Any other selector, such as 10 or -1, goes to f.
      default:
        ((PigeonApiAdsRequest.Companion) null).f(pigeonApiAdsRequest, message, reply);
        return;
    }
  }
}
