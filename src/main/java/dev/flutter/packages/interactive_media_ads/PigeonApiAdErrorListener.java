/*
 * Bridges an ad-error listener whose behaviour is written in Dart. Dart asks for a new listener
 * over the channel set up in Companion. The handler calls the abstract pigeon_defaultConstructor
 * and records the result in the instance manager under the identifier Dart sent. When an error is
 * later reported to a listener, onAdError sends the listener and the event to Dart through
 * registrar.callDart. Dart's answer comes back to the static a, which hands it to completeUnit
 * with the same callback. Subclasses only supply the listener object; all of the channel wiring
 * stays here.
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

/** The proxy API of AdErrorEvent.AdErrorListener: A listener for ad errors, implemented in Dart. */
@SuppressWarnings("unchecked")
public abstract class PigeonApiAdErrorListener {
  /**
   * The single registrar shared by the outgoing call, the constructor handler and the instance
   * manager lookup. It is final and set only by the constructor.
   */
  public final ProxyApiRegistrar registrar;

  public PigeonApiAdErrorListener(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * Subclasses return a new native listener. The Companion handler calls this once for each
   * construct message from Dart and binds the result to the identifier that message carries.
   */
  public abstract AdErrorEvent.AdErrorListener pigeon_defaultConstructor();

  /** Dart implements this class: Dart makes its instances, the host can't. */
  public void pigeon_newInstance(AdErrorEvent.AdErrorListener instance, Function1 callback) {
    ProxyApiRegistrar.newInstanceUnsupported(instance, callback, registrar, "AdErrorListener");
  }

  public void onAdError(AdErrorEvent.AdErrorListener instance, AdErrorEvent event, Function1 callback) {
    // The arguments go as a positional list, listener first and then event. The callback is both
    // handed to callDart and wrapped in the PigeonReply, so Dart's answer finishes the same
    // callback.
    registrar.callDart(callback, "AdErrorListener", "onAdError", new ArrayList<Object>(Arrays.asList(instance, event)), new PigeonReply(callback, 5));
  }

  /** Dart's reply to onAdError. */
  public static void a(Function1 callback, Object reply) {
    // A static method, reached with only the callback and Dart's reply. It forwards both to
    // completeUnit along with the names of this call.
    ProxyApiRegistrar.completeUnit(callback, reply, "AdErrorListener", "onAdError");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"pigeon_defaultConstructor"};

    /**
     * Private, so Companion is used only through its static members.
     */
    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiAdErrorListener api) {
      // A null api is accepted: it gives a null registrar rather than a NullPointerException here.
      // The index i is ignored, so every channel gets a MiscApiMessageHandler with selector 0.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "AdErrorListener", METHODS,
          i -> new MiscApiMessageHandler(api, 0));
    }

    /** pigeon_defaultConstructor. */
    public static void a(PigeonApiAdErrorListener api, Object message, BasicMessageChannel.Reply reply) {
      // The message is the argument list. Its only entry is the identifier Dart assigned to the
      // new listener.
      List<Object> args = (List<Object>) message;
      ProxyApiRegistrar.handle(reply, () -> {
        // The factory runs before registration. If pigeon_defaultConstructor throws,
        // addDartCreatedInstance is never reached and nothing is stored under that identifier.
        api.registrar.getInstanceManager().addDartCreatedInstance(api.pigeon_defaultConstructor(), ProxyApiRegistrar.identifier(args.get(0)));
        // There is no result to send back, so the lambda returns null.
        return null;
      });
    }
  }
}
