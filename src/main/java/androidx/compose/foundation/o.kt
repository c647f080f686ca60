/*
 * Packs one-argument callbacks that need three captured values. invoke forwards them, in a
 * per-mode order, together with its argument to the one static function picked by mode, and
 * returns that result. The second constructor writes its first two values into t1 and t2 swapped,
 * while the first constructor stores them as given. The mode alone fixes which casts apply, so
 * callers must pair each mode with values of matching runtime types, or invoke throws
 * ClassCastException.
 */
package androidx.compose.foundation

import android.content.Context
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.financialconnections.features.common.ErrorContentKt
import com.stripe.android.link.ui.wallet.AddPaymentMethodOption
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.elements.menu.MenuKt
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState

import javax.inject.Provider

import kotlin.Result
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.TasksKt

// Shared one-argument lambda: [mode] selects the body, [t1], [t2] and [t3] are its captured values.
public class o : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Stores the values in the order given. mode is unchecked, so anything outside 0 through 21
     * runs the final TasksKt branch.
     */
    public constructor(t1: kotlin.Any?, t2: kotlin.Any?, mode: kotlin.Int, t3: kotlin.Any?) {
        this.mode = mode
        this.t1 = t1
        this.t2 = t2
        this.t3 = t3
    }

    // Takes the first two captured values in swapped order; [flip] only tells this form apart.
    public constructor(mode: kotlin.Int, t1: kotlin.Any?, t2: kotlin.Any?, t3: kotlin.Any?, flip: kotlin.Boolean) {
        // Worked example: o(12, a, b, c, true) leaves t1 = b and t2 = a. Mode 12 then passes t2
        // first and t1 second, so the target receives a, b, c, matching the constructor's argument
        // order.
        this.mode = mode
        this.t1 = t2
        this.t2 = t1
        this.t3 = t3
    }

    /**
     * Fixed per instance; it alone decides the branch, and with it how the captured values and the
     * argument are cast.
     */
    @JvmField
    public val mode: kotlin.Int
    /**
     * Most modes pass t1 first and t2 second; only modes 12 and 18 pass t2 before t1.
     */
    @JvmField
    public val t1: kotlin.Any?
    @JvmField
    public val t2: kotlin.Any?
    @JvmField
    public val t3: kotlin.Any?

    override fun invoke(t4: kotlin.Any?): kotlin.Any? {
        // Every cast targets a nullable type, so a null passes through to the target. A non-null
        // value of another type throws before the target is called.
        return when (this.mode) {
            0 -> BasicTooltipKt.c(t1 as kotlin.String?, t2 as CoroutineScope?, t3 as BasicTooltipState?, t4 as SemanticsPropertyReceiver?)
            1 -> LazyStaggeredGridMeasureKt.a(t1 as List<*>?, t2 as LazyStaggeredGridMeasureContext?, t3 as LazyLayoutMeasureScope?, t4 as Placeable.PlacementScope?)
            2 -> LazyStaggeredGridMeasureKt.c(t1 as LazyStaggeredGridMeasureContext?, t2 as ArrayList<*>?, t3 as LazyLayoutMeasureScope?, t4 as Placeable.PlacementScope?)
            // Mode 3 captures two Ref.LongRef holders around the TextFieldSelectionState. Because
            // these are mutable boxes, any write the target makes to them is visible to other code
            // holding the same refs.
            3 -> TextFieldSelectionState.l(t1 as Ref.LongRef?, t2 as TextFieldSelectionState?, t3 as Ref.LongRef?, t4 as Offset?)
            4 -> TextFieldSelectionStateKt.a(t1 as Function0<*>?, t2 as TextFieldSelectionState?, t3 as Function0<*>?, t4 as Offset?)
            5 -> TextFieldSelectionState_androidKt.d(t1 as TextFieldSelectionState?, t2 as CoroutineScope?, t3 as Context?, t4 as TextContextMenuBuilderScope?)
            6 -> AndroidViewBindingKt.b(t1 as Function1<*, *>?, t2 as Fragment?, t3 as Context?, t4 as View?)
            // Mode 7 is the only branch that passes the argument uncast.
            7 -> Transformations.a(t1 as Function1<*, *>?, t2 as Ref.ObjectRef<*>?, t3 as MediatorLiveData<*>?, t4)
            8 -> LifecycleEffectKt.o(t1 as LifecycleOwner?, t2 as Lifecycle.Event?, t3 as State<*>?, t4 as DisposableEffectScope?)
            9 -> LifecycleEffectKt.p(t1 as LifecycleOwner?, t2 as LifecycleStartStopEffectScope?, t3 as Function1<*, *>?, t4 as DisposableEffectScope?)
            10 -> LifecycleEffectKt.l(t1 as LifecycleOwner?, t2 as LifecycleResumePauseEffectScope?, t3 as Function1<*, *>?, t4 as DisposableEffectScope?)
            11 -> Navigator.b(t1 as Navigator<*>?, t2 as NavOptions?, t3 as Navigator.Extras?, t4 as NavBackStackEntry?)
            // Modes 12 and 18 reverse the first two captured values at the call. Built with the
            // second constructor, this reversal undoes its swap.
            12 -> ErrorContentKt.j(t2 as Function2<*, *, *>?, t1 as kotlin.String?, t3 as kotlin.String?, t4 as LazyListScope?)
            13 -> WalletPaymentMethodMenuKt.b(t1 as Function0<*>?, t2 as Function0<*>?, t3 as Function0<*>?, t4 as WalletPaymentMethodMenuItem?)
            14 -> WalletScreenKt.w(t1 as Function1<*, *>?, t2 as CoroutineScope?, t3 as Function1<*, *>?, t4 as AddPaymentMethodOption?)
            // Modes 15 and 16 both take a Result argument but place StripeApiRepository first in
            // 15 and second in 16, matching each target's parameter order.
            15 -> StripeApiRepository.P(t1 as StripeApiRepository?, t2 as ConfirmSetupIntentParams?, t3 as ApiRequest.Options?, t4 as Result<*>?)
            16 -> StripeApiRepository.i(t1 as ConfirmPaymentIntentParams?, t2 as StripeApiRepository?, t3 as ApiRequest.Options?, t4 as Result<*>?)
            // Mode 17 casts its second captured value to Int?, so a boxed Int must be captured for
            // this mode.
            17 -> IntentConfirmationModule.b(t1 as StripePaymentLauncherAssistedFactory?, t2 as kotlin.Int?, t3 as Provider<*>?, t4 as ActivityResultLauncher<*>?)
            18 -> AddressElementActivity.x(t2 as CoroutineScope?, t1 as StripeBottomSheetState?, t3 as AddressElementActivity?, t4 as AddressLauncherResult?)
            19 -> USBankAccountEmittersKt.b(t1 as USBankAccountFormViewModel?, t2 as ActivityResultRegistryOwner?, t3 as USBankAccountFormArguments?, t4 as DisposableEffectScope?)
            20 -> DefaultAddPaymentMethodInteractor.Companion.b(t1 as BaseSheetViewModel?, t2 as PaymentMethodMetadata?, t3 as BankFormInteractor?, t4 as kotlin.String?)
            // Mode 21 takes three state holders and a GraphicsLayerScope. The final branch,
            // reached by 22 or any other unlisted mode, expects a Throwable argument.
            21 -> MenuKt.b(t1 as MutableState<*>?, t2 as State<*>?, t3 as State<*>?, t4 as GraphicsLayerScope?)
            else -> TasksKt.a(t1 as CancellationTokenSource?, t2 as Deferred<*>?, t3 as TaskCompletionSource<*>?, t4 as kotlin.Throwable?)
        }
    }
}
