/*
 * Forwards each message and its reply from a Flutter BasicMessageChannel to one of two
 * WakelockPlusApi companion handlers, chosen by mode.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;

public final class WakelockMessageHandler implements BasicMessageChannel.MessageHandler {
   public final int mode;
   public final WakelockPlusApi api;

   public WakelockMessageHandler(WakelockPlusApi api, int mode) {
      this.mode = mode;
      this.api = api;
   }

   @Override
   public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
      // Mode 0 calls Companion.c; any other mode calls Companion.a, always with the stored api.
      switch (this.mode) {
      case 0:
         WakelockPlusApi.Companion.c(this.api, message, reply);
         return;
      default:
         WakelockPlusApi.Companion.a(this.api, message, reply);
         return;
      }
   }
}
