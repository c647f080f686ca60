/*
 * Checks DispatchRunnable, whose kind is held in field selector. Each of kinds 0 to 29 is run, and
 * the target it reaches is compared with the list entry at that position.
 */
package androidx.compose.material.ripple;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // Kinds 18 and 24 have empty entries and are never run. The other 28 are compared by exact
        // text, so a nested name must match including its inner class part.
        DispatchCheck.routes(DispatchRunnable.class, "selector", 0,
                "RippleHostView.a", "AndroidContentCaptureManager.a", "TextInputServiceAndroid.a",
                "Carousel.f", "DefaultAnalyticsCollector.R", "SsMediaSource.n", "AdsMediaSource.y",
                "InvalidationTracker.a", "WebViewCompat.a", "WindowAreaControllerImpl.c",
                "WindowAreaControllerImpl.b", "WindowAreaControllerImpl.RearDisplaySessionConsumer.b",
                "ExtensionWindowBackendApi0.a", "ListenableFutureKt.e",
                "StripeSdkGooglePayButtonPlatformView.b", "WorkInitializer.b", "MaterialButton.a",
                "CarouselLayoutManager.k", "", "FirebaseInstallations.d", "ApplicationService.d",
                "TrackGooglePurchase.a", "StartupService.a", "NotificationOpenedActivityBase.b", "",
                "PayUCheckoutPro.b", "PayUCheckoutPro.a", "PayUCheckoutPro.d", "PayUCheckoutPro.c",
                "PayUbizApiLayer.b");
    }
}
