/*
 * Receives the answer to a message sent over a channel and hands it, together with a stored Kotlin
 * callback, to one of thirteen static reply handlers spread over several API classes. The selector
 * fixed at construction picks the handler, and the answer object is passed on unchanged.
 */
package dev.flutter.packages.interactive_media_ads;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.functions.Function1;

/** Passes a channel reply on to one of several reply handlers, chosen by {@code selector}. */
public final class VideoAdPlayerReplyHandler implements BasicMessageChannel.Reply {
  public final int selector;
  /**
   * Handed to the chosen handler along with the answer; this class never invokes it itself.
   */
  public final Function1 callback;

  public VideoAdPlayerReplyHandler(Function1 function1, int i) {
    selector = i;
    callback = function1;
  }

  @Override
  public final void reply(Object obj) {
    int i = selector;
    Function1 function1 = callback;
    switch (i) {
      case 0:
        PigeonApiVideoAdPlayer.a(function1, obj);
        return;
      case 1:
        PigeonApiVideoAdPlayer.b(function1, obj);
        return;
      case 2:
        PigeonApiVideoAdPlayer.g(function1, obj);
        return;
      case 3:
        PigeonApiVideoAdPlayer.c(function1, obj);
        return;
      case 4:
        PigeonApiVideoAdPlayer.d(function1, obj);
        return;
      case 5:
        PigeonApiVideoAdPlayer.f(function1, obj);
        return;
      case 6:
        PigeonApiVideoAdPlayerCallback.a(function1, obj);
        return;
      case 7:
        PigeonApiVideoProgressUpdate.a(function1, obj);
        return;
      case 8:
        PigeonApiVideoView.c(function1, obj);
        return;
      case 9:
        PigeonApiVideoView.a(function1, obj);
        return;
      case 10:
        PigeonApiVideoView.b(function1, obj);
        return;
      case 11:
        PigeonApiView.a(function1, obj);
        return;
      // Any selector outside 0 to 11, such as 12, goes to the view group handler.
      default:
        PigeonApiViewGroup.a(function1, obj);
        return;
    }
  }
}
