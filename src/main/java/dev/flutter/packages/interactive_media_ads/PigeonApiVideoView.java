/*
 * Bridges Android VideoView to Dart in both directions. Playback events on the host go out through
 * registrar.callDart as a list that starts with the view and its MediaPlayer, and a, b and c turn
 * Dart's reply into the kotlin.Result handed to the caller's callback. Calls from Dart arrive on
 * the four channels that Companion.setUpMessageHandlers installs. Each carries a list whose first
 * item is the view, or, for construction, the identifier Dart picked. Views are created only at
 * Dart's request through the subclass's pigeon_defaultConstructor, so the host never introduces a
 * new VideoView to Dart.
 */
package dev.flutter.packages.interactive_media_ads;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.AdSlot;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.BaseDisplayContainer;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.CompanionAd;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.UniversalAdId;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** The proxy API of VideoView: An Android video view whose listeners call Dart. */
@SuppressWarnings("unchecked")
public abstract class PigeonApiVideoView {
  public final ProxyApiRegistrar registrar;

  public PigeonApiVideoView(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * Called only from Companion.b, which then stores the view under the identifier Dart chose; the
   * registrar installs VideoViewProxyApi as the concrete subclass.
   */
  public abstract VideoView pigeon_defaultConstructor();

  /** Dart implements this class: Dart makes its instances, the host can't. */
  public void pigeon_newInstance(VideoView instance, Function1 callback) {
    // Completes with Unit only for a view the instance manager already holds. Any other view fails
    // with new-instance-error, and every view fails with ignore-calls-error while calls to Dart
    // are ignored.
    ProxyApiRegistrar.newInstanceUnsupported(instance, callback, registrar, "VideoView");
  }

  public void onCompletion(VideoView instance, MediaPlayer player, Function1 callback) {
    // Dart receives [view, player]. The callback gets Dart's outcome later, or an
    // ignore-calls-error failure at once, with nothing sent, while calls to Dart are ignored.
    registrar.callDart(callback, "VideoView", "onCompletion", new ArrayList<Object>(Arrays.asList(instance, player)), new VideoAdPlayerReplyHandler(callback, 9));
  }

  public void onError(VideoView instance, MediaPlayer player, long what, long extra, Function1 callback) {
    // what and extra travel as longs after the view and player, so what = 1 and extra = 0 give the
    // list [view, player, 1, 0].
    registrar.callDart(callback, "VideoView", "onError", new ArrayList<Object>(Arrays.asList(instance, player, what, extra)), new VideoAdPlayerReplyHandler(callback, 10));
  }

  public void onPrepared(VideoView instance, MediaPlayer player, Function1 callback) {
    registrar.callDart(callback, "VideoView", "onPrepared", new ArrayList<Object>(Arrays.asList(instance, player)), new VideoAdPlayerReplyHandler(callback, 8));
  }

  /** Dart's reply to onCompletion. */
  public static void a(Function1 callback, Object reply) {
    // An empty or one-item reply list completes with Unit, and a longer list fails with Dart's
    // code, message and details. Any other reply fails with channel-error naming
    // dev.flutter.pigeon.interactive_media_ads.VideoView.onCompletion.
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoView", "onCompletion");
  }

  /** Dart's reply to onError. */
  public static void b(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoView", "onError");
  }

  /** Dart's reply to onPrepared. */
  public static void c(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoView", "onPrepared");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"pigeon_defaultConstructor", "getCurrentPosition", "setVideoUri", "stopPlayback"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiVideoView api) {
      // A null api clears all four channels. Otherwise channel i gets a VideoViewMessageHandler
      // built with that index, so i = 2 listens on
      // dev.flutter.pigeon.interactive_media_ads.VideoView.setVideoUri.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "VideoView", METHODS,
          i -> new VideoViewMessageHandler(api, i));
    }

    /** getCurrentPosition. */
    public static void a(PigeonApiVideoView api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // The int position is widened to long. A first item that is not a VideoView throws
        // ClassCastException, which handle sends back as an error list.
        return (long) ((VideoView) args.get(0)).getCurrentPosition();
      });
    }

    /** pigeon_defaultConstructor. */
    public static void b(PigeonApiVideoView api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // identifier accepts any Number, so Dart's identifier works whether the codec decodes it
        // as an Integer or a Long.
        api.registrar.getInstanceManager().addDartCreatedInstance(api.pigeon_defaultConstructor(), ProxyApiRegistrar.identifier(args.get(0)));
        return null;
      });
    }

    /** setVideoUri. */
    public static void c(PigeonApiVideoView api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // Dart sends [view, uriString]; the string goes through Uri.parse before setVideoURI, and a
      // missing or non-String second item throws and becomes an error reply.
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoView) args.get(0)).setVideoURI(Uri.parse((String) args.get(1)));
        return null;
      });
    }

    /** stopPlayback. */
    public static void d(PigeonApiVideoView api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoView) args.get(0)).stopPlayback();
        return null;
      });
    }
  }
}
