/*
 * Holds up to eight captured values and one fixed int. When invoked with a Composer and a boxed
 * int, it casts those values to the types one screen function expects and forwards them in slot
 * order. The variant in a, set once in the constructor, picks the target: ComposableLambdaImpl.q,
 * AccountPickerScreenKt.f, LinkAccountPickerScreenKt.e, FormActivityUIKt.j, or
 * PaymentSheetScreenKt.y for any other value. Each target gets the stored int b just before the
 * Composer and the invoke-time int, and its return value is passed back unchanged.
 */
package androidx.compose.runtime.internal;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Merged composable lambda; field a selects which body runs. */
public final class f implements Function2 {
    /**
     * Values 0 to 3 pick a named branch; every other value, negatives included, falls through to
     * the PaymentSheetScreenKt.y branch.
     */
    public final int a;
    /**
     * Fields c to j take captured1 to captured8 in order. Their runtime types must match the casts
     * in the branch a selects, or invoke throws ClassCastException. A null passes any cast and
     * reaches the target as null.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    /**
     * Fixed at construction and forwarded to every target. It is distinct from the int that
     * arrives as invoke's second argument.
     */
    public final int b;

    /**
     * Slot position is the whole contract. For example, new f(state, h1, h2, a1, a2, a3, a4, h3,
     * 0, 1) makes invoke call AccountPickerScreenKt.f(state, h1, h2, a1, a2, a3, a4, h3, 0,
     * composer, changed).
     */
    public f(Object captured1, Object captured2, Object captured3, Object captured4, Object captured5,
            Object captured6, Object captured7, Object captured8, int changed, int variant) {
        a = variant;
        c = captured1;
        d = captured2;
        e = captured3;
        f = captured4;
        g = captured5;
        h = captured6;
        i = captured7;
        j = captured8;
        b = changed;
    }

    /**
     * composerArg must be a Composer and changedArg a non-null Integer; unboxing a null throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    // Variant 0 uses c as the lambda and hands d through j to
                    // ComposableLambdaImpl.q uncast, so only that callee checks their types.
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.c;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ComposableLambdaImpl.q(lambda, this.d, this.e, this.f, this.g, this.h, this.i, this.j, b,
                            composer, intValue);
                }
            case 1:
                {
                    // The Function0 casts accept any Function0, so swapping two of the four action
                    // slots would deliver the wrong callback with no error.
                    AccountPickerState state = (AccountPickerState) this.c;
                    Function1 handler1 = (Function1) this.d;
                    Function1 handler2 = (Function1) this.e;
                    Function0 action1 = (Function0) this.f;
                    Function0 action2 = (Function0) this.g;
                    Function0 action3 = (Function0) this.h;
                    Function0 action4 = (Function0) this.i;
                    Function1 handler3 = (Function1) this.j;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return AccountPickerScreenKt.f(state, handler1, handler2, action1, action2, action3, action4,
                            handler3, b, composer, intValue);
                }
            case 2:
                {
                    // Slots d and e are both Async, so only their order tells the target which is
                    // which.
                    LazyListState listState = (LazyListState) this.c;
                    Async async1 = (Async) this.d;
                    Async async2 = (Async) this.e;
                    Function1 handler1 = (Function1) this.f;
                    Function0 action1 = (Function0) this.g;
                    Function1 handler2 = (Function1) this.h;
                    Function0 action2 = (Function0) this.i;
                    TextResource text = (TextResource) this.j;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return LinkAccountPickerScreenKt.e(listState, async1, async2, handler1, action1, handler2, action2,
                            text, b, composer, intValue);
                }
            case 3:
                {
                    DefaultVerticalModeFormInteractor interactor = (DefaultVerticalModeFormInteractor) this.c;
                    EventReporter eventReporter = (EventReporter) this.d;
                    Function0 action1 = (Function0) this.e;
                    Function0 action2 = (Function0) this.f;
                    // Variant 3 keeps the FormActivityStateHelper.State in the fifth slot, between
                    // the actions held in f and h.
                    FormActivityStateHelper.State state = (FormActivityStateHelper.State) this.g;
                    Function0 action3 = (Function0) this.h;
                    Function1 handler = (Function1) this.i;
                    SavedPaymentMethodConfirmInteractor.Factory factory = (SavedPaymentMethodConfirmInteractor.Factory) this.j;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return FormActivityUIKt.j(interactor, eventReporter, action1, action2, state, action3, handler,
                            factory, b, composer, intValue);
                }
            default:
                {
                    // j must be a Modifier here; that eighth value is what separates this call
                    // from the seven-value PaymentSheetScreenKt.j branch in h.
                    BaseSheetViewModel viewModel = (BaseSheetViewModel) this.c;
                    ResolvableString resolvable1 = (ResolvableString) this.d;
                    WalletsState walletsState = (WalletsState) this.e;
                    WalletsProcessingState processingState = (WalletsProcessingState) this.f;
                    ResolvableString resolvable2 = (ResolvableString) this.g;
                    PaymentSheetScreen screen = (PaymentSheetScreen) this.h;
                    MandateText mandateText = (MandateText) this.i;
                    Modifier modifier = (Modifier) this.j;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return PaymentSheetScreenKt.y(viewModel, resolvable1, walletsState, processingState, resolvable2,
                            screen, mandateText, modifier, b, composer, intValue);
                }
        }
    }
}
