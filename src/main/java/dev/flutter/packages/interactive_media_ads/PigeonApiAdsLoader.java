/*
 * Bridges the native AdsLoader to Dart over message channels. Going out, pigeon_newInstance asks
 * the shared registrar to announce a native loader to Dart, and a carries Dart's answer back to
 * the caller's callback. Coming in, Companion registers one channel per name in METHODS. Each
 * static handler unpacks a list whose first element is the target loader, calls the matching
 * loader method, and replies with null. Listeners and requests arrive in the message as native
 * objects, not as raw values, so each handler only casts and forwards them.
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

/** The proxy API of AdsLoader: Asks the ad service for ads. */
@SuppressWarnings("unchecked")
public class PigeonApiAdsLoader {
  /**
   * Shared registrar that both instance creation and channel setup route through; the class keeps
   * no other state.
   */
  public final ProxyApiRegistrar registrar;

  public PigeonApiAdsLoader(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native AdsLoader. */
  public void pigeon_newInstance(AdsLoader instance, Function1 callback) {
    // The last argument builds the message body from the identifier the registrar assigns. For a
    // loader the body is a one-element list holding only that identifier, so Dart receives no
    // field values with it.
    registrar.newInstance(instance, callback, "AdsLoader", new PigeonReply(callback, 13),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    // Static, so it needs no api instance; the type and method names passed with the reply
    // identify which creation call the answer belongs to.
    ProxyApiRegistrar.completeUnit(callback, reply, "AdsLoader", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"addAdErrorListener", "addAdsLoadedListener", "requestAds"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiAdsLoader api) {
      // A null api is accepted: the registrar argument becomes null instead of throwing, and the
      // factory still hands each handler the value i that setUpChannels supplies.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "AdsLoader", METHODS,
          i -> new AdsLoaderMessageHandler(api, i));
    }

    /** addAdErrorListener. */
    public static void a(PigeonApiAdsLoader api, Object message, BasicMessageChannel.Reply reply) {
      // The unchecked cast runs before handle is entered, so a message that is not a list throws
      // here rather than inside the handler body; element 0 is the loader and element 1 the
      // listener.
      List<Object> args = (List<Object>) message;
      // The element casts happen inside the lambda, so a wrong element type surfaces while handle
      // runs the body.
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsLoader) args.get(0)).addAdErrorListener((AdErrorEvent.AdErrorListener) args.get(1));
        // addAdErrorListener returns nothing, so null is the reply value.
        return null;
      });
    }

    /** addAdsLoadedListener. */
    public static void b(PigeonApiAdsLoader api, Object message, BasicMessageChannel.Reply reply) {
      // Same layout as the error-listener handler, with an AdsLoadedListener in element 1.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsLoader) args.get(0)).addAdsLoadedListener((AdsLoader.AdsLoadedListener) args.get(1));
        return null;
      });
    }

    /** requestAds. */
    public static void c(PigeonApiAdsLoader api, Object message, BasicMessageChannel.Reply reply) {
      // Element 1 must already be a native AdsRequest. requestAds only starts the request; its
      // outcome reaches Dart later through the listeners added by the two handlers above, not
      // through this reply.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsLoader) args.get(0)).requestAds((AdsRequest) args.get(1));
        return null;
      });
    }
  }
}
