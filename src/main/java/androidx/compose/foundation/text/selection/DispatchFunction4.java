/*
 * Puts a fixed set of four-argument targets behind one Function4, keyed by a selector chosen at
 * construction. Each invoke casts the four untyped arguments to the parameter types of the
 * selected target and returns its result. The selector is the only state and it is final, so one
 * instance can be called any number of times and always routes to the same target.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.navigation.NavBackStackEntry;

import com.onesignal.internal.OtelLifecycleManager;
import com.onesignal.otel.IOtelLogger;
import com.onesignal.otel.IOtelPlatformProvider;
import com.stripe.android.financialconnections.features.accountpicker.ComposableSingletons$AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.ComposableSingletons$LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.ComposableSingletons$BottomSheetNavigationKt;
import com.stripe.android.link.ui.ComposableSingletons$LinkContentKt;
import com.stripe.android.model.Address;
import com.stripe.android.paymentsheet.addresselement.ComposableSingletons$AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$PaymentSheetScreenKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/* Four-argument function that forwards to one of several lambda bodies, chosen by selector. */
public final class DispatchFunction4 implements Function4 {
    /**
     * Read on every invoke. Values 0 to 7 map to explicit branches, and every other value maps to
     * the last one.
     */
    public final int selector;

    public DispatchFunction4(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // A wrong argument type throws ClassCastException before the target is called. A null
        // argument passes every cast, including the Long and Integer ones, so how null is handled
        // rests with the target.
        switch (this.selector) {
            case 0:
                return PlatformSelectionBehaviors_androidKt.b((CoroutineContext) first, (Context) second, (SelectedTextType) third, (LocaleList) fourth);
            case 1:
                return OtelLifecycleManager.h((IOtelPlatformProvider) first, (IOtelLogger) second, (Long) third, (Long) fourth);
            // Cases 2 and 3 forward the arguments reordered: the Integer from the second position
            // goes first and the LazyItemScope from the first position goes second. Callers must
            // still pass the scope first.
            case 2: {
                LazyItemScope lazyItemScope = (LazyItemScope) first;
                return ComposableSingletons$AccountPickerScreenKt.a((Integer) second, lazyItemScope, (Composer) third, (Integer) fourth);
            }
            case 3: {
                LazyItemScope lazyItemScope = (LazyItemScope) first;
                return ComposableSingletons$LinkAccountPickerScreenKt.a((Integer) second, lazyItemScope, (Composer) third, (Integer) fourth);
            }
            case 4:
                return ComposableSingletons$BottomSheetNavigationKt.a((ColumnScope) first, (NavBackStackEntry) second, (Composer) third, (Integer) fourth);
            case 5:
                return ComposableSingletons$LinkContentKt.a((AnimatedContentScope) first, (NavBackStackEntry) second, (Composer) third, (Integer) fourth);
            case 6:
                return ComposableSingletons$AutocompleteScreenKt.a((Boolean) first, (Function0) second, (Composer) third, (Integer) fourth);
            case 7:
                // Case 7 takes three Strings and an Address, unlike the Composer and Integer
                // pattern that six of the nine branches follow. Swapping the String arguments
                // still passes every cast but silently changes what the target receives.
                return USBankAccountFormViewModel.d((String) first, (String) second, (String) third, (Address) fourth);
            default:
                return ComposableSingletons$PaymentSheetScreenKt.a((AnimatedContentScope) first, (WalletsProcessingState) second, (Composer) third, (Integer) fourth);
        }
    }
}
