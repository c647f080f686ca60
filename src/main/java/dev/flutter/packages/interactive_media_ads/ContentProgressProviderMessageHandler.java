/*
 * Forwards each content progress provider channel message to one of two companion handlers, chosen
 * by a selector fixed at construction; the API object, message and reply pass through unchanged
 * and the chosen handler is left to answer.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the content progress provider API's handlers, chosen by {@code selector}. */
public final class ContentProgressProviderMessageHandler implements BasicMessageChannel.MessageHandler {
  public final int selector;
  public final PigeonApiContentProgressProvider target;

  public ContentProgressProviderMessageHandler(
      PigeonApiContentProgressProvider pigeonApiContentProgressProvider, int i) {
    selector = i;
    target = pigeonApiContentProgressProvider;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int i = selector;
    PigeonApiContentProgressProvider pigeonApiContentProgressProvider = target;
    switch (i) {
      case 0:
        ((PigeonApiContentProgressProvider.Companion) null).b(pigeonApiContentProgressProvider, message, reply);
        return;
      // Only selector 0 goes to b; every other value, such as 1 or -1, goes to a.
      default:
        ((PigeonApiContentProgressProvider.Companion) null).a(pigeonApiContentProgressProvider, message, reply);
        return;
    }
  }
}
