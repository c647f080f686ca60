/*
 * Defers a single call on one captured object to whatever runs a Runnable. The constructor stores
 * the object and a selector. Then run picks one of thirty targets by the selector, casts the
 * object to that target's type and calls it. Every branch but one passes the object to a static
 * method, while selector 18 calls an instance method on it directly. Both fields are final and run
 * keeps no state, so running the same instance again repeats the same call.
 */
package androidx.compose.material.ripple;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.util.Consumer;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.room.InvalidationTracker;
import androidx.webkit.WebViewCompat;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.work.ListenableFutureKt;

import com.flutter.stripe.StripeSdkGooglePayButtonPlatformView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.installations.FirebaseInstallations;
import com.onesignal.common.threading.Waiter;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.onesignal.core.internal.purchases.impl.TrackGooglePurchase;
import com.onesignal.core.internal.startup.StartupService;
import com.onesignal.notifications.activities.NotificationOpenedActivityBase;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.b;
import com.payu.checkoutpro.c;
import com.payu.checkoutpro.d;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.checkoutpro.models.h0;

import kotlinx.coroutines.Job;

/* Runnable that invokes one of several captured actions on its target, chosen by selector. */
public final class DispatchRunnable implements Runnable {
    /**
     * Matched against 0 to 28. Any other value, negative included, runs the default branch, which
     * casts the target to h0.
     */
    public final int selector;
    /**
     * Typed as Object so one class can carry receivers of unrelated types. The cast in the
     * selected branch is the only type check, and it happens when run is called, not at
     * construction.
     */
    public final Object target;

    public DispatchRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A target whose type does not fit the selector throws ClassCastException inside run, on
        // whichever thread runs it, and the selected call never happens. A null target passes
        // every cast. In case 18 it then throws NullPointerException at the method call, and
        // elsewhere the outcome rests with the called method.
        switch (this.selector) {
            case 0:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 1:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                return;
            case 2:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                return;
            case 3:
                Carousel.f((Carousel) this.target);
                return;
            case 4:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                return;
            case 5:
                SsMediaSource.n((SsMediaSource) this.target);
                return;
            case 6:
                AdsMediaSource.y((AdsMediaSource) this.target);
                return;
            case 7:
                InvalidationTracker.a((InvalidationTracker) this.target);
                return;
            case 8:
                WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) this.target);
                return;
            case 9:
                // Cases 9 and 10 call into the same class but cast to different callback types, so
                // the selector must match the kind of callback that was captured.
                WindowAreaControllerImpl.c((WindowAreaPresentationSessionCallback) this.target);
                return;
            case 10:
                WindowAreaControllerImpl.b((WindowAreaSessionCallback) this.target);
                return;
            case 11:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.target);
                return;
            case 12:
                ExtensionWindowBackendApi0.a((Consumer) this.target);
                return;
            case 13:
                ListenableFutureKt.e((Job) this.target);
                return;
            case 14:
                StripeSdkGooglePayButtonPlatformView.b((StripeSdkGooglePayButtonPlatformView) this.target);
                return;
            case 15:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 16:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 17:
                CarouselLayoutManager.k((CarouselLayoutManager) this.target);
                return;
            case 18:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 19:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 20:
                ApplicationService.d((Waiter) this.target);
                return;
            case 21:
                TrackGooglePurchase.a((TrackGooglePurchase) this.target);
                return;
            case 22:
                StartupService.a((StartupService) this.target);
                return;
            case 23:
                NotificationOpenedActivityBase.b((NotificationOpenedActivityBase) this.target);
                return;
            case 24:
                com.payu.assetprovider.a.a((ImageDetails) this.target);
                return;
            case 25:
                // Cases 25 to 28 all call into PayUCheckoutPro, but each casts to a different
                // type, so the selector alone decides which type the captured object must have.
                PayUCheckoutPro.b((b) this.target);
                return;
            case 26:
                PayUCheckoutPro.a((com.payu.checkoutpro.a) this.target);
                return;
            case 27:
                PayUCheckoutPro.d((d) this.target);
                return;
            case 28:
                PayUCheckoutPro.c((c) this.target);
                return;
            default:
                PayUbizApiLayer.b((h0) this.target);
                return;
        }
    }
}
