/*
 * Bridges the IMA SDK's BaseManager to Dart in both directions. Going out, pigeon_newInstance asks
 * the registrar to create the Dart twin of a native manager. Coming in, Companion registers one
 * channel per name in METHODS. Each handler reads the message as a list: element 0 is the target
 * manager, and any later elements are the call's arguments. It then runs the SDK call inside the
 * lambda given to ProxyApiRegistrar.handle. The class keeps no state of its own beyond the
 * registrar.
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

/** The proxy API of BaseManager: What every ads manager does: listeners, init, destroy. */
@SuppressWarnings("unchecked")
public class PigeonApiBaseManager {
  /**
   * This is the only field; both pigeon_newInstance and setUpMessageHandlers depend on it.
   */
  public final ProxyApiRegistrar registrar;

  public PigeonApiBaseManager(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native BaseManager. */
  public void pigeon_newInstance(BaseManager instance, Function1 callback) {
    // The payload is a one-element list holding only the identifier the registrar passes to the
    // lambda, for example [7], because nothing else about the manager is copied to Dart.
    registrar.newInstance(instance, callback, "BaseManager", new PigeonReply(callback, 19),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "BaseManager", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"destroy", "removeAdEventListener", "removeAdErrorListener", "addAdErrorListener", "focus", "getAdProgressInfo", "getCurrentAd", "addAdEventListener", "init"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiBaseManager api) {
      // One BaseManagerMessageHandler is built for each selector i that setUpChannels supplies.
      // The ternary lets a null api pass a null registrar instead of throwing on api.registrar.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "BaseManager", METHODS,
          i -> new BaseManagerMessageHandler(api, i));
    }

    /** addAdErrorListener. */
    public static void a(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      // Every handler here uses the same layout. Element 0 is already the native BaseManager, not
      // an identifier, since it is cast directly; element 1, when present, is the argument.
      List<Object> args = (List<Object>) message;
      // The lambda returns null because addAdErrorListener produces nothing to send back.
      ProxyApiRegistrar.handle(reply, () -> {
        ((BaseManager) args.get(0)).addAdErrorListener((AdErrorEvent.AdErrorListener) args.get(1));
        return null;
      });
    }

    /** addAdEventListener. */
    public static void b(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // This uses the same layout as addAdErrorListener, with an AdEvent.AdEventListener in
      // element 1.
      ProxyApiRegistrar.handle(reply, () -> {
        ((BaseManager) args.get(0)).addAdEventListener((AdEvent.AdEventListener) args.get(1));
        return null;
      });
    }

    /** destroy. */
    public static void c(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // The message holds only the manager; the lambda returns null since destroy has no result.
      ProxyApiRegistrar.handle(reply, () -> {
        ((BaseManager) args.get(0)).destroy();
        return null;
      });
    }

    /** focus. */
    public static void d(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // As with destroy, the only element is the manager and there is no result.
      ProxyApiRegistrar.handle(reply, () -> {
        ((BaseManager) args.get(0)).focus();
        return null;
      });
    }

    /** getAdProgressInfo. */
    public static void e(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // Unlike the void calls, this lambda returns the SDK's AdProgressInfo, so handle receives
        // an object rather than null.
        return ((BaseManager) args.get(0)).getAdProgressInfo();
      });
    }

    /** getCurrentAd. */
    public static void f(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // The current Ad is returned from the lambda in the same way as getAdProgressInfo.
        return ((BaseManager) args.get(0)).getCurrentAd();
      });
    }

    /** init. */
    public static void g(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((BaseManager) args.get(0)).init((AdsRenderingSettings) args.get(1));
        return null;
      });
    }

    /** removeAdErrorListener. */
    public static void h(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((BaseManager) args.get(0)).removeAdErrorListener((AdErrorEvent.AdErrorListener) args.get(1));
        return null;
      });
    }

    /** removeAdEventListener. */
    public static void i(PigeonApiBaseManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((BaseManager) args.get(0)).removeAdEventListener((AdEvent.AdEventListener) args.get(1));
        return null;
      });
    }
  }
}
