/*
 * Lets the video ad player implemented in Dart report playback events to the IMA SDK. The SDK
 * gives the host a VideoAdPlayerCallback, and pigeon_newInstance announces it to Dart. Dart's
 * calls on it then arrive on the channels set up by Companion.setUpMessageHandlers: loaded, play,
 * pause, resume, buffering, progress, volume, ended, error and content complete. Each handler
 * takes the callback from element 0 of the message and usually the AdMediaInfo for the ad from
 * element 1, then invokes the matching SDK method. The SDK thereby learns the ad's state from
 * Dart's reports. onAdProgress and onVolumeChanged read a third element, and onContentComplete
 * reads only the callback.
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

/** The proxy API of VideoAdPlayer.VideoAdPlayerCallback: The SDK's callback, through which Dart's player tells the SDK what happened. */
@SuppressWarnings("unchecked")
public class PigeonApiVideoAdPlayerCallback {
  /**
   * Registrar used to announce callbacks to Dart and passed to the channel setup in Companion.
   */
  public final ProxyApiRegistrar registrar;

  /**
   * Keeps the registrar it is given, and the field is final.
   */
  public PigeonApiVideoAdPlayerCallback(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native VideoAdPlayer.VideoAdPlayerCallback. */
  public void pigeon_newInstance(VideoAdPlayer.VideoAdPlayerCallback instance, Function1 callback) {
    // The Dart instance of the callback gets only its identifier. Dart afterwards calls back
    // through the channels below, naming this object.
    registrar.newInstance(instance, callback, "VideoAdPlayerCallback", new VideoAdPlayerReplyHandler(callback, 6),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    // Hands Dart's reply and the waiting callback to ProxyApiRegistrar.completeUnit, naming
    // VideoAdPlayerCallback and pigeon_newInstance.
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoAdPlayerCallback", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"onAdProgress", "onError", "onVolumeChanged", "onLoaded", "onEnded", "onPause", "onResume", "onContentComplete", "onBuffering", "onPlay"};

    /**
     * Private constructor: Companion holds only static members.
     */
    private Companion() {
    }

    /**
     * Registers one channel per event name in METHODS, building each handler from its index i.
     */
    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiVideoAdPlayerCallback api) {
      // A null api becomes a null registrar here instead of being dereferenced.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "VideoAdPlayerCallback", METHODS,
          i -> new VideoAdPlayerCallbackMessageHandler(api, i));
    }

    /** onAdProgress. */
    public static void a(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // The message is [callback, adMediaInfo, progress]. The progress is a VideoProgressUpdate
      // that Dart refers to, for example one made by PigeonApiVideoProgressUpdate.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onAdProgress((AdMediaInfo) args.get(1), (VideoProgressUpdate) args.get(2));
        return null;
      });
    }

    /** onBuffering. */
    public static void b(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 names the ad whose playback is buffering.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onBuffering((AdMediaInfo) args.get(1));
        return null;
      });
    }

    /** onContentComplete. */
    public static void c(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // Reads only element 0. onContentComplete takes no ad, so any further elements are ignored.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onContentComplete();
        return null;
      });
    }

    /** onEnded. */
    public static void d(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 names the ad that finished playing.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onEnded((AdMediaInfo) args.get(1));
        return null;
      });
    }

    /** onError. */
    public static void e(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 names the ad that failed. No error details are passed on, because onError
      // receives only the AdMediaInfo.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onError((AdMediaInfo) args.get(1));
        return null;
      });
    }

    /** onLoaded. */
    public static void f(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 names the ad that finished loading.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onLoaded((AdMediaInfo) args.get(1));
        return null;
      });
    }

    /** onPause. */
    public static void g(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 names the ad that was paused.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onPause((AdMediaInfo) args.get(1));
        return null;
      });
    }

    /** onPlay. */
    public static void h(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 names the ad that started playing.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onPlay((AdMediaInfo) args.get(1));
        return null;
      });
    }

    /** onResume. */
    public static void i(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 names the ad that resumed after a pause.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onResume((AdMediaInfo) args.get(1));
        return null;
      });
    }

    /** onVolumeChanged. */
    public static void j(PigeonApiVideoAdPlayerCallback api, Object message, BasicMessageChannel.Reply reply) {
      // The message is [callback, adMediaInfo, volume]. The volume is read through
      // ProxyApiRegistrar.identifier and cast to int, because onVolumeChanged takes an int.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((VideoAdPlayer.VideoAdPlayerCallback) args.get(0)).onVolumeChanged((AdMediaInfo) args.get(1), (int) ProxyApiRegistrar.identifier(args.get(2)));
        return null;
      });
    }
  }
}
