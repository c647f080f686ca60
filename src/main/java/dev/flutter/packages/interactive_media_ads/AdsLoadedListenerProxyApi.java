/*
 * Each listener made by pigeon_defaultConstructor keeps this API. A loaded ads manager event is
 * wrapped, together with the listener, in a CallbackRunnable posted through the registrar's
 * runOnMainThread. Here the letters are the other way round from the event listener: the static a
 * calls the API's onAdsManagerLoaded with a ResultCallbackHandler, and b passes Dart's reply to
 * ProxyApiRegistrar.logFailure.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

import kotlin.Result;
import kotlin.Unit;

/** Makes the loaded listeners that Dart asks for; each hands the SDK's ads managers to Dart. */
public class AdsLoadedListenerProxyApi extends PigeonApiAdsLoadedListener {
  public AdsLoadedListenerProxyApi(ProxyApiRegistrar registrar) {
    super(registrar);
  }

  @Override
  public AdsLoader.AdsLoadedListener pigeon_defaultConstructor() {
    return new AdsLoadedListenerImpl(this);
  }

  public static class AdsLoadedListenerImpl implements AdsLoader.AdsLoadedListener {
    final AdsLoadedListenerProxyApi api;

    AdsLoadedListenerImpl(AdsLoadedListenerProxyApi api) {
      this.api = api;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
      api.registrar.runOnMainThread(new CallbackRunnable(this, adsManagerLoadedEvent, 1));
    }

    /**
     * Takes the listener as an argument because it is static, and passes the whole event object to
     * Dart, not only its ads manager.
     */
    public static void a(AdsLoadedListenerImpl listener, AdsManagerLoadedEvent adsManagerLoadedEvent) {
      listener.api.onAdsManagerLoaded(listener, adsManagerLoadedEvent, new ResultCallbackHandler(2));
    }

    /** Dart's answer to onAdsManagerLoaded. */
    public static Unit b(Result result) {
      return ProxyApiRegistrar.logFailure("AdsLoadedListener.onAdsManagerLoaded", result);
    }
  }
}
