/*
 * Exposes the native AdsRenderingSettings to Dart as a set of getters and setters.
 * pigeon_newInstance announces the settings object with only its identifier, so Dart starts with
 * no field values and has to read them through the getter channels. Companion registers one
 * channel per name in METHODS. Each handler reads the settings object from element 0 and, for
 * setters, the new value from element 1, converting Dart's numbers and lists into the Java types
 * the setters take. Getters answer with the current value and setters with null. Nothing is cached
 * on this side, so every read goes to the native object.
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

/** The proxy API of AdsRenderingSettings: How an ads manager shows ads. */
@SuppressWarnings("unchecked")
public class PigeonApiAdsRenderingSettings {
  public final ProxyApiRegistrar registrar;

  public PigeonApiAdsRenderingSettings(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native AdsRenderingSettings. */
  public void pigeon_newInstance(AdsRenderingSettings instance, Function1 callback) {
    // The body carries only the identifier; every setting must be fetched later through a getter
    // channel.
    registrar.newInstance(instance, callback, "AdsRenderingSettings", new PigeonReply(callback, 16),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    // Ties Dart's answer to the creation call for this type.
    ProxyApiRegistrar.completeUnit(callback, reply, "AdsRenderingSettings", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"setEnablePreloading", "setFocusSkipButtonWhenAvailable", "setUiElements", "getEnablePreloading", "setMimeTypes", "setBitrateKbps", "setPlayAdsAfterTime", "getEnableCustomTabs", "getMimeTypes", "getBitrateKbps", "setLoadVideoTimeout", "setEnableCustomTabs", "getFocusSkipButtonWhenAvailable"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiAdsRenderingSettings api) {
      // A null api yields a null registrar rather than a NullPointerException; each name in
      // METHODS gets its own channel and handler.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "AdsRenderingSettings", METHODS,
          i -> new AdsRenderingSettingsMessageHandler(api, i));
    }

    /** getBitrateKbps. */
    public static void a(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Reads element 0 only.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // The int is widened to long before it is returned, so the reply always carries a Long;
        // for example, 1500 becomes 1500L.
        return (long) ((AdsRenderingSettings) args.get(0)).getBitrateKbps();
      });
    }

    /** getEnableCustomTabs. */
    public static void b(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Returned unchanged as the reply value.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        return ((AdsRenderingSettings) args.get(0)).getEnableCustomTabs();
      });
    }

    /** getEnablePreloading. */
    public static void c(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Same pattern as the other boolean getters: element 0 only, value returned as is.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        return ((AdsRenderingSettings) args.get(0)).getEnablePreloading();
      });
    }

    /** getFocusSkipButtonWhenAvailable. */
    public static void d(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Returned unchanged, with no conversion needed.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        return ((AdsRenderingSettings) args.get(0)).getFocusSkipButtonWhenAvailable();
      });
    }

    /** getMimeTypes. */
    public static void e(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // The list from getMimeTypes is returned by this handler without making a copy.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        return ((AdsRenderingSettings) args.get(0)).getMimeTypes();
      });
    }

    /** setBitrateKbps. */
    public static void f(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is converted by ProxyApiRegistrar.identifier and then cast to int, because the
      // setter takes an int.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRenderingSettings) args.get(0)).setBitrateKbps((int) ProxyApiRegistrar.identifier(args.get(1)));
        return null;
      });
    }

    /** setEnableCustomTabs. */
    public static void g(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is cast to Boolean and becomes the new flag.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRenderingSettings) args.get(0)).setEnableCustomTabs((Boolean) args.get(1));
        return null;
      });
    }

    /** setEnablePreloading. */
    public static void h(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Same layout as the other boolean setters; the reply is null.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRenderingSettings) args.get(0)).setEnablePreloading((Boolean) args.get(1));
        return null;
      });
    }

    /** setFocusSkipButtonWhenAvailable. */
    public static void i(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is cast to Boolean and passed to the setter.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRenderingSettings) args.get(0)).setFocusSkipButtonWhenAvailable((Boolean) args.get(1));
        return null;
      });
    }

    /** setLoadVideoTimeout. */
    public static void j(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Converted the same way as the bitrate, so the timeout reaches the setter as an int.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRenderingSettings) args.get(0)).setLoadVideoTimeout((int) ProxyApiRegistrar.identifier(args.get(1)));
        return null;
      });
    }

    /** setMimeTypes. */
    public static void k(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // The List<String> cast is unchecked, so a non-string element would fail only when it is
      // later read as a String, not here.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRenderingSettings) args.get(0)).setMimeTypes((List<String>) args.get(1));
        return null;
      });
    }

    /** setPlayAdsAfterTime. */
    public static void l(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // Reading through Number accepts an integer or a floating value from Dart; both 5 and 5.0
      // reach the setter as 5.0.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRenderingSettings) args.get(0)).setPlayAdsAfterTime(((Number) args.get(1)).doubleValue());
        return null;
      });
    }

    /** setUiElements. */
    public static void m(PigeonApiAdsRenderingSettings api, Object message, BasicMessageChannel.Reply reply) {
      // The list is copied into a HashSet because the setter takes a Set. Duplicates collapse and
      // order is lost, so [A, A, B] becomes a two-element set.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRenderingSettings) args.get(0)).setUiElements(new HashSet<>((List<UiElement>) args.get(1)));
        return null;
      });
    }
  }
}
