/*
 * Forwards each SDK settings channel message to one of nine companion handlers, selected by a
 * value fixed in the constructor. onMessage switches on the final field directly and hands over
 * the API object, the raw message and the reply unchanged, so the chosen handler decodes the
 * arguments and answers.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the SDK settings API's handlers, chosen by {@code selector}. */
public final class ImaSdkSettingsMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Values 0 to 7 each select a separate handler; nothing checks the range.
   */
  public final int selector;
  public final PigeonApiImaSdkSettings target;

  public ImaSdkSettingsMessageHandler(PigeonApiImaSdkSettings pigeonApiImaSdkSettings, int i) {
    selector = i;
    target = pigeonApiImaSdkSettings;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    switch (selector) {
      case 0:
        ((PigeonApiImaSdkSettings.Companion) null).h(target, message, reply);
        return;
      case 1:
        ((PigeonApiImaSdkSettings.Companion) null).i(target, message, reply);
        return;
      case 2:
        ((PigeonApiImaSdkSettings.Companion) null).e(target, message, reply);
        return;
      case 3:
        ((PigeonApiImaSdkSettings.Companion) null).d(target, message, reply);
        return;
      case 4:
        ((PigeonApiImaSdkSettings.Companion) null).a(target, message, reply);
        return;
      case 5:
        ((PigeonApiImaSdkSettings.Companion) null).f(target, message, reply);
        return;
      case 6:
        ((PigeonApiImaSdkSettings.Companion) null).g(target, message, reply);
        return;
      case 7:
        ((PigeonApiImaSdkSettings.Companion) null).c(target, message, reply);
        return;
      // Every other selector, for example 8 or -1, goes to b.
      default:
        ((PigeonApiImaSdkSettings.Companion) null).b(target, message, reply);
        return;
    }
  }
}
