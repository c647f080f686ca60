/*
 * Carries sixteen captured values and two fixed ints, and on invoke forwards them to the target
 * chosen by a. The targets are ComposableLambdaImpl.d, LinkScreenContentKt.a,
 * FullScreenContentKt.a, or WalletScreenKt.K for any other variant. Every branch casts the
 * Composer and the invoke-time int the same way and passes b, then c, right before them. Values
 * reach each target strictly by slot, so the slot order fixed at construction must match the
 * branch the variant selects.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.LinkScreenContentKt;
import com.stripe.android.link.ScreenState;
import com.stripe.android.link.ui.FullScreenContentKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

/* Merged composable lambda; field a selects which body runs. */
public final class k implements Function2 {
    /**
     * 0, 1 and 2 pick named branches; any other value reaches the WalletScreenKt.K branch.
     */
    public final int a;
    /**
     * Fields d through s take captured1 to captured16 in order. A null passes every cast and
     * reaches the target as null.
     */
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;
    /**
     * b and c come from changed and changed1, and every branch forwards them in that order.
     */
    public final int b;
    public final int c;

    /**
     * All sixteen values come first, then the two ints, then the variant. For example, new k(...,
     * 0, 0, 3) routes to WalletScreenKt.K with d as the WalletUiState.
     */
    public k(Object captured1, Object captured2, Object captured3, Object captured4, Object captured5,
            Object captured6, Object captured7, Object captured8, Object captured9, Object captured10,
            Object captured11, Object captured12, Object captured13, Object captured14, Object captured15,
            Object captured16, int changed, int changed1, int variant) {
        a = variant;
        d = captured1;
        e = captured2;
        f = captured3;
        g = captured4;
        h = captured5;
        i = captured6;
        j = captured7;
        k = captured8;
        l = captured9;
        m = captured10;
        n = captured11;
        o = captured12;
        p = captured13;
        q = captured14;
        r = captured15;
        s = captured16;
        b = changed;
        c = changed1;
    }

    /**
     * changedArg is unboxed from Integer, so a null there throws before any target runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            case 0:
                {
                    // Variant 0 uses d as the lambda and passes the other fifteen slots unchecked
                    // to ComposableLambdaImpl.d.
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.d;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ComposableLambdaImpl.d(lambda, this.e, this.f, this.g, this.h, this.i, this.j, this.k,
                            this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.s, b, c, composer, intValue);
                }
            case 1:
                {
                    // Variants 1 and 2 use overlapping types in different slots. Here the
                    // StripeBottomSheetState sits in d; variant 2 puts a Modifier in d and moves
                    // the sheet state to e.
                    StripeBottomSheetState sheetState = (StripeBottomSheetState) this.d;
                    ScreenState screenState = (ScreenState) this.e;
                    LinkAppBarState appBarState = (LinkAppBarState) this.f;
                    EventReporter eventReporter = (EventReporter) this.g;
                    SharedFlow flow = (SharedFlow) this.h;
                    Function1 handler1 = (Function1) this.i;
                    Function0 action1 = (Function0) this.j;
                    Function0 action2 = (Function0) this.k;
                    // The single Function2 sits in l for this variant but in o for variant 2, so a
                    // builder must place it according to the variant.
                    Function2 callback = (Function2) this.l;
                    Function0 action3 = (Function0) this.m;
                    Function1 handler2 = (Function1) this.n;
                    Function0 action4 = (Function0) this.o;
                    Function1 handler3 = (Function1) this.p;
                    Function1 handler4 = (Function1) this.q;
                    Function0 action5 = (Function0) this.r;
                    Function0 action6 = (Function0) this.s;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return LinkScreenContentKt.a(sheetState, screenState, appBarState, eventReporter, flow, handler1,
                            action1, action2, callback, action3, handler2, action4, handler3, handler4, action5,
                            action6, b, c, composer, intValue);
                }
            case 2:
                {
                    Modifier modifier = (Modifier) this.d;
                    StripeBottomSheetState sheetState = (StripeBottomSheetState) this.e;
                    LinkScreen screen = (LinkScreen) this.f;
                    LinkAppBarState appBarState = (LinkAppBarState) this.g;
                    EventReporter eventReporter = (EventReporter) this.h;
                    Function0 action1 = (Function0) this.i;
                    Function1 handler1 = (Function1) this.j;
                    Function0 action2 = (Function0) this.k;
                    Function1 handler2 = (Function1) this.l;
                    // In this variant the SharedFlow sits in m, whereas variant 1 keeps it in h.
                    SharedFlow flow = (SharedFlow) this.m;
                    Function1 handler3 = (Function1) this.n;
                    Function2 callback = (Function2) this.o;
                    Function0 action3 = (Function0) this.p;
                    Function1 handler4 = (Function1) this.q;
                    Function0 action4 = (Function0) this.r;
                    Function0 action5 = (Function0) this.s;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return FullScreenContentKt.a(modifier, sheetState, screen, appBarState, eventReporter, action1,
                            handler1, action2, handler2, flow, handler3, callback, action3, handler4, action4, action5,
                            b, c, composer, intValue);
                }
            default:
                {
                    // Default branch: three state or controller values, then thirteen callbacks.
                    // The Function0 and Function1 casts only check the interface, so two handlers
                    // swapped between slots go unnoticed.
                    WalletUiState uiState = (WalletUiState) this.d;
                    TextFieldController textController = (TextFieldController) this.e;
                    CvcController cvcController = (CvcController) this.f;
                    Function1 handler1 = (Function1) this.g;
                    Function1 handler2 = (Function1) this.h;
                    Function1 handler3 = (Function1) this.i;
                    Function0 action1 = (Function0) this.j;
                    Function0 action2 = (Function0) this.k;
                    Function0 action3 = (Function0) this.l;
                    Function0 action4 = (Function0) this.m;
                    Function1 handler4 = (Function1) this.n;
                    Function1 handler5 = (Function1) this.o;
                    Function1 handler6 = (Function1) this.p;
                    Function0 action5 = (Function0) this.q;
                    Function1 handler7 = (Function1) this.r;
                    Function1 handler8 = (Function1) this.s;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return WalletScreenKt.K(uiState, textController, cvcController, handler1, handler2, handler3,
                            action1, action2, action3, action4, handler4, handler5, handler6, action5, handler7,
                            handler8, b, c, composer, intValue);
                }
        }
    }
}
