/*
 * Creates an Android VideoView on the registrar's context for each Dart request. Its prepared,
 * completion and error listeners each forward the view itself and the MediaPlayer that raised the
 * event to the matching Dart call, with a fresh ResultCallbackHandler. The static one-letter
 * methods pass Dart's reply for each event to ProxyApiRegistrar.logFailure under that event's
 * name.
 */
package dev.flutter.packages.interactive_media_ads;

import android.widget.VideoView;

import kotlin.Result;
import kotlin.Unit;

/** Makes the video views that Dart asks for; their prepared, completion and error listeners call Dart. */
public class VideoViewProxyApi extends PigeonApiVideoView {
  public VideoViewProxyApi(ProxyApiRegistrar registrar) {
    super(registrar);
  }

  @Override
  public VideoView pigeon_defaultConstructor() {
    VideoView view = new VideoView(registrar.context);
    view.setOnPreparedListener(player -> onPrepared(view, player, new ResultCallbackHandler(11)));
    view.setOnCompletionListener(player -> onCompletion(view, player, new ResultCallbackHandler(12)));
    view.setOnErrorListener((player, what, extra) -> {
      onError(view, player, what, extra, new ResultCallbackHandler(13));
      // Returning true tells the MediaPlayer that the error was handled, so Android does not also
      // call the completion listener after an error.
      return true;
    });
    return view;
  }

  /** Dart's answer to onPrepared. */
  public static Unit f(Result result) {
    return ProxyApiRegistrar.logFailure("VideoView.onPrepared", result);
  }

  /** Dart's answer to onCompletion. */
  public static Unit h(Result result) {
    return ProxyApiRegistrar.logFailure("VideoView.onCompletion", result);
  }

  /** Dart's answer to onError. */
  public static Unit e(Result result) {
    return ProxyApiRegistrar.logFailure("VideoView.onError", result);
  }
}
