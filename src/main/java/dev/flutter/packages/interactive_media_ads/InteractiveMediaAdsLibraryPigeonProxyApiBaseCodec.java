/*
 * Extends the generated codec so that IMA SDK and Android view objects travel between host and
 * Dart as instance identifiers instead of values. On write, plain values go to the base codec. Any
 * other object is routed by type to its proxy API's pigeon_newInstance, then written as byte 128
 * followed by its identifier from the instance manager. On read, byte 128 turns the identifier
 * back into the native object. The static callbacks receive Dart's answer to each
 * pigeon_newInstance and only log failures.
 */
package dev.flutter.packages.interactive_media_ads;

import android.media.MediaPlayer;
import android.util.Log;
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
import com.google.ads.interactivemedia.v3.api.UniversalAdId;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

/**
 * The codec of the proxy API channels: a native object goes to Dart as type 128 and its instance
 * identifier; one that Dart does not know yet is first made in Dart (pigeon_newInstance). Type 128
 * read from Dart is looked up in the instance manager.
 */
public class InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec extends InteractiveMediaAdsLibraryPigeonCodec {
  private static final String TAG = "PigeonProxyApiBaseCodec";
  /**
   * Type byte that marks an instance identifier; the cast is needed because 128 does not fit a
   * signed byte.
   */
  private static final byte INSTANCE = (byte) 128;

  public final ProxyApiRegistrar registrar;

  public InteractiveMediaAdsLibraryPigeonProxyApiBaseCodec(ProxyApiRegistrar registrar) {
    this.registrar = registrar;
  }

  @Override
  protected Object readValueOfType(byte type, ByteBuffer buffer) {
    if (type == INSTANCE) {
      // Returns null when the identifier is unknown or its object was collected and drained. The
      // identifier is read as a nested value, hence Number.
      return registrar.getInstanceManager().getInstance(((Number) readValue(buffer)).longValue());
    }
    return super.readValueOfType(type, buffer);
  }

  @Override
  protected void writeValue(ByteArrayOutputStream stream, Object value) {
    // Plain values bypass the instance manager. The base codec writes list and map elements
    // through writeValue, so proxy objects nested in a List or Map still reach the branches below.
    if (value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
        || value instanceof byte[] || value instanceof int[] || value instanceof long[] || value instanceof double[]
        || value instanceof float[] || value instanceof List || value instanceof Map || value instanceof Enum) {
      super.writeValue(stream, value);
      return;
    }

    // Branch order matters when one object matches several types. AdsManager is tested before
    // BaseManager, AdDisplayContainer before BaseDisplayContainer, CompanionAdSlot before AdSlot,
    // and FrameLayout and VideoView before ViewGroup and View. The most specific API therefore
    // makes the Dart instance; moving a general type earlier would give subclasses the wrong Dart
    // type.
    if (value instanceof Ad) {
      registrar.getPigeonApiAd().pigeon_newInstance((Ad) value, new CodecResultHandler(value, 0));
    } else if (value instanceof AdError) {
      registrar.getPigeonApiAdError().pigeon_newInstance((AdError) value, new CodecResultHandler(value, 2));
    } else if (value instanceof AdErrorEvent) {
      registrar.getPigeonApiAdErrorEvent().pigeon_newInstance((AdErrorEvent) value, new CodecResultHandler(value, 3));
    } else if (value instanceof AdErrorEvent.AdErrorListener) {
      registrar.getPigeonApiAdErrorListener().pigeon_newInstance((AdErrorEvent.AdErrorListener) value, new CodecResultHandler(value, 4));
    } else if (value instanceof AdEvent) {
      registrar.getPigeonApiAdEvent().pigeon_newInstance((AdEvent) value, new CodecResultHandler(value, 5));
    } else if (value instanceof AdEvent.AdEventListener) {
      registrar.getPigeonApiAdEventListener().pigeon_newInstance((AdEvent.AdEventListener) value, new CodecResultHandler(value, 6));
    } else if (value instanceof AdMediaInfo) {
      registrar.getPigeonApiAdMediaInfo().pigeon_newInstance((AdMediaInfo) value, new CodecResultHandler(value, 7));
    } else if (value instanceof AdPodInfo) {
      registrar.getPigeonApiAdPodInfo().pigeon_newInstance((AdPodInfo) value, new CodecResultHandler(value, 8));
    } else if (value instanceof AdProgressInfo) {
      registrar.getPigeonApiAdProgressInfo().pigeon_newInstance((AdProgressInfo) value, new CodecResultHandler(value, 9));
    } else if (value instanceof AdsLoader.AdsLoadedListener) {
      registrar.getPigeonApiAdsLoadedListener().pigeon_newInstance((AdsLoader.AdsLoadedListener) value, new CodecResultHandler(value, 11));
    } else if (value instanceof AdsLoader) {
      registrar.getPigeonApiAdsLoader().pigeon_newInstance((AdsLoader) value, new CodecResultHandler(value, 12));
    } else if (value instanceof AdsManagerLoadedEvent) {
      registrar.getPigeonApiAdsManagerLoadedEvent().pigeon_newInstance((AdsManagerLoadedEvent) value, new CodecResultHandler(value, 14));
    } else if (value instanceof AdsRenderingSettings) {
      registrar.getPigeonApiAdsRenderingSettings().pigeon_newInstance((AdsRenderingSettings) value, new CodecResultHandler(value, 15));
    } else if (value instanceof AdsRequest) {
      registrar.getPigeonApiAdsRequest().pigeon_newInstance((AdsRequest) value, new CodecResultHandler(value, 16));
    } else if (value instanceof CompanionAd) {
      registrar.getPigeonApiCompanionAd().pigeon_newInstance((CompanionAd) value, new CodecResultHandler(value, 19));
    } else if (value instanceof CompanionAdSlot.ClickListener) {
      registrar.getPigeonApiCompanionAdSlotClickListener().pigeon_newInstance((CompanionAdSlot.ClickListener) value, new CodecResultHandler(value, 21));
    } else if (value instanceof ContentProgressProvider) {
      registrar.getPigeonApiContentProgressProvider().pigeon_newInstance((ContentProgressProvider) value, new CodecResultHandler(value, 22));
    } else if (value instanceof ImaSdkFactory) {
      registrar.getPigeonApiImaSdkFactory().pigeon_newInstance((ImaSdkFactory) value, new CodecResultHandler(value, 24));
    } else if (value instanceof ImaSdkSettings) {
      registrar.getPigeonApiImaSdkSettings().pigeon_newInstance((ImaSdkSettings) value, new CodecResultHandler(value, 25));
    } else if (value instanceof MediaPlayer) {
      registrar.getPigeonApiMediaPlayer().pigeon_newInstance((MediaPlayer) value, new CodecResultHandler(value, 26));
    } else if (value instanceof UniversalAdId) {
      registrar.getPigeonApiUniversalAdId().pigeon_newInstance((UniversalAdId) value, new CodecResultHandler(value, 27));
    } else if (value instanceof VideoAdPlayer) {
      registrar.getPigeonApiVideoAdPlayer().pigeon_newInstance((VideoAdPlayer) value, new CodecResultHandler(value, 28));
    } else if (value instanceof VideoAdPlayer.VideoAdPlayerCallback) {
      registrar.getPigeonApiVideoAdPlayerCallback().pigeon_newInstance((VideoAdPlayer.VideoAdPlayerCallback) value, new CodecResultHandler(value, 29));
    } else if (value instanceof VideoProgressUpdate) {
      registrar.getPigeonApiVideoProgressUpdate().pigeon_newInstance((VideoProgressUpdate) value, new CodecErrorHandler(value, 0));
    } else if (value instanceof AdsManager) {
      registrar.getPigeonApiAdsManager().pigeon_newInstance((AdsManager) value, new CodecResultHandler(value, 13));
    } else if (value instanceof BaseManager) {
      registrar.getPigeonApiBaseManager().pigeon_newInstance((BaseManager) value, new CodecResultHandler(value, 18));
    } else if (value instanceof AdDisplayContainer) {
      registrar.getPigeonApiAdDisplayContainer().pigeon_newInstance((AdDisplayContainer) value, new CodecResultHandler(value, 1));
    } else if (value instanceof BaseDisplayContainer) {
      registrar.getPigeonApiBaseDisplayContainer().pigeon_newInstance((BaseDisplayContainer) value, new CodecResultHandler(value, 17));
    } else if (value instanceof CompanionAdSlot) {
      registrar.getPigeonApiCompanionAdSlot().pigeon_newInstance((CompanionAdSlot) value, new CodecResultHandler(value, 20));
    } else if (value instanceof AdSlot) {
      registrar.getPigeonApiAdSlot().pigeon_newInstance((AdSlot) value, new CodecResultHandler(value, 10));
    } else if (value instanceof FrameLayout) {
      registrar.getPigeonApiFrameLayout().pigeon_newInstance((FrameLayout) value, new CodecResultHandler(value, 23));
    } else if (value instanceof VideoView) {
      registrar.getPigeonApiVideoView().pigeon_newInstance((VideoView) value, new CodecErrorHandler(value, 1));
    } else if (value instanceof ViewGroup) {
      registrar.getPigeonApiViewGroup().pigeon_newInstance((ViewGroup) value, new CodecErrorHandler(value, 3));
    } else if (value instanceof View) {
      // An object that matches no branch falls through to the check below and is rejected there,
      // unless it was already added.
      registrar.getPigeonApiView().pigeon_newInstance((View) value, new CodecErrorHandler(value, 2));
    }

    // The check runs after the branch, so a value is written only if it is in the instance manager
    // at this point, whether it was added earlier or by the pigeon_newInstance call above.
    if (registrar.getInstanceManager().containsInstance(value)) {
      stream.write(INSTANCE);
      // Also restores the strong hold on the instance. The identifier is written back through
      // writeValue as a Number, so the base codec encodes it.
      writeValue(stream, registrar.getInstanceManager().getIdentifierForStrongReference(value));
    } else {
      throw new IllegalArgumentException(
          "Unsupported value: '" + value + "' of type '" + value.getClass().getName() + "'");
    }
  }

  /** After Dart made its Ad. */
  public static Unit x(Object value, Result result) {
    // Like every callback below it, passes value only so that the warning can name the class of
    // the native object.
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdDisplayContainer. */
  public static Unit p(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdError. */
  public static Unit E(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdErrorEvent. */
  public static Unit j(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdErrorListener. */
  public static Unit o(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdEvent. */
  public static Unit c(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdEventListener. */
  public static Unit q(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdMediaInfo. */
  public static Unit z(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdPodInfo. */
  public static Unit t(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdProgressInfo. */
  public static Unit u(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdSlot. */
  public static Unit i(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdsLoadedListener. */
  public static Unit d(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdsLoader. */
  public static Unit A(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdsManager. */
  public static Unit w(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdsManagerLoadedEvent. */
  public static Unit s(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdsRenderingSettings. */
  public static Unit v(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its AdsRequest. */
  public static Unit e(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its BaseDisplayContainer. */
  public static Unit H(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its BaseManager. */
  public static Unit F(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its CompanionAd. */
  public static Unit m(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its CompanionAdSlot. */
  public static Unit l(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its CompanionAdSlotClickListener. */
  public static Unit D(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its ContentProgressProvider. */
  public static Unit f(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its FrameLayout. */
  public static Unit B(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its ImaSdkFactory. */
  public static Unit g(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its ImaSdkSettings. */
  public static Unit h(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its MediaPlayer. */
  public static Unit C(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its UniversalAdId. */
  public static Unit G(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its VideoAdPlayer. */
  public static Unit y(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its VideoAdPlayerCallback. */
  public static Unit r(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its VideoProgressUpdate. */
  public static Unit b(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its VideoView. */
  public static Unit n(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its View. */
  public static Unit a(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /** After Dart made its ViewGroup. */
  public static Unit k(Object value, Result result) {
    return logNewInstanceFailure(value, result);
  }

  /**
   * result is taken as Object so that one helper serves every callback. A failure only produces a
   * warning: the instance is neither removed from the manager nor sent again, and Unit is always
   * returned.
   */
  private static Unit logNewInstanceFailure(Object value, Object result) {
    Throwable error = PigeonResults.exceptionOf(result);
    if (error != null) {
      Log.w(TAG, "Failed to create new Dart proxy instance of " + value.getClass().getName() + ": " + error);
    }
    return Unit.INSTANCE;
  }
}
