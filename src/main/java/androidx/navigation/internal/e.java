/*
 * Binds a fixed string to one of several two-argument static helpers and exposes the pair as a
 * one-argument Function1. invoke always passes the stored string first and the caller's argument
 * second. The selector chosen at construction decides which helper runs and what type the argument
 * is cast to. Both fields are final and set once.
 */
package androidx.navigation.internal;

import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.onesignal.inAppMessages.internal.triggers.ITriggerHandler;
import com.onesignal.inAppMessages.internal.triggers.impl.DynamicTriggerController;
import com.onesignal.inAppMessages.internal.triggers.impl.DynamicTriggerController$dynamicTriggerShouldFire$1$2;
import com.stripe.android.financialconnections.FinancialConnectionsSheetState;
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.paymentsheet.utils.TestMetadataKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenIconsKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.shoppay.ShopPayButtonKt;

import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    /**
     * Bound first argument, handed to every helper. It is stored without a null check.
     */
    public final String b;
    /**
     * Selector. Values 0 to 8 pick their own case, and every other value reaches the default
     * branch.
     */
    public final int a;

    /**
     * Parameter order (string, selector) differs from the order in which the fields are assigned.
     * Both values are simply stored.
     */
    public e(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 expect a String argument, 2 and 3 a trigger handler, 4 a sheet state,
        // 5 a WebView, and 6 to 8 a semantics receiver. Passing any other type throws at the cast.
        switch (this.a) {
            case 0:
                return NavControllerImpl.a(this.b, (String) obj);
            case 1:
                return NavControllerImpl.c(this.b, (String) obj);
            case 2:
                return DynamicTriggerController.a(this.b, (ITriggerHandler) obj);
            case 3:
                return DynamicTriggerController$dynamicTriggerShouldFire$1$2.a(this.b, (ITriggerHandler) obj);
            case 4:
                return FinancialConnectionsSheetViewModel.l(this.b, (FinancialConnectionsSheetState) obj);
            case 5:
                return SharedPartnerAuthKt.h(this.b, (WebView) obj);
            case 6:
                return TestMetadataKt.b(this.b, (SemanticsPropertyReceiver) obj);
            case 7:
                return ManageScreenIconsKt.a(this.b, (SemanticsPropertyReceiver) obj);
            case 8:
                return PaymentMethodRowButtonKt.f(this.b, (SemanticsPropertyReceiver) obj);
            // Any selector outside 0 to 8 lands here and treats obj as a semantics receiver.
            default:
                return ShopPayButtonKt.a(this.b, (SemanticsPropertyReceiver) obj);
        }
    }
}
