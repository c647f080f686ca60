/*
 * pigeon_defaultConstructor gives each new listener a reference to this API. Each error the ads
 * SDK reports is posted through the registrar's runOnMainThread and passed to onAdError along with
 * the listener and a ResultCallbackHandler for Dart's reply. The static a passes that reply,
 * tagged with the method's name, to ProxyApiRegistrar.logFailure and returns its Unit.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import kotlin.Result;
import kotlin.Unit;

/** Makes the ad error listeners that Dart asks for; each hands the SDK's errors to Dart. */
public class AdErrorListenerProxyApi extends PigeonApiAdErrorListener {
  public AdErrorListenerProxyApi(ProxyApiRegistrar registrar) {
    super(registrar);
  }

  @Override
  public AdErrorEvent.AdErrorListener pigeon_defaultConstructor() {
    return new AdErrorListenerImpl(this);
  }

  public static class AdErrorListenerImpl implements AdErrorEvent.AdErrorListener {
    final AdErrorListenerProxyApi api;

    AdErrorListenerImpl(AdErrorListenerProxyApi api) {
      this.api = api;
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
      api.registrar.runOnMainThread(() -> api.onAdError(this, adErrorEvent, new ResultCallbackHandler(0)));
    }

    /** Dart's answer to onAdError. */
    public static Unit a(Result result) {
      return ProxyApiRegistrar.logFailure("AdErrorListener.onAdError", result);
    }
  }
}
