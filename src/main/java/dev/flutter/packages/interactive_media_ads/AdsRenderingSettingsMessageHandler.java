/*
 * Forwards each rendering settings channel message to one of thirteen companion handlers. The
 * constructor fixes which handler an instance serves, so it serves that one handler for its whole
 * life. onMessage only switches on that value and passes the API object, the message and the reply
 * on unchanged, leaving decoding and the reply to the chosen handler.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

/** Routes a channel message to one of the rendering settings API's handlers, chosen by {@code selector}. */
public final class AdsRenderingSettingsMessageHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Values 0 to 11 each pick their own handler; because the field is final, the choice never
   * changes after construction.
   */
  public final int selector;
  public final PigeonApiAdsRenderingSettings target;

  /**
   * Takes the API object first and the selector second; the selector is not checked against any
   * range.
   */
  public AdsRenderingSettingsMessageHandler(
      PigeonApiAdsRenderingSettings pigeonApiAdsRenderingSettings, int i) {
    selector = i;
    target = pigeonApiAdsRenderingSettings;
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    int i = selector;
    PigeonApiAdsRenderingSettings pigeonApiAdsRenderingSettings = target;
    switch (i) {
      case 0:
        ((PigeonApiAdsRenderingSettings.Companion) null).h(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 1:
        ((PigeonApiAdsRenderingSettings.Companion) null).i(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 2:
        ((PigeonApiAdsRenderingSettings.Companion) null).m(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 3:
        ((PigeonApiAdsRenderingSettings.Companion) null).c(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 4:
        ((PigeonApiAdsRenderingSettings.Companion) null).k(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 5:
        ((PigeonApiAdsRenderingSettings.Companion) null).f(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 6:
        ((PigeonApiAdsRenderingSettings.Companion) null).l(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 7:
        ((PigeonApiAdsRenderingSettings.Companion) null).b(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 8:
        ((PigeonApiAdsRenderingSettings.Companion) null).e(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 9:
        ((PigeonApiAdsRenderingSettings.Companion) null).a(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 10:
        ((PigeonApiAdsRenderingSettings.Companion) null).j(pigeonApiAdsRenderingSettings, message, reply);
        return;
      case 11:
        ((PigeonApiAdsRenderingSettings.Companion) null).g(pigeonApiAdsRenderingSettings, message, reply);
        return;
      // Any selector outside 0 to 11, for example 12 or -1, is sent to d, so no value leaves a
      // message unrouted.
      default:
        ((PigeonApiAdsRenderingSettings.Companion) null).d(pigeonApiAdsRenderingSettings, message, reply);
        return;
    }
  }
}
