/*
 * Bridges the IMA SDK's ImaSdkSettings object to Dart. The host announces a native settings object
 * to Dart through pigeon_newInstance. Dart's setter calls then arrive on one channel per method,
 * registered by Companion.setUpMessageHandlers. Each Companion handler reads the message as a
 * list: the target ImaSdkSettings is element 0 and the new value is element 1. It calls the
 * matching setter and lets ProxyApiRegistrar.handle turn the outcome into the reply. Because the
 * channels are registered by setUpMessageHandlers, Dart's setter calls have no handler until it
 * has run.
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

/** The proxy API of ImaSdkSettings: The SDK's settings. */
@SuppressWarnings("unchecked")
public class PigeonApiImaSdkSettings {
  /**
   * Single registrar for this API. pigeon_newInstance uses it to create Dart instances, and
   * setUpMessageHandlers passes it to ProxyApiRegistrar.setUpChannels, so both directions share
   * it.
   */
  public final ProxyApiRegistrar registrar;

  /**
   * The registrar comes from the caller, and this class never replaces it because the field is
   * final.
   */
  public PigeonApiImaSdkSettings(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native ImaSdkSettings. */
  public void pigeon_newInstance(ImaSdkSettings instance, Function1 callback) {
    // The message for the new Dart instance is a one-element list holding only the identifier, so
    // Dart learns no field values of the settings. The reply object is given the callback so that
    // Dart's answer can complete it.
    registrar.newInstance(instance, callback, "ImaSdkSettings", new PigeonReply(callback, 26),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    // Passes Dart's reply and the waiting callback to ProxyApiRegistrar.completeUnit, together
    // with the class and method names that say which call the reply answers.
    ProxyApiRegistrar.completeUnit(callback, reply, "ImaSdkSettings", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"setPpid", "setSessionId", "setMaxRedirects", "setLanguage", "setAutoPlayAdBreaks", "setPlayerType", "setPlayerVersion", "setFeatureFlags", "setDebugMode"};

    /**
     * Private constructor: Companion is only a holder for static members and is never
     * instantiated.
     */
    private Companion() {
    }

    /**
     * Builds the channels for every name in METHODS. The factory gets an index i and makes an
     * ImaSdkSettingsMessageHandler with it, so changing the order of METHODS changes which index
     * each name is paired with.
     */
    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiImaSdkSettings api) {
      // A null api is accepted here: null is passed in place of the registrar instead of
      // dereferencing api.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "ImaSdkSettings", METHODS,
          i -> new ImaSdkSettingsMessageHandler(api, i));
    }

    /** setAutoPlayAdBreaks. */
    public static void a(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // The message is the argument list Dart sent: element 0 is the settings object and element 1
      // is the Boolean for auto-playing ad breaks.
      List<Object> args = (List<Object>) message;
      // The setter runs inside handle, so its outcome becomes the reply sent back on the channel:
      // null here, or whatever handle makes of a thrown exception.
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setAutoPlayAdBreaks((Boolean) args.get(1));
        return null;
      });
    }

    /** setDebugMode. */
    public static void b(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is the Boolean debug flag, applied to the settings object in element 0.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setDebugMode((Boolean) args.get(1));
        return null;
      });
    }

    /** setFeatureFlags. */
    public static void c(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is cast to Map<String, String> without checking its entries, and the map is
      // passed to setFeatureFlags as received.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setFeatureFlags((Map<String, String>) args.get(1));
        return null;
      });
    }

    /** setLanguage. */
    public static void d(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is the language string, passed unchanged to setLanguage.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setLanguage((String) args.get(1));
        return null;
      });
    }

    /** setMaxRedirects. */
    public static void e(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // The redirect count is read through ProxyApiRegistrar.identifier and cast to int, because
      // setMaxRedirects takes an int.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setMaxRedirects((int) ProxyApiRegistrar.identifier(args.get(1)));
        return null;
      });
    }

    /** setPlayerType. */
    public static void f(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is the player type string for the settings in element 0.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setPlayerType((String) args.get(1));
        return null;
      });
    }

    /** setPlayerVersion. */
    public static void g(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is the player version string for the settings in element 0.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setPlayerVersion((String) args.get(1));
        return null;
      });
    }

    /** setPpid. */
    public static void h(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is the PPID string, passed unchanged to setPpid.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setPpid((String) args.get(1));
        return null;
      });
    }

    /** setSessionId. */
    public static void i(PigeonApiImaSdkSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is the session id string, passed unchanged to setSessionId.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((ImaSdkSettings) args.get(0)).setSessionId((String) args.get(1));
        return null;
      });
    }
  }
}
