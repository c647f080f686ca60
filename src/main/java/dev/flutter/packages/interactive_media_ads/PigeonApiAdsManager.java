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

/** The proxy API of AdsManager: Plays the loaded ads. */
@SuppressWarnings("unchecked")
public class PigeonApiAdsManager {
  public final ProxyApiRegistrar registrar;

  public PigeonApiAdsManager(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native AdsManager. */
  public void pigeon_newInstance(AdsManager instance, Function1 callback) {
    // getAdCuePoints is called only when the body function runs, so the cue points reflect the
    // manager at that moment. The body is [identifier, cue points], for example [id, [0.0, 30.0]].
    registrar.newInstance(instance, callback, "AdsManager", new PigeonReply(callback, 14),
        id -> new ArrayList<Object>(Arrays.asList(id, toDoubles(instance.getAdCuePoints()))));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    // Same role as for the other proxy classes: the names tie Dart's answer to this type's
    // creation call.
    ProxyApiRegistrar.completeUnit(callback, reply, "AdsManager", "pigeon_newInstance");
  }

  /**
   * Widens each Float to a Double, keeping the order. An empty list gives an empty list, and a
   * null element would throw on unboxing. 0.5f becomes exactly 0.5, while 0.1f becomes
   * 0.10000000149011612, because the float's binary value is kept rather than its decimal form.
   */
  private static List<Object> toDoubles(List<Float> cuePoints) {
    List<Object> doubles = new ArrayList<>();
    for (Float cuePoint : cuePoints) {
      doubles.add(cuePoint.doubleValue());
    }
    return doubles;
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"resume", "pause", "discardAdBreak", "start", "skip"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiAdsManager api) {
      // A null api is tolerated in the same way as in the other proxy classes; each channel gets
      // its own handler from the factory.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "AdsManager", METHODS,
          i -> new AdsManagerMessageHandler(api, i));
    }

    /** discardAdBreak. */
    public static void a(PigeonApiAdsManager api, Object message, BasicMessageChannel.Reply reply) {
      // Only element 0, the manager, is read; discardAdBreak takes no arguments.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsManager) args.get(0)).discardAdBreak();
        return null;
      });
    }

    /** pause. */
    public static void b(PigeonApiAdsManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // pause and resume act only on the manager in element 0; no playback state is tracked on
      // this side.
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsManager) args.get(0)).pause();
        return null;
      });
    }

    /** resume. */
    public static void c(PigeonApiAdsManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // Counterpart to the pause handler; calling it without an earlier pause is passed to the
      // manager unchanged.
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsManager) args.get(0)).resume();
        return null;
      });
    }

    /** skip. */
    public static void d(PigeonApiAdsManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // No check is made here before calling skip; the manager decides how to respond.
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsManager) args.get(0)).skip();
        return null;
      });
    }

    /** start. */
    public static void e(PigeonApiAdsManager api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // start takes no arguments. The reply is null once the call returns, which tells Dart only
      // that the call was made, not that an ad has begun.
      ProxyApiRegistrar.handle(reply, () -> {
        ((AdsManager) args.get(0)).start();
        return null;
      });
    }
  }
}
