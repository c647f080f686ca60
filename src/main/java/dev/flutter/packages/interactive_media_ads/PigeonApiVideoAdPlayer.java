/*
 * Connects the IMA SDK's VideoAdPlayer to a player whose behavior lives in Dart. When the SDK
 * calls the host object, methods such as loadAd, playAd, pauseAd, stopAd and release forward the
 * call and its arguments to Dart through registrar.callDart. Dart's answers come back through the
 * static reply methods. A subclass supplies the host object in pigeon_defaultConstructor and
 * implements setVolume and setAdProgress. Dart reaches these through the Companion channels to
 * push volume and progress into the host object. Instances begin on the Dart side: Dart's
 * constructor message makes the host object and records it under Dart's identifier.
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

/** The proxy API of VideoAdPlayer: The video ad player, implemented in Dart: the SDK's calls go to Dart. */
@SuppressWarnings("unchecked")
public abstract class PigeonApiVideoAdPlayer {
  /**
   * Registrar used to forward every SDK call to Dart and to reach the instance manager when Dart
   * constructs a player.
   */
  public final ProxyApiRegistrar registrar;

  /**
   * Keeps the registrar it is given, and the field is final.
   */
  public PigeonApiVideoAdPlayer(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * Makes the host VideoAdPlayer for a Dart constructor call. Companion.a stores the result under
   * the identifier Dart sent.
   */
  public abstract VideoAdPlayer pigeon_defaultConstructor();

  /**
   * Receives the volume Dart reports for the given player. The value arrives as a long read from
   * the message.
   */
  public abstract void setVolume(VideoAdPlayer instance, long value);

  /**
   * Receives the progress Dart reports for the given player, as a VideoProgressUpdate object that
   * Dart refers to.
   */
  public abstract void setAdProgress(VideoAdPlayer instance, VideoProgressUpdate progress);

  /** Dart implements this class: Dart makes its instances, the host can't. */
  public void pigeon_newInstance(VideoAdPlayer instance, Function1 callback) {
    // Goes to newInstanceUnsupported instead of registrar.newInstance, because these objects are
    // constructed from Dart rather than announced by the host.
    ProxyApiRegistrar.newInstanceUnsupported(instance, callback, registrar, "VideoAdPlayer");
  }

  public void addCallback(VideoAdPlayer instance, VideoAdPlayer.VideoAdPlayerCallback callbackArg, Function1 callback) {
    // Sends the player together with the SDK's callback object, so that Dart holds the callback it
    // will later use to report events. The reply handler keeps the caller's callback to complete
    // when Dart answers.
    registrar.callDart(callback, "VideoAdPlayer", "addCallback", new ArrayList<Object>(Arrays.asList(instance, callbackArg)), new VideoAdPlayerReplyHandler(callback, 0));
  }

  public void loadAd(VideoAdPlayer instance, AdMediaInfo adMediaInfo, AdPodInfo adPodInfo, Function1 callback) {
    // Forwards the ad to load as [player, adMediaInfo, adPodInfo], so Dart receives the pod
    // details along with the media.
    registrar.callDart(callback, "VideoAdPlayer", "loadAd", new ArrayList<Object>(Arrays.asList(instance, adMediaInfo, adPodInfo)), new VideoAdPlayerReplyHandler(callback, 1));
  }

  public void pauseAd(VideoAdPlayer instance, AdMediaInfo adMediaInfo, Function1 callback) {
    // Forwards a pause of the ad identified by adMediaInfo to Dart.
    registrar.callDart(callback, "VideoAdPlayer", "pauseAd", new ArrayList<Object>(Arrays.asList(instance, adMediaInfo)), new VideoAdPlayerReplyHandler(callback, 3));
  }

  public void playAd(VideoAdPlayer instance, AdMediaInfo adMediaInfo, Function1 callback) {
    // Forwards the request to play the ad identified by adMediaInfo to Dart.
    registrar.callDart(callback, "VideoAdPlayer", "playAd", new ArrayList<Object>(Arrays.asList(instance, adMediaInfo)), new VideoAdPlayerReplyHandler(callback, 4));
  }

  public void release(VideoAdPlayer instance, Function1 callback) {
    // Release carries only the player. Its reply goes through a PigeonReply rather than a
    // VideoAdPlayerReplyHandler.
    registrar.callDart(callback, "VideoAdPlayer", "release", new ArrayList<Object>(Arrays.asList(instance)), new PigeonReply(callback, 29));
  }

  public void removeCallback(VideoAdPlayer instance, VideoAdPlayer.VideoAdPlayerCallback callbackArg, Function1 callback) {
    // Sends the same player-and-callback pair as addCallback, so that Dart can find and drop that
    // callback.
    registrar.callDart(callback, "VideoAdPlayer", "removeCallback", new ArrayList<Object>(Arrays.asList(instance, callbackArg)), new VideoAdPlayerReplyHandler(callback, 5));
  }

  public void stopAd(VideoAdPlayer instance, AdMediaInfo adMediaInfo, Function1 callback) {
    // Forwards a stop of the ad identified by adMediaInfo to Dart.
    registrar.callDart(callback, "VideoAdPlayer", "stopAd", new ArrayList<Object>(Arrays.asList(instance, adMediaInfo)), new VideoAdPlayerReplyHandler(callback, 2));
  }

  /** Dart's reply to addCallback. */
  public static void a(Function1 callback, Object reply) {
    // The static methods a to g each hand Dart's reply for one forwarded call to
    // ProxyApiRegistrar.completeUnit, labelled with that call's method name.
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoAdPlayer", "addCallback");
  }

  /** Dart's reply to loadAd. */
  public static void b(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoAdPlayer", "loadAd");
  }

  /** Dart's reply to pauseAd. */
  public static void c(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoAdPlayer", "pauseAd");
  }

  /** Dart's reply to playAd. */
  public static void d(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoAdPlayer", "playAd");
  }

  /** Dart's reply to release. */
  public static void e(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoAdPlayer", "release");
  }

  /** Dart's reply to removeCallback. */
  public static void f(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoAdPlayer", "removeCallback");
  }

  /** Dart's reply to stopAd. */
  public static void g(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "VideoAdPlayer", "stopAd");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"setAdProgress", "setVolume", "pigeon_defaultConstructor"};

    /**
     * Private constructor: Companion holds only static members.
     */
    private Companion() {
    }

    /**
     * Registers the three Dart-to-host channels named in METHODS, building each handler from its
     * index i.
     */
    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiVideoAdPlayer api) {
      // A null api is passed through as a null registrar rather than being dereferenced.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "VideoAdPlayer", METHODS,
          i -> new VideoAdPlayerMessageHandler(api, i));
    }

    /** pigeon_defaultConstructor. */
    public static void a(PigeonApiVideoAdPlayer api, Object message, BasicMessageChannel.Reply reply) {
      // Element 0 is the identifier Dart chose for its new player.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // Asks the subclass for a host object and records it under Dart's identifier. Later
        // messages that name that identifier then resolve to this object.
        api.registrar.getInstanceManager().addDartCreatedInstance(api.pigeon_defaultConstructor(), ProxyApiRegistrar.identifier(args.get(0)));
        return null;
      });
    }

    /** setAdProgress. */
    public static void b(PigeonApiVideoAdPlayer api, Object message, BasicMessageChannel.Reply reply) {
      // Element 0 is the player and element 1 is a VideoProgressUpdate that Dart refers to.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // Forwards to the subclass's setAdProgress, and the reply is null afterwards.
        api.setAdProgress((VideoAdPlayer) args.get(0), (VideoProgressUpdate) args.get(1));
        return null;
      });
    }

    /** setVolume. */
    public static void c(PigeonApiVideoAdPlayer api, Object message, BasicMessageChannel.Reply reply) {
      // Element 0 is the player and element 1 is the volume.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // The volume read through ProxyApiRegistrar.identifier is passed without an int cast,
        // because setVolume takes a long.
        api.setVolume((VideoAdPlayer) args.get(0), ProxyApiRegistrar.identifier(args.get(1)));
        return null;
      });
    }
  }
}
