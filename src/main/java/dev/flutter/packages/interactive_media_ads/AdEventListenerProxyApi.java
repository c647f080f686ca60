/*
 * Each listener made by pigeon_defaultConstructor keeps this API. An event from the ads SDK is
 * wrapped, together with the listener, in a CallbackRunnable posted through the registrar's
 * runOnMainThread. The static b calls the API's onAdEvent with a ResultCallbackHandler, and the
 * static a passes Dart's reply to ProxyApiRegistrar.logFailure under the method's name.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import kotlin.Result;
import kotlin.Unit;

/** Makes the ad event listeners that Dart asks for; each hands the SDK's events to Dart. */
public class AdEventListenerProxyApi extends PigeonApiAdEventListener {
  public AdEventListenerProxyApi(ProxyApiRegistrar registrar) {
    super(registrar);
  }

  @Override
  public AdEvent.AdEventListener pigeon_defaultConstructor() {
    return new AdEventListenerImpl(this);
  }

  public static class AdEventListenerImpl implements AdEvent.AdEventListener {
    final AdEventListenerProxyApi api;

    AdEventListenerImpl(AdEventListenerProxyApi api) {
      this.api = api;
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
      api.registrar.runOnMainThread(new CallbackRunnable(this, adEvent, 0));
    }

    public static void b(AdEventListenerImpl listener, AdEvent adEvent) {
      listener.api.onAdEvent(listener, adEvent, new ResultCallbackHandler(1));
    }

    /** Dart's answer to onAdEvent. */
    public static Unit a(Result result) {
      return ProxyApiRegistrar.logFailure("AdEventListener.onAdEvent", result);
    }
  }
}
