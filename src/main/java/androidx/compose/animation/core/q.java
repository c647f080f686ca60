/*
 * Packs up to five captured objects, a flags int and a kind code into one Function2 so that a
 * single class can replay many different composable calls with five inputs. invoke receives a
 * Composer and a boxed Integer, switches on kind and casts the captured fields to the types that
 * branch expects. It forwards them, with flags, the Composer and the unboxed Integer, to one
 * static function. The general constructor stores its five objects as first, fourth, second,
 * third, fifth, and every branch except kind 1 reads them back in that same order, so arguments
 * reach the target in the order they were passed. Kind 1 has its own constructor because its
 * branch reads the fields in plain numeric order.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.common.taptoadd.ui.TapToAddCardLayoutKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.link.LinkAppearance;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.onramp.ui.VerifyKYCInfo;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class q implements Function2 {
    /**
     * Chooses the invoke branch. Values 0 to 7 have their own cases, and any other value runs the
     * default, which expects a PaddingValues, two Function3 slots, a Modifier and a
     * FlatWithDisclosure row style.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed to the target function right after the five objects in every branch except kind 2,
     * which does not use it.
     */
    public final int flags;
    public final Object fourth;
    public final Object fifth;

    /**
     * Example: q(a, b, c, d, e, 0, 2) sets first = a, fourth = b, second = c, third = d and fifth
     * = e. Kind 2 then calls TapToAddCardLayoutKt.TapToAddCardLayout(a, b, c, d, e).
     */
    public q(Object preTransform, Object postTransform, Object second, Object xform, Object composable, int flags, int kind) {
        this.kind = kind;
        this.first = preTransform;
        this.fourth = postTransform;
        this.second = second;
        this.third = xform;
        this.fifth = composable;
        this.flags = flags;
    }

    /**
     * Every branch casts the first argument to Composer and unboxes the second from Integer. A
     * null or non-Integer second argument therefore fails before any target is called.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            // second and third go to TransitionKt.b uncast, so any objects are accepted for those
            // two positions.
            case 0: {
                Transition transition = (Transition) this.first;
                Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState) this.fourth;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) this.fifth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TransitionKt.b(transition, transitionAnimationState, this.second, this.third, finiteAnimationSpec, this.flags, composer, intValue);
            }
            // Kind 1 reads second, third, fourth and fifth in numeric order, which matches the
            // six-argument constructor below. Built through the general constructor, q(a, b, c, d,
            // e, f, 1) would hand ComposableLambdaImpl.n the arguments c, d, b, e.
            case 1: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.first;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return ComposableLambdaImpl.n(composableLambdaImpl, this.second, this.third, this.fourth, this.fifth, this.flags, composer, intValue);
            }
            // Kind 2 is the only branch that returns Unit.INSTANCE itself rather than the target's
            // result. The content lambda is not run here: it is wrapped in a no-argument lambda
            // that calls content with this invoke's Composer and changed value only when
            // TapToAddCardLayout calls it.
            case 2: {
                ColumnScope columnScope = (ColumnScope) this.first;
                CardBrand cardBrand = (CardBrand) this.fourth;
                String firstString = (String) this.second;
                String secondString = (String) this.third;
                Function2 content = (Function2) this.fifth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                TapToAddCardLayoutKt.TapToAddCardLayout(columnScope, cardBrand, firstString, secondString, () -> (kotlin.Unit) content.invoke(composer, intValue));
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 3 and 5 have the same shape: a state object, two Function1 callbacks and two
            // Function0 actions. They differ only in the state type and the target function.
            case 3: {
                NetworkingLinkSignupState networkingLinkSignupState = (NetworkingLinkSignupState) this.first;
                Function1 firstCallback = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.second;
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.fifth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return NetworkingLinkSignupScreenKt.q(networkingLinkSignupState, firstCallback, secondCallback, firstAction, secondAction, this.flags, composer, intValue);
            }
            // The three Function0 actions come from second, third and fifth, in that order, after
            // the appearance state and KYC info.
            case 4: {
                LinkAppearance.State state = (LinkAppearance.State) this.first;
                VerifyKYCInfo verifyKYCInfo = (VerifyKYCInfo) this.fourth;
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.third;
                Function0 thirdAction = (Function0) this.fifth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return OnrampKYCRefreshScreenKt.l(state, verifyKYCInfo, firstAction, secondAction, thirdAction, this.flags, composer, intValue);
            }
            case 5: {
                WalletUiState walletUiState = (WalletUiState) this.first;
                Function1 firstCallback = (Function1) this.fourth;
                Function1 secondCallback = (Function1) this.second;
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.fifth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return WalletScreenKt.d(walletUiState, firstCallback, secondCallback, firstAction, secondAction, this.flags, composer, intValue);
            }
            // All four String casts accept null, so any of these values may be absent without
            // failing at this point.
            case 6: {
                String firstString = (String) this.first;
                String secondString = (String) this.fourth;
                String thirdString = (String) this.second;
                String fourthString = (String) this.third;
                Modifier modifier = (Modifier) this.fifth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return UpdatePaymentMethodUIKt.c(firstString, secondString, thirdString, fourthString, modifier, this.flags, composer, intValue);
            }
            // Kind 7 and the default branch both call PaymentMethodRowButtonKt with PaddingValues
            // in first and a Modifier in second. They differ in third: another Function3 slot for
            // kind 7 versus a FlatWithDisclosure row style for the default.
            case 7: {
                PaddingValues paddingValues = (PaddingValues) this.first;
                Function3 firstSlot = (Function3) this.fourth;
                Modifier modifier = (Modifier) this.second;
                Function3 secondSlot = (Function3) this.third;
                Function3 thirdSlot = (Function3) this.fifth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return PaymentMethodRowButtonKt.a(paddingValues, firstSlot, modifier, secondSlot, thirdSlot, this.flags, composer, intValue);
            }
            default: {
                PaddingValues paddingValues = (PaddingValues) this.first;
                Function3 firstSlot = (Function3) this.fourth;
                Modifier modifier = (Modifier) this.second;
                PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure flatWithDisclosure = (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure) this.third;
                Function3 secondSlot = (Function3) this.fifth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return PaymentMethodRowButtonKt.j(paddingValues, firstSlot, modifier, flatWithDisclosure, secondSlot, this.flags, composer, intValue);
            }
        }
    }

    /**
     * Fixes kind to 1 and stores the four trailing objects straight into second through fifth, the
     * order kind 1 reads them. Arguments therefore arrive at ComposableLambdaImpl.n exactly as
     * passed.
     */
    public q(ComposableLambdaImpl composableLambda, Object second, Object third, Object fourth, Object fifth, int flags) {
        this.kind = 1;
        this.first = composableLambda;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }
}
