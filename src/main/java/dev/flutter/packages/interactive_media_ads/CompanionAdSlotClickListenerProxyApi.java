/*
 * Each listener made by pigeon_defaultConstructor keeps this API. The static a calls the API's
 * onCompanionAdClick with this listener and a ResultCallbackHandler, and b passes Dart's reply to
 * ProxyApiRegistrar.logFailure under the method's name.
 */
package dev.flutter.packages.interactive_media_ads;

import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;

import kotlin.Result;
import kotlin.Unit;

/** Makes the companion click listeners that Dart asks for; each tells Dart of a click. */
public class CompanionAdSlotClickListenerProxyApi extends PigeonApiCompanionAdSlotClickListener {
  public CompanionAdSlotClickListenerProxyApi(ProxyApiRegistrar registrar) {
    super(registrar);
  }

  @Override
  public CompanionAdSlot.ClickListener pigeon_defaultConstructor() {
    return new ClickListenerImpl(this);
  }

  public static class ClickListenerImpl implements CompanionAdSlot.ClickListener {
    final CompanionAdSlotClickListenerProxyApi api;

    ClickListenerImpl(CompanionAdSlotClickListenerProxyApi api) {
      this.api = api;
    }

    @Override
    public void onCompanionAdClick() {
      // A click carries no data, so only the listener is wrapped, in a CleanupRunnable.
      api.registrar.runOnMainThread(new CleanupRunnable(this, 0));
    }

    public static void a(ClickListenerImpl listener) {
      listener.api.onCompanionAdClick(listener, new ResultCallbackHandler(3));
    }

    /** Dart's answer to onCompanionAdClick. */
    public static Unit b(Result result) {
      return ProxyApiRegistrar.logFailure("CompanionAdSlotClickListener.onCompanionAdClick", result);
    }
  }
}
