/*
 * Keeps six captured values and one fixed int, and on invoke casts the values for one of seven
 * targets chosen by a. The targets are ComposableLambdaImpl.g, AccountPickerScreenKt.v,
 * LinkAccountPickerScreenKt.v, SheetContentHostKt.a, LinkContentKt.e, SignUpScreenKt.i, or
 * PaymentSheetScreenKt.w for any other value. Each target takes the six values in slot order,
 * followed by b, the Composer and the invoke-time int. The target's return value is passed back
 * unchanged.
 */
package androidx.compose.runtime.internal;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.CardBrandFilter;
import com.stripe.android.CardFundingFilter;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.navigation.bottomsheet.SheetContentHostKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Merged composable lambda; field a selects which body runs. */
public final class n implements Function2 {
    /**
     * 0 to 5 pick named branches; anything else, negatives included, reaches the
     * PaymentSheetScreenKt.w branch.
     */
    public final int a;
    /**
     * Fields c through h take captured1 to captured6 in order, and each branch casts them by
     * position.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    /**
     * Fixed int from the constructor, always forwarded right before the Composer.
     */
    public final int b;

    /**
     * The variant comes last, after the fixed int. For example, new n(cs, entry, sheet, holder,
     * h1, h2, 0, 3) makes invoke call SheetContentHostKt.a(cs, entry, sheet, holder, h1, h2, 0,
     * composer, changed).
     */
    public n(Object captured1, Object captured2, Object captured3, Object captured4, Object captured5,
            Object captured6, int changed, int variant) {
        a = variant;
        c = captured1;
        d = captured2;
        e = captured3;
        f = captured4;
        g = captured5;
        h = captured6;
        b = changed;
    }

    /**
     * A null or non-Integer changedArg fails at the cast or unboxing in whichever branch runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    // Variant 0 uses c as the lambda and forwards d through h uncast to
                    // ComposableLambdaImpl.g.
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.c;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ComposableLambdaImpl.g(lambda, this.d, this.e, this.f, this.g, this.h, b, composer,
                            intValue);
                }
            case 1:
                {
                    // The Async comes first and the AccountPickerState second, the reverse of f's
                    // variant 1, which starts with the state.
                    Async async = (Async) this.c;
                    AccountPickerState state = (AccountPickerState) this.d;
                    LazyListState listState = (LazyListState) this.e;
                    Function1 handler1 = (Function1) this.f;
                    Function1 handler2 = (Function1) this.g;
                    Function0 action = (Function0) this.h;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return AccountPickerScreenKt.v(async, state, listState, handler1, handler2, action, b, composer,
                            intValue);
                }
            case 2:
                {
                    // The LinkAccountPickerState leads here, whereas f's variant 2 leads with a
                    // LazyListState.
                    LinkAccountPickerState state = (LinkAccountPickerState) this.c;
                    Function1 handler1 = (Function1) this.d;
                    Function1 handler2 = (Function1) this.e;
                    Function0 action1 = (Function0) this.f;
                    Function0 action2 = (Function0) this.g;
                    Function1 handler3 = (Function1) this.h;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return LinkAccountPickerScreenKt.v(state, handler1, handler2, action1, action2, handler3, b,
                            composer, intValue);
                }
            case 3:
                {
                    // A ColumnScope is held as an ordinary captured value in c, ahead of the
                    // back-stack entry, sheet state and state holder.
                    ColumnScope columnScope = (ColumnScope) this.c;
                    NavBackStackEntry backStackEntry = (NavBackStackEntry) this.d;
                    ModalBottomSheetState sheetState = (ModalBottomSheetState) this.e;
                    SaveableStateHolder stateHolder = (SaveableStateHolder) this.f;
                    Function1 handler1 = (Function1) this.g;
                    Function1 handler2 = (Function1) this.h;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SheetContentHostKt.a(columnScope, backStackEntry, sheetState, stateHolder, handler1,
                            handler2, b, composer, intValue);
                }
            case 4:
                {
                    // One LinkAccount is followed by four Function1 handlers and a single
                    // Function0 in h.
                    LinkAccount linkAccount = (LinkAccount) this.c;
                    Function1 handler1 = (Function1) this.d;
                    Function1 handler2 = (Function1) this.e;
                    Function1 handler3 = (Function1) this.f;
                    Function1 handler4 = (Function1) this.g;
                    Function0 action = (Function0) this.h;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return LinkContentKt.e(linkAccount, handler1, handler2, handler3, handler4, action, b, composer,
                            intValue);
                }
            case 5:
                {
                    // c and e are both TextFieldController, with the PhoneNumberController between
                    // them. Either cast would accept either controller, so only slot order decides
                    // which one the target receives.
                    TextFieldController textController1 = (TextFieldController) this.c;
                    PhoneNumberController phoneController = (PhoneNumberController) this.d;
                    TextFieldController textController2 = (TextFieldController) this.e;
                    SignUpScreenState state = (SignUpScreenState) this.f;
                    Function0 action = (Function0) this.g;
                    Function1 handler = (Function1) this.h;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return SignUpScreenKt.i(textController1, phoneController, textController2, state, action, handler,
                            b, composer, intValue);
                }
            default:
                {
                    // Default: a WalletsState and three Function0 actions, then the card brand and
                    // card funding filters in g and h.
                    WalletsState walletsState = (WalletsState) this.c;
                    Function0 action1 = (Function0) this.d;
                    Function0 action2 = (Function0) this.e;
                    Function0 action3 = (Function0) this.f;
                    CardBrandFilter cardBrandFilter = (CardBrandFilter) this.g;
                    CardFundingFilter cardFundingFilter = (CardFundingFilter) this.h;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return PaymentSheetScreenKt.w(walletsState, action1, action2, action3, cardBrandFilter,
                            cardFundingFilter, b, composer, intValue);
                }
        }
    }
}
