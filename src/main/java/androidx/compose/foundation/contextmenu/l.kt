/*
 * Packs many two-argument callbacks into one Function2: each instance stores three captured
 * objects and an integer selector, and invoke uses the selector to choose a static target, casting
 * the three captured values and both arguments to that target's parameter types. Branches 0 and 4
 * through 17 take a Composer? and an Int as arguments, the form in which Compose calls composable
 * lambdas; branches 1 and 2 take Density and Constraints, branch 3 a pointer change and an offset,
 * and the fallback branch a nullable String and List. All stored values are immutable, so one
 * instance always dispatches to the same target.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

import com.stripe.android.financialconnections.features.common.IconSize
import com.stripe.android.financialconnections.features.common.ShapedIconKt
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.link.ui.verification.VerificationBodyKt
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext
import com.stripe.android.paymentsheet.addresselement.AutocompleteContract
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState
import com.stripe.android.paymentsheet.ui.WalletButtonsContent
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.shoppay.ShopPayActivity
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.OTPElement
import com.stripe.android.uicore.elements.SameAsShippingElement
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

// Shared two-argument lambda: `a` selects the lambda body, `b`, `c` and `d` are its captured values.
class l(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch returns its target's result unchanged. Casts run in parameter order before the
     * call, so a wrong type, or a null where a non-null type is cast, throws before the target is
     * reached.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Values 0 through 17 map to one branch each; every other Int, negatives included, reaches
        // the else branch at the end.
        when (a) {
            // Here and in branches 4 through 17 the composer is cast as nullable, so a null
            // composer reaches the target, while the Int is cast as non-null, so a null second
            // argument throws.
            0 ->
                return ContextMenuUiKt.a(
                    b as Modifier,
                    c as ContextMenuColors,
                    d as Function1<Boolean, Unit>,
                    first as Composer?,
                    second as Int,
                )
            // Branches 1 and 2 differ only in the arrangement: 1 casts the captured arrangement to
            // Arrangement.Horizontal and calls LazyStaggeredGridDslKt.d, 2 casts it to
            // Arrangement.Vertical and calls e, so pairing the wrong arrangement kind with a
            // selector fails at the cast.
            1 ->
                return LazyStaggeredGridDslKt.d(
                    b as PaddingValues,
                    c as StaggeredGridCells,
                    d as Arrangement.Horizontal,
                    first as Density,
                    second as Constraints,
                )
            2 ->
                return LazyStaggeredGridDslKt.e(
                    b as PaddingValues,
                    c as StaggeredGridCells,
                    d as Arrangement.Vertical,
                    first as Density,
                    second as Constraints,
                )
            // b and d are separate mutable Ref.LongRef holders shared with the creator of this
            // instance, so values the target stores in them persist across calls; both have the
            // same type, so swapping them at construction swaps their roles and no cast can catch
            // it.
            3 ->
                return TextFieldSelectionState.e(
                    b as Ref.LongRef,
                    c as TextFieldSelectionState,
                    d as Ref.LongRef,
                    first as PointerInputChange,
                    second as Offset,
                )
            // d is cast as a nullable String, so null passes through, while IconSize and Painter
            // must be non-null.
            4 ->
                return ShapedIconKt.a(
                    b as IconSize,
                    c as Painter,
                    d as String?,
                    first as Composer?,
                    second as Int,
                )
            5 ->
                return NetworkingLinkLoginWarmupScreenKt.e(
                    b as NetworkingLinkLoginWarmupState,
                    c as Function0<Unit>,
                    d as Function0<Unit>,
                    first as Composer?,
                    second as Int,
                )
            // MutableState<*> checks only the raw class; the state's value type is erased and not
            // verified.
            6 ->
                return NetworkingLinkSignupScreenKt.B(
                    b as NetworkingLinkSignupState.Payload,
                    c as FocusRequester,
                    d as MutableState<*>,
                    first as Composer?,
                    second as Int,
                )
            // b may be null, but c may not; d is checked only as some Function1, with its
            // parameter and result types unchecked.
            7 ->
                return PaymentMethodScreenKt.g(
                    b as String?,
                    c as PaymentMethodState,
                    d as Function1<*, *>,
                    first as Composer?,
                    second as Int,
                )
            8 ->
                return SignUpScreenKt.n(
                    b as SignUpScreenState,
                    c as TextFieldController,
                    d as FocusRequester,
                    first as Composer?,
                    second as Int,
                )
            9 ->
                return VerificationBodyKt.i(
                    b as VerificationViewState,
                    c as OTPElement,
                    d as FocusRequester,
                    first as Composer?,
                    second as Int,
                )
            // Branches 10, 11, 12, 13 and 17 capture an Activity, so an instance built with one of
            // these selectors keeps that activity reachable for as long as the instance itself is
            // held.
            10 ->
                return ManageActivity.s(
                    b as ManageNavigator.Screen,
                    c as ManageNavigator,
                    d as ManageActivity,
                    first as Composer?,
                    second as Int,
                )
            11 ->
                return AddressElementActivity.p(
                    b as StripeBottomSheetState,
                    c as AddressElementActivity,
                    d as NavHostController,
                    first as Composer?,
                    second as Int,
                )
            // Branches 12 and 13 both call into AutocompleteActivity but place the activity in
            // different slots: b for s, c for t, where t takes a StripeBottomSheetState in b.
            12 ->
                return AutocompleteActivity.s(
                    b as AutocompleteActivity,
                    c as AutocompleteContract.Args,
                    d as AutocompleteAppearanceContext,
                    first as Composer?,
                    second as Int,
                )
            13 ->
                return AutocompleteActivity.t(
                    b as StripeBottomSheetState,
                    c as AutocompleteActivity,
                    d as AutocompleteAppearanceContext,
                    first as Composer?,
                    second as Int,
                )
            // The processing state in c is the only captured value in this branch cast as
            // nullable, so it may be null while the Modifier and PrimaryButton.State may not.
            14 ->
                return GooglePayButtonKt.g(
                    b as Modifier,
                    c as PrimaryButtonProcessingState?,
                    d as PrimaryButton.State,
                    first as Composer?,
                    second as Int,
                )
            15 ->
                return PaymentSheetScreenKt.g(
                    b as BaseSheetViewModel,
                    c as PaymentSheetFlowType,
                    d as ScrollState,
                    first as Composer?,
                    second as Int,
                )
            // State<*> checks only the raw class; the type of the state's value is not verified
            // here.
            16 ->
                return WalletButtonsContent.e(
                    b as WalletButtonsContent,
                    c as WalletButtonsViewClickHandler,
                    d as State<*>,
                    first as Composer?,
                    second as Int,
                )
            // As in branches 11 and 13, b holds a StripeBottomSheetState, but here the activity
            // sits in d and c carries a CoroutineScope; after this branch the else case casts its
            // two arguments as a nullable String and a nullable List instead of a composer and
            // Int.
            17 ->
                return ShopPayActivity.q(
                    b as StripeBottomSheetState,
                    c as CoroutineScope,
                    d as ShopPayActivity,
                    first as Composer?,
                    second as Int,
                )
            else ->
                return AddressElement.d(
                    b as AddressElement,
                    c as SameAsShippingElement,
                    d as Map<*, *>,
                    first as String?,
                    second as List<*>?,
                )
        }
    }
}
