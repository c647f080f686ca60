/*
 * Stores seven captured values and a fixed int; on invoke it casts them for one of four targets
 * chosen by a. The targets are ComposableLambdaImpl.c, VerificationBodyKt.b, CardDetailsUIKt.g, or
 * PaymentSheetScreenKt.j for any other variant. Two constructors fill the same fields: a typed one
 * that hard-sets a to 2 and a positional one that takes the variant last. The two constructors
 * place the int at different parameter positions, so arguments cannot be moved between them
 * unchanged.
 */
package androidx.compose.runtime.internal;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.EditCardPayload;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.SectionFieldElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Merged composable lambda; field a selects which body runs. */
public final class h implements Function2 {
    /**
     * The typed constructor always stores 2 here; the positional one copies its last parameter.
     */
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    /**
     * Declared between e and f, matching where the typed constructor takes it. It is forwarded
     * as-is.
     */
    public final int b;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    /**
     * Parameters mirror the argument order of CardDetailsUIKt.g, with the int fourth. Because a is
     * fixed at 2, this instance can only reach the card-details branch.
     */
    public h(SectionFieldElement element, EditCardPayload payload, EditCardDetailsInteractor.CardDetailsState cardDetailsState,
            int changed, Function1 handler1, MutableState mutableState, State state, Function1 handler2) {
        a = 2;
        this.c = element;
        this.d = payload;
        this.e = cardDetailsState;
        this.b = changed;
        this.f = handler1;
        this.g = mutableState;
        this.h = state;
        this.i = handler2;
    }

    /**
     * Both arguments are cast before use; a null changedArg fails when unboxed.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    // Variant 0 passes d through i to ComposableLambdaImpl.c without casting.
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.c;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ComposableLambdaImpl.c(lambda, this.d, this.e, this.f, this.g, this.h, this.i, b, composer,
                            intValue);
                }
            case 1:
                {
                    // Variant 1 fills all seven slots, with the Android Context in h between the
                    // two Function0 actions.
                    VerificationViewState viewState = (VerificationViewState) this.c;
                    FocusManager focusManager = (FocusManager) this.d;
                    SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.e;
                    FocusRequester focusRequester = (FocusRequester) this.f;
                    Function0 action1 = (Function0) this.g;
                    Context context = (Context) this.h;
                    Function0 action2 = (Function0) this.i;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return VerificationBodyKt.b(viewState, focusManager, keyboardController, focusRequester, action1,
                            context, action2, b, composer, intValue);
                }
            case 2:
                {
                    SectionFieldElement element = (SectionFieldElement) this.c;
                    EditCardPayload payload = (EditCardPayload) this.d;
                    EditCardDetailsInteractor.CardDetailsState cardDetailsState = (EditCardDetailsInteractor.CardDetailsState) this.e;
                    Function1 handler1 = (Function1) this.f;
                    MutableState mutableState = (MutableState) this.g;
                    State state = (State) this.h;
                    Function1 handler2 = (Function1) this.i;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Only this branch puts b fourth, between the card details state and the first
                    // handler, rather than just before the Composer.
                    return CardDetailsUIKt.g(element, payload, cardDetailsState, b, handler1, mutableState, state,
                            handler2, composer, intValue);
                }
            default:
                {
                    // Reached for every variant other than 0, 1 and 2. It takes the same seven
                    // leading values as f's PaymentSheetScreenKt.y branch, but no Modifier.
                    BaseSheetViewModel viewModel = (BaseSheetViewModel) this.c;
                    ResolvableString resolvable1 = (ResolvableString) this.d;
                    WalletsState walletsState = (WalletsState) this.e;
                    WalletsProcessingState processingState = (WalletsProcessingState) this.f;
                    ResolvableString resolvable2 = (ResolvableString) this.g;
                    PaymentSheetScreen screen = (PaymentSheetScreen) this.h;
                    MandateText mandateText = (MandateText) this.i;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return PaymentSheetScreenKt.j(viewModel, resolvable1, walletsState, processingState, resolvable2,
                            screen, mandateText, b, composer, intValue);
                }
        }
    }

    /**
     * captured1 to captured7 map to c through i, followed by the int and then the variant.
     * Example: new h(vs, fm, kc, fr, a1, ctx, a2, 0, 1) calls VerificationBodyKt.b(vs, fm, kc, fr,
     * a1, ctx, a2, 0, composer, changed).
     */
    public h(Object captured1, Object captured2, Object captured3, Object captured4, Object captured5,
            Object captured6, Object captured7, int changed, int variant) {
        a = variant;
        c = captured1;
        d = captured2;
        e = captured3;
        f = captured4;
        g = captured5;
        h = captured6;
        i = captured7;
        b = changed;
    }
}
