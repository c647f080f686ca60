/*
 * Exposes the native AdsRequest to Dart as write-only configuration. pigeon_newInstance announces
 * a request with only its identifier, and a handles Dart's answer. Companion registers one channel
 * per setter in METHODS. Each handler takes the request from element 0 and the value from element
 * 1, converts numbers to float and casts lists and providers, then replies null. No getters are
 * bridged, so Dart has to keep its own copy of any value it sets.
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

/** The proxy API of AdsRequest: What to ask the ad service for. */
@SuppressWarnings("unchecked")
public class PigeonApiAdsRequest {
  public final ProxyApiRegistrar registrar;

  public PigeonApiAdsRequest(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native AdsRequest. */
  public void pigeon_newInstance(AdsRequest instance, Function1 callback) {
    // The body holds only the identifier; Dart configures the request afterwards through the
    // setter channels.
    registrar.newInstance(instance, callback, "AdsRequest", new PigeonReply(callback, 17),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    // Ties Dart's answer to the creation call for this type.
    ProxyApiRegistrar.completeUnit(callback, reply, "AdsRequest", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"setContentTitle", "setContinuousPlayback", "setVastLoadTimeout", "setLiveStreamPrefetchSeconds", "setAdTagUrl", "setContentDuration", "setAdWillPlayMuted", "setAdsResponse", "setContentProgressProvider", "setAdWillAutoPlay", "setContentKeywords"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiAdsRequest api) {
      // Null api handling matches the other proxy classes; one handler is built per channel.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "AdsRequest", METHODS,
          i -> new AdsRequestMessageHandler(api, i));
    }

    /** setAdTagUrl. */
    public static void a(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is the ad tag URL string, passed unchanged.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setAdTagUrl((String) args.get(1));
        return null;
      });
    }

    /** setAdWillAutoPlay. */
    public static void b(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is cast to Boolean and passed as the autoplay flag.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setAdWillAutoPlay((Boolean) args.get(1));
        return null;
      });
    }

    /** setAdWillPlayMuted. */
    public static void c(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Same boolean handling as the autoplay handler.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setAdWillPlayMuted((Boolean) args.get(1));
        return null;
      });
    }

    /** setAdsResponse. */
    public static void d(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // The response text is passed directly to the request as its ads response.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setAdsResponse((String) args.get(1));
        return null;
      });
    }

    /** setContentDuration. */
    public static void e(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Number.floatValue narrows Dart's double to float. For example, 120.0 stays 120.0, while
      // 0.1 becomes the nearest float, 0.1f.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setContentDuration(((Number) args.get(1)).floatValue());
        return null;
      });
    }

    /** setContentKeywords. */
    public static void f(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // The list cast is unchecked; its elements are not checked to be strings here.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setContentKeywords((List<String>) args.get(1));
        return null;
      });
    }

    /** setContentProgressProvider. */
    public static void g(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 must already be a native ContentProgressProvider; the cast fails if Dart sent
      // another type.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setContentProgressProvider((ContentProgressProvider) args.get(1));
        return null;
      });
    }

    /** setContentTitle. */
    public static void h(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is the title string, passed unchanged.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setContentTitle((String) args.get(1));
        return null;
      });
    }

    /** setContinuousPlayback. */
    public static void i(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 is cast to Boolean and passed to the setter.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setContinuousPlayback((Boolean) args.get(1));
        return null;
      });
    }

    /** setLiveStreamPrefetchSeconds. */
    public static void j(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Narrowed to float in the same way as the content duration.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setLiveStreamPrefetchSeconds(((Number) args.get(1)).floatValue());
        return null;
      });
    }

    /** setVastLoadTimeout. */
    public static void k(PigeonApiAdsRequest api, Object message, BasicMessageChannel.Reply reply) {
      // Also narrowed to float. A Dart int such as 5000 is accepted, because it is read through
      // Number.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsRequest) args.get(0)).setVastLoadTimeout(((Number) args.get(1)).floatValue());
        return null;
      });
    }
  }
}
