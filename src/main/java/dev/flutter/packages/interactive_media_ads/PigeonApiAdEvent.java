/*
 * Sends a native AdEvent to Dart so that a matching Dart instance exists. pigeon_newInstance
 * passes the event, the caller's callback, the type name and a PigeonReply on that callback to the
 * registrar. It also passes a function that builds the message from an identifier. Dart's answer
 * arrives at the static a, which forwards it to completeUnit with the same callback and the names
 * of this call.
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

/** The proxy API of AdEvent: A step of ad playback. */
@SuppressWarnings("unchecked")
public class PigeonApiAdEvent {
  /**
   * Shared by every call in this class. It is final and assigned once in the constructor.
   */
  public final ProxyApiRegistrar registrar;

  public PigeonApiAdEvent(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native AdEvent. */
  public void pigeon_newInstance(AdEvent instance, Function1 callback) {
    // The message is positional: identifier, event type, ad data, then the ad. Inserting or
    // reordering entries shifts every later index. All three getters run inside the lambda, so
    // they read the event when the registrar applies the function.
    registrar.newInstance(instance, callback, "AdEvent", new PigeonReply(callback, 6),
        id -> new ArrayList<Object>(Arrays.asList(id, instance.getType(), instance.getAdData(), instance.getAd())));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    // Static and instance-free. The callback and reply go straight to completeUnit, tagged with
    // the type and method name.
    ProxyApiRegistrar.completeUnit(callback, reply, "AdEvent", "pigeon_newInstance");
  }
}
