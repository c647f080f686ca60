/*
 * Exposes the IMA SDK's factory to Dart, which uses it to build the SDK's other objects. Dart
 * first gets the factory through the instance channel, which registers ImaSdkFactory.getInstance()
 * under an identifier Dart picked. The create channels then name that factory in element 0 and
 * return the new settings, request, slot, rendering settings or loader from handle's lambda.
 * createAdDisplayContainer is the exception: it calls a static SDK method, so its message starts
 * with the view and the player instead. createAdsLoader needs objects from earlier calls, so the
 * order is instance, then the settings and container, then the loader.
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

/** The proxy API of ImaSdkFactory: Makes the SDK's objects. */
@SuppressWarnings("unchecked")
public class PigeonApiImaSdkFactory {
  /**
   * This is the only field; its context and instance manager are used by createAdsLoader and
   * instance.
   */
  public final ProxyApiRegistrar registrar;

  public PigeonApiImaSdkFactory(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native ImaSdkFactory. */
  public void pigeon_newInstance(ImaSdkFactory instance, Function1 callback) {
    // Only the identifier is sent to Dart, as a one-element list.
    registrar.newInstance(instance, callback, "ImaSdkFactory", new PigeonReply(callback, 25),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "ImaSdkFactory", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"createCompanionAdSlot", "instance", "createImaSdkSettings", "createAdsRequest", "createAdDisplayContainer", "createAdsRenderingSettings", "createAdsLoader"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiImaSdkFactory api) {
      // One ImaSdkFactoryMessageHandler is built per selector i, and a null api passes a null
      // registrar instead of throwing.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "ImaSdkFactory", METHODS,
          i -> new ImaSdkFactoryMessageHandler(api, i));
    }

    /** createAdDisplayContainer. */
    public static void a(PigeonApiImaSdkFactory api, Object message, BasicMessageChannel.Reply reply) {
      // There is no factory in this message: element 0 is the ViewGroup the ads render into, such
      // as a FrameLayout built by Dart, and element 1 is the VideoAdPlayer.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // The method is called on the class rather than on an instance, so it works before the
        // instance channel has registered a factory.
        return ImaSdkFactory.createAdDisplayContainer((ViewGroup) args.get(0), (VideoAdPlayer) args.get(1));
      });
    }

    /** createAdsLoader. */
    public static void b(PigeonApiImaSdkFactory api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // Two arguments come from earlier calls: an ImaSdkSettings from createImaSdkSettings and
        // an AdDisplayContainer from createAdDisplayContainer. The Context is taken from the
        // registrar, since the message has no slot for one.
        return ((ImaSdkFactory) args.get(0)).createAdsLoader(api.registrar.context, (ImaSdkSettings) args.get(1), (AdDisplayContainer) args.get(2));
      });
    }

    /** createAdsRenderingSettings. */
    public static void c(PigeonApiImaSdkFactory api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // Only the factory is read, and the new AdsRenderingSettings is the lambda's result. One
        // such object can later be passed to BaseManager's init.
        return ((ImaSdkFactory) args.get(0)).createAdsRenderingSettings();
      });
    }

    /** createAdsRequest. */
    public static void d(PigeonApiImaSdkFactory api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // This works like createAdsRenderingSettings: only the factory is read, and the new
        // AdsRequest is returned.
        return ((ImaSdkFactory) args.get(0)).createAdsRequest();
      });
    }

    /** createCompanionAdSlot. */
    public static void e(PigeonApiImaSdkFactory api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // The returned CompanionAdSlot is the kind of object whose click listeners the
        // CompanionAdSlot channels add and remove.
        return ((ImaSdkFactory) args.get(0)).createCompanionAdSlot();
      });
    }

    /** createImaSdkSettings. */
    public static void f(PigeonApiImaSdkFactory api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // Only the factory is read; the ImaSdkSettings returned here is what createAdsLoader
        // expects in element 1.
        return ((ImaSdkFactory) args.get(0)).createImaSdkSettings();
      });
    }

    /** instance. */
    public static void g(PigeonApiImaSdkFactory api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // Element 0 is the identifier Dart chose, not a factory, because this call is what produces
      // the factory.
      ProxyApiRegistrar.handle(reply, () -> {
        // This works like a constructor. Instead of returning the factory, it stores
        // ImaSdkFactory.getInstance() under Dart's identifier and returns null, so the create
        // channels can then name it in element 0.
        api.registrar.getInstanceManager().addDartCreatedInstance(ImaSdkFactory.getInstance(), ProxyApiRegistrar.identifier(args.get(0)));
        return null;
      });
    }
  }
}
