/*
 * Bridges Android ViewGroup to Dart. The host introduces a group to Dart through
 * pigeon_newInstance, and Dart calls back on two channels to add or remove a child. Each message
 * is [group, child], and both items are cast straight to ViewGroup and View.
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

/** The proxy API of ViewGroup: An Android view group. */
@SuppressWarnings("unchecked")
public class PigeonApiViewGroup {
  public final ProxyApiRegistrar registrar;

  public PigeonApiViewGroup(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Makes the Dart instance of a native ViewGroup. */
  public void pigeon_newInstance(ViewGroup instance, Function1 callback) {
    // A group already in the instance manager completes with Unit without messaging Dart.
    // Otherwise it is given a fresh identifier, and Dart receives [identifier].
    registrar.newInstance(instance, callback, "ViewGroup", new VideoAdPlayerReplyHandler(callback, 12),
        id -> new ArrayList<Object>(Arrays.asList(id)));
  }

  /** Dart's reply to pigeon_newInstance. */
  public static void a(Function1 callback, Object reply) {
    // Replies that are not a list fail with channel-error naming
    // dev.flutter.pigeon.interactive_media_ads.ViewGroup.pigeon_newInstance.
    ProxyApiRegistrar.completeUnit(callback, reply, "ViewGroup", "pigeon_newInstance");
  }

  /** The host side of Dart's calls, one channel each. */
  public static final class Companion {
    /** The channels, by handler selector. */
    static final String[] METHODS = {"removeView", "addView"};

    private Companion() {
    }

    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, PigeonApiViewGroup api) {
      // Channel 0 is removeView and channel 1 is addView, following their order in METHODS; a null
      // api clears both.
      ProxyApiRegistrar.setUpChannels(binaryMessenger, api == null ? null : api.registrar, "ViewGroup", METHODS,
          i -> new ViewGroupMessageHandler(api, i));
    }

    /** addView. */
    public static void a(PigeonApiViewGroup api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // Both items are cast directly, so a wrong type throws ClassCastException and handle replies
      // with an error list instead of the [null] success reply.
      ProxyApiRegistrar.handle(reply, () -> {
        ((ViewGroup) args.get(0)).addView((View) args.get(1));
        return null;
      });
    }

    /** removeView. */
    public static void b(PigeonApiViewGroup api, Object message, BasicMessageChannel.Reply reply) {
      List<Object> args = (List<Object>) message;
      // Takes the same [group, child] message as addView and gives the same [null] reply on
      // success.
      ProxyApiRegistrar.handle(reply, () -> {
        ((ViewGroup) args.get(0)).removeView((View) args.get(1));
        return null;
      });
    }
  }
}
