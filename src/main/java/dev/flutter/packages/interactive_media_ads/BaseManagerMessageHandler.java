/*
 * Forwards each base manager channel message to one of nine companion handlers, chosen by a
 * selector fixed in the constructor. onMessage reads the final fields directly and passes the API
 * object, message and reply along unchanged, so replying is the chosen handler's job.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the base manager API's handlers, chosen by {@code selector}. */
public final class BaseManagerMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Values 0 to 7 select their own handlers; the value is not checked against that range.
   */
  public final int selector;
  public final PigeonApiBaseManager target;

  public BaseManagerMessageHandler(PigeonApiBaseManager pigeonApiBaseManager, int i) {
    selector = i;
    target = pigeonApiBaseManager;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    switch (selector) {
      case 0:
        ((PigeonApiBaseManager.Companion) null).c(target, message,
            reply);
        return;
      case 1:
        ((PigeonApiBaseManager.Companion) null).i(target, message,
            reply);
        return;
      case 2:
        ((PigeonApiBaseManager.Companion) null).h(target, message,
            reply);
        return;
      case 3:
        ((PigeonApiBaseManager.Companion) null).a(target, message,
            reply);
        return;
      case 4:
        ((PigeonApiBaseManager.Companion) null).d(target, message,
            reply);
        return;
      case 5:
        ((PigeonApiBaseManager.Companion) null).e(target, message,
            reply);
        return;
      case 6:
        ((PigeonApiBaseManager.Companion) null).f(target, message,
            reply);
        return;
      case 7:
        ((PigeonApiBaseManager.Companion) null).b(target, message,
            reply);
        return;
      // Every selector outside 0 to 7, for example 8, falls through to g.
      default:
        ((PigeonApiBaseManager.Companion) null).g(target, message,
            reply);
        return;
    }
  }
}
