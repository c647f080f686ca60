package androidx.compose.material.ripple;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"DispatchRunnable", "selector", "0", "RippleHostView.a"},
        {"DispatchRunnable", "selector", "1", "AndroidContentCaptureManager.a"},
        {"DispatchRunnable", "selector", "2", "TextInputServiceAndroid.a"},
        {"DispatchRunnable", "selector", "3", "Carousel.f"},
        {"DispatchRunnable", "selector", "4", "DefaultAnalyticsCollector.R"},
        {"DispatchRunnable", "selector", "5", "SsMediaSource.n"},
        {"DispatchRunnable", "selector", "6", "AdsMediaSource.y"},
        {"DispatchRunnable", "selector", "7", "InvalidationTracker.a"},
        {"DispatchRunnable", "selector", "8", "WebViewCompat.a"},
        {"DispatchRunnable", "selector", "9", "WindowAreaControllerImpl.c"},
        {"DispatchRunnable", "selector", "10", "WindowAreaControllerImpl.b"},
        {"DispatchRunnable", "selector", "11", "WindowAreaControllerImpl.RearDisplaySessionConsumer.b"},
        {"DispatchRunnable", "selector", "12", "ExtensionWindowBackendApi0.a"},
        {"DispatchRunnable", "selector", "13", "ListenableFutureKt.e"},
        {"DispatchRunnable", "selector", "14", "StripeSdkGooglePayButtonPlatformView.b"},
        {"DispatchRunnable", "selector", "15", "WorkInitializer.b"},
        {"DispatchRunnable", "selector", "16", "MaterialButton.a"},
        {"DispatchRunnable", "selector", "17", "CarouselLayoutManager.k"},
        {"DispatchRunnable", "selector", "19", "FirebaseInstallations.d"},
        {"DispatchRunnable", "selector", "20", "ApplicationService.d"},
        {"DispatchRunnable", "selector", "21", "TrackGooglePurchase.a"},
        {"DispatchRunnable", "selector", "22", "StartupService.a"},
        {"DispatchRunnable", "selector", "23", "NotificationOpenedActivityBase.b"},
        {"DispatchRunnable", "selector", "25", "PayUCheckoutPro.b"},
        {"DispatchRunnable", "selector", "26", "PayUCheckoutPro.a"},
        {"DispatchRunnable", "selector", "27", "PayUCheckoutPro.d"},
        {"DispatchRunnable", "selector", "28", "PayUCheckoutPro.c"},
        {"DispatchRunnable", "selector", "29", "PayUbizApiLayer.b"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.compose.material.ripple." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
