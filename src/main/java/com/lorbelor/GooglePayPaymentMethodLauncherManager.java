/*
 * Drives one Google Pay payment method request from JS. start records this manager as current and
 * builds the launcher once an activity is ready. onGooglePayReady either presents the launcher or
 * settles with an error. onGooglePayResult receives no manager, so it settles the promise of
 * current. Every outcome resolves the promise, errors included, with maps from Errors.
 */
package com.lorbelor;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.lorbelor.utils.Errors;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

/** Creates a Google Pay payment method for JS: asks whether Google Pay is ready, then presents it. */
public final class GooglePayPaymentMethodLauncherManager {
    /**
     * The run whose result is awaited. It is static because onGooglePayResult has no manager to go
     * by, and it is cleared whenever a run is settled.
     */
    private static GooglePayPaymentMethodLauncherManager current;

    private final StripeSdkModule module;
    private final ReadableMap params;
    private final Promise promise;
    private GooglePayPaymentMethodLauncher launcher;

    public GooglePayPaymentMethodLauncherManager(StripeSdkModule module, ReadableMap params, Promise promise) {
        this.module = module;
        this.params = params;
        this.promise = promise;
    }

    public void start() {
        current = this;
        // launcher is assigned inside the queued task, so it stays null until an activity is
        // ready; onGooglePayReady needs it to be set.
        module.runWhenActivityReady(() -> launcher = new GooglePayPaymentMethodLauncher(
                module.activity(), new GooglePayReadyListener(this, 0), new GooglePayResultListener()));
    }

    public static void onGooglePayReady(GooglePayPaymentMethodLauncherManager manager, boolean isReady) {
        if (isReady) {
            manager.launcher.present(manager.params.getString("currencyCode"),
                    manager.params.hasKey("amount") ? manager.params.getInt("amount") : 0);
        } else {
            current = null;
            manager.promise.resolve(Errors.createError("Failed",
                    "Google Pay is not available on this device."));
        }
    }

    public static void onGooglePayResult(GooglePayPaymentMethodLauncher.Result result) {
        GooglePayPaymentMethodLauncherManager manager = current;
        // Cleared before settling, so a second result with no new start finds null and is ignored.
        current = null;
        if (manager == null) {
            return;
        }
        if (result instanceof GooglePayPaymentMethodLauncher.Result.Completed) {
            WritableMap paymentMethod = Arguments.createMap();
            paymentMethod.putString("type", "Card");
            manager.promise.resolve(Errors.createResult("paymentMethod", paymentMethod));
        } else if (result instanceof GooglePayPaymentMethodLauncher.Result.Failed) {
            manager.promise.resolve(Errors.createError("Failed",
                    ((GooglePayPaymentMethodLauncher.Result.Failed) result).getError().getMessage()));
        } else {
            manager.promise.resolve(Errors.createError("Canceled", "Google Pay has been canceled"));
        }
    }
}
