/*
 * Bridges the SDK's CompanionAdSlot to Dart. pigeon_newInstance gives Dart a twin of a native
 * slot, carrying only its identifier. Companion opens two channels that let Dart attach and detach
 * click listeners. Each handler casts the message to a list whose element 0 is the slot and
 * element 1 the listener, and runs the SDK call inside ProxyApiRegistrar.handle. The listeners
 * themselves come from PigeonApiCompanionAdSlotClickListener, whose Dart-made objects are what
 * element 1 holds.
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

/** The proxy API of CompanionAdSlot: A slot for companion banners. */
@SuppressWarnings("unchecked")
public class PigeonApiCompanionAdSlot {
  /**
   * This is the only field; both sending to Dart and opening the channels go through it.
   */
  public final ProxyApiRegistrar registrar;

  public PigeonApiCompanionAdSlot(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native CompanionAdSlot. */
  public void pigeon_newInstance(CompanionAdSlot instance, Function1 callback) {
    // Only the identifier is sent, as a one-element list such as [3]; no slot properties are
    // copied.
    registrar.newInstance(instance, callback, "CompanionAdSlot", new PigeonReply(callback, 21),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    ProxyApiRegistrar.completeUnit(callback, reply, "CompanionAdSlot", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"addClickListener", "removeClickListener"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiCompanionAdSlot api) {
      // Each selector i that setUpChannels supplies gets its own CompanionAdSlotMessageHandler. A
      // null api passes a null registrar instead of failing on api.registrar.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "CompanionAdSlot", METHODS,
          i -> new CompanionAdSlotMessageHandler(api, i));
    }

    /** addClickListener. */
    public static void a(PigeonApiCompanionAdSlot api, Object message, BasicMessageChannel.Reply reply) {
      // Element 0 is the native slot, element 1 a CompanionAdSlot.ClickListener; both are already
      // objects, since they are cast directly.
      List<Object> args = (List<Object>) message;
      // The lambda returns null because addClickListener has no result for Dart.
      ProxyApiRegistrar.handle(reply, () -> {
        ((CompanionAdSlot) args.get(0)).addClickListener((CompanionAdSlot.ClickListener) args.get(1));
        return null;
      });
    }

    /** removeClickListener. */
    public static void b(PigeonApiCompanionAdSlot api, Object message, BasicMessageChannel.Reply reply) {
      // This takes the same two elements as addClickListener and also returns null.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        ((CompanionAdSlot) args.get(0)).removeClickListener((CompanionAdSlot.ClickListener) args.get(1));
        return null;
      });
    }
  }
}
