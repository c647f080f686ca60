/*
 * Lets Dart supply the content position that the IMA SDK reads through ContentProgressProvider.
 * Dart first calls pigeon_defaultConstructor, which registers a fresh ContentProgressProviderImpl
 * under the identifier Dart chose. Later setContentProgress messages overwrite that object's
 * progress field, and getContentProgress returns whatever was stored last. pigeon_newInstance
 * covers the other direction, giving Dart a twin of a native provider with only its identifier.
 * The progress field is the only state shared between the channel handlers and the SDK.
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

/** The proxy API of ContentProgressProvider: The content position that Dart sets, read by the SDK. */
@SuppressWarnings("unchecked")
public class PigeonApiContentProgressProvider {
  /**
   * This is the only field of the API class; it sends pigeon_newInstance and reaches the instance
   * manager in the constructor handler.
   */
  public final ProxyApiRegistrar registrar;

  public PigeonApiContentProgressProvider(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native ContentProgressProvider. */
  public void pigeon_newInstance(ContentProgressProvider instance, Function1 callback) {
    // Only the identifier is sent; the provider's current progress is not part of the payload.
    registrar.newInstance(instance, callback, "ContentProgressProvider", new PigeonReply(callback, 23),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "ContentProgressProvider", "pigeon_newInstance");
  }

  /** The provider that Dart makes: the SDK reads the last progress Dart set. */
  public static class ContentProgressProviderImpl implements ContentProgressProvider {
    /**
     * The field starts as VIDEO_TIME_NOT_READY, so a read before Dart's first setContentProgress
     * gets that marker rather than null. Each set replaces the whole value, and no history is
     * kept.
     */
    VideoProgressUpdate progress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;

    @Override
    public VideoProgressUpdate getContentProgress() {
      // The method only reads the field. It computes nothing, so the value is exactly the last
      // VideoProgressUpdate Dart sent.
      return progress;
    }
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"setContentProgress", "pigeon_defaultConstructor"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiContentProgressProvider api) {
      // One ContentProgressProviderMessageHandler is built per selector i, and a null api passes a
      // null registrar instead of throwing.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "ContentProgressProvider", METHODS,
          i -> new ContentProgressProviderMessageHandler(api, i));
    }

    /** pigeon_defaultConstructor. */
    public static void a(PigeonApiContentProgressProvider api, Object message, BasicMessageChannel.Reply reply) {
      // For this constructor, element 0 is the identifier Dart assigned to its new provider.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // The object registered here is always a ContentProgressProviderImpl, which is what the
        // cast in setContentProgress below depends on.
        api.registrar.getInstanceManager().addDartCreatedInstance(new ContentProgressProviderImpl(), ProxyApiRegistrar.identifier(args.get(0)));
        return null;
      });
    }

    /** setContentProgress. */
    public static void b(PigeonApiContentProgressProvider api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // Precondition: element 0 must be a ContentProgressProviderImpl, such as one made by
      // pigeon_defaultConstructor; a provider of another class fails the cast. Element 1 becomes
      // what getContentProgress returns until the next set.
      ProxyApiRegistrar.handle(reply, () -> {
        ((ContentProgressProviderImpl) args.get(0)).progress = (VideoProgressUpdate) args.get(1);
        return null;
      });
    }
  }
}
