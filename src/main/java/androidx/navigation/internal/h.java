/*
 * Binds a fixed string to one of many one-argument helpers and exposes the pair as a no-argument
 * Function0. The string is therefore supplied when invoke runs, not by the caller. The selector
 * picks the helper, and each case passes the stored string as the only argument and returns the
 * helper's result. Both fields are final and set once in the constructor.
 */
package androidx.navigation.internal;

import com.stripe.android.IssuingCardPinService;
import com.stripe.android.Stripe;
import com.stripe.android.StripePaymentController;
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory;
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherFactory;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    /**
     * String handed to whichever helper the selector picks. It is stored as given, with no null
     * check.
     */
    public final String b;
    /**
     * Selector. Values 0 to 12 name a case, and every other value reaches the default branch.
     */
    public final int a;

    public h(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Neighbouring selectors such as 3 and 4, 7 and 8, or 10 and 11 pass the same string to
        // two different helpers of one class. The number alone tells them apart.
        switch (this.a) {
            case 0:
                return NavDestinationImpl.b(this.b);
            case 1:
                IssuingCardPinService.Companion companion = (IssuingCardPinService.Companion) null;
                return companion.b(this.b);
            case 2:
                IssuingCardPinService.Companion companion2 = (IssuingCardPinService.Companion) null;
                return companion2.a(this.b);
            case 3:
                return Stripe.b(this.b);
            case 4:
                return Stripe.a(this.b);
            case 5:
                StripePaymentController.Companion companion3 = (StripePaymentController.Companion) null;
                return companion3.a(this.b);
            case 6:
                return DefaultCardAccountRangeRepositoryFactory.a(this.b);
            case 7:
                return GooglePayLauncherViewModel.Factory.b(this.b);
            case 8:
                return GooglePayLauncherViewModel.Factory.a(this.b);
            case 9:
                return PaymentAnalyticsRequestFactory.b(this.b);
            case 10:
                return PaymentLauncherFactory.c(this.b);
            case 11:
                return PaymentLauncherFactory.a(this.b);
            case 12:
                return WebViewAdPlayer.i(this.b);
            // Selectors above 12 and negative ones land here and pass the stored string to the
            // session-token helper.
            default:
                return AndroidUpdateAdQualitySessionToken.a(this.b);
        }
    }
}
