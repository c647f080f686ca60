/*
 * Forwards each ads loader channel message to one of three companion handlers, picked by a
 * selector fixed when the instance is built; the API object, message and reply pass through as
 * given, and the chosen handler is left to answer.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the ads loader API's handlers, chosen by {@code selector}. */
public final class AdsLoaderMessageHandler implements BasicMessageChannel.MessageHandler {
  public final int selector;
  public final PigeonApiAdsLoader target;

  public AdsLoaderMessageHandler(PigeonApiAdsLoader pigeonApiAdsLoader, int i) {
    selector = i;
    target = pigeonApiAdsLoader;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int i = selector;
    PigeonApiAdsLoader pigeonApiAdsLoader = target;
    switch (i) {
      case 0:
        ((PigeonApiAdsLoader.Companion) null).a(pigeonApiAdsLoader, message, reply);
        return;
      case 1:
        ((PigeonApiAdsLoader.Companion) null).b(pigeonApiAdsLoader, message, reply);
        return;
      // Every selector other than 0 or 1, including negatives, lands here.
      default:
        ((PigeonApiAdsLoader.Companion) null).c(pigeonApiAdsLoader, message, reply);
        return;
    }
  }
}
