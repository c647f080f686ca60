/*
 * Packs many one-argument callbacks into one class. Each instance holds two captured values and an
 * integer mode. invoke passes both captured values, followed by its own argument, to the one
 * static function that mode selects. Nothing is computed here: every result is whatever the
 * selected function returns. So the pairing of mode, captured types and argument type fixed at
 * construction is the whole contract. Callers must build an instance with values whose runtime
 * types match the casts for its mode, since a mismatch only fails once invoke runs.
 */
package androidx.compose.animation.core

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.View

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import androidx.savedstate.serialization.SavedStateConfiguration

import com.onesignal.common.modeling.ModelChangedArgs
import com.onesignal.core.internal.backend.impl.ParamsBackendService
import com.onesignal.inAppMessages.internal.InAppMessage
import com.onesignal.inAppMessages.internal.InAppMessagePage
import com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler
import com.onesignal.inAppMessages.internal.lifecycle.impl.IAMLifecycleService
import com.onesignal.user.internal.subscriptions.ISubscriptionChangedHandler
import com.onesignal.user.internal.subscriptions.impl.SubscriptionManager
import com.onesignal.user.subscriptions.ISubscription
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.customersheet.CustomerEphemeralKey
import com.stripe.android.customersheet.injection.StripeCustomerAdapterModule
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

import org.json.JSONObject

// Shared one-argument lambda: [mode] selects the body, [t1] and [t2] are its captured values.
public class g : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Stores the values as given with no checks. mode is not range-checked, so any value outside 0
     * through 28, including a negative one, later falls into the final else branch of invoke.
     */
    public constructor(t1: kotlin.Any?, t2: kotlin.Any?, mode: kotlin.Int) {
        this.mode = mode
        this.t1 = t1
        this.t2 = t2
    }

    /**
     * Read on every invoke call and final, so the branch an instance takes is fixed for its whole
     * lifetime.
     */
    @JvmField
    public val mode: kotlin.Int
    /**
     * For every mode here, t1 and t2 reach the target as its first two arguments in that order,
     * with the invoke argument always last.
     */
    @JvmField
    public val t1: kotlin.Any?
    @JvmField
    public val t2: kotlin.Any?

    override fun invoke(t3: kotlin.Any?): kotlin.Any? {
        // Each branch casts with as to a nullable type. A null captured value or argument
        // therefore passes through unchanged, while a non-null value of another type throws
        // ClassCastException before the target runs. For example, mode 2 expects a CoroutineScope,
        // a Transition and a DisposableEffectScope, in that order.
        return when (this.mode) {
            // Modes 0 and 2 through 5 receive the argument as a DisposableEffectScope, while mode
            // 1 receives it as an AnimationScope.
            0 -> InfiniteTransitionKt.b(t1 as InfiniteTransition?, t2 as InfiniteTransition.TransitionAnimationState<*, *>?, t3 as DisposableEffectScope?)
            1 -> SuspendAnimationKt.c(t1 as Function2<*, *, *>?, t2 as TwoWayConverter<*, *>?, t3 as AnimationScope<*, *>?)
            2 -> Transition.b(t1 as CoroutineScope?, t2 as Transition<*>?, t3 as DisposableEffectScope?)
            3 -> TransitionKt.e(t1 as Transition<*>?, t2 as Transition<*>?, t3 as DisposableEffectScope?)
            4 -> TransitionKt.h(t1 as Transition<*>?, t2 as Transition.DeferredAnimation<*, *>?, t3 as DisposableEffectScope?)
            5 -> TransitionKt.g(t1 as Transition<*>?, t2 as Transition.TransitionAnimationState<*, *>?, t3 as DisposableEffectScope?)
            // Modes 6 through 10 pair a captured context-menu state, clipboard, SelectionManager
            // or Context with the argument. Each one expects a different argument type: Offset,
            // AnnotatedString, Selection, ContextMenuScope or TextContextMenuBuilderScope.
            6 -> ContextMenuAreaKt.c(t1 as Function0<*>?, t2 as ContextMenuState?, t3 as Offset?)
            7 -> SelectionContainerKt.l(t1 as CoroutineScope?, t2 as Clipboard?, t3 as AnnotatedString?)
            8 -> SelectionManager.b(t1 as SelectionManager?, t2 as Function1<*, *>?, t3 as Selection?)
            9 -> SelectionManagerKt.b(t1 as SelectionManager?, t2 as ContextMenuState?, t3 as ContextMenuScope?)
            10 -> SelectionManager_androidKt.h(t1 as SelectionManager?, t2 as Context?, t3 as TextContextMenuBuilderScope?)
            // Mode 11 receives two Throwables: one captured at construction as t2 and one arriving
            // as the argument.
            11 -> Recomposer.g(t1 as Recomposer?, t2 as kotlin.Throwable?, t3 as kotlin.Throwable?)
            // Modes 12 and 13 leave the argument uncast, so a value of any type reaches the target
            // unchecked.
            12 -> Recomposer.b(t1 as ControlledComposition?, t2 as MutableScatterSet<*>?, t3)
            13 -> Operations.a(t1 as Operations?, t2 as kotlin.String?, t3)
            14 -> SerializableSaverKt.a(t1 as KSerializer<*>?, t2 as SavedStateConfiguration?, t3 as Bundle?)
            // Mode 15 casts the argument to Int?, so it needs a boxed Int; a Long or any other
            // number type throws.
            15 -> `SnapshotStateList$Companion$CREATOR$1`.a(t1 as Parcel?, t2 as ClassLoader?, t3 as kotlin.Int?)
            16 -> FontFamilyResolverImpl.c(t1 as FontFamilyResolverImpl?, t2 as TypefaceRequest?, t3 as Function1<*, *>?)
            17 -> TypefaceRequestCache.a(t1 as TypefaceRequestCache?, t2 as TypefaceRequest?, t3 as TypefaceResult?)
            // Mode 18 takes two EditCommand values, one captured as t1 and one from the argument,
            // with the EditProcessor between them.
            18 -> EditProcessor.a(t1 as EditCommand?, t2 as EditProcessor?, t3 as EditCommand?)
            19 -> AndroidViewBindingKt.f(t1 as Fragment?, t2 as Function3<*, *, *, *>?, t3 as Context?)
            20 -> NavController.c(t1 as NavDestination?, t2 as NavController?, t3 as NavOptionsBuilder?)
            21 -> NavHostKt.r(t1 as State<*>?, t2 as ComposeNavigator?, t3 as DisposableEffectScope?)
            22 -> NavHostKt.x(t1 as NavHostController?, t2 as LifecycleOwner?, t3 as DisposableEffectScope?)
            // Mode 23 captures a Ref.ObjectRef, the language's mutable holder. Any write the
            // target makes to its element is seen by every other holder of the same ref.
            23 -> ParamsBackendService.e(t1 as Ref.ObjectRef<*>?, t2 as ParamsBackendService?, t3 as JSONObject?)
            24 -> IAMLifecycleService.d(t1 as InAppMessage?, t2 as InAppMessagePage?, t3 as IInAppLifecycleEventHandler?)
            25 -> SubscriptionManager.b(t1 as ISubscription?, t2 as ModelChangedArgs?, t3 as ISubscriptionChangedHandler?)
            26 -> TapToAddActivity.w(t1 as TapToAddActivity?, t2 as View?, t3 as DisposableEffectScope?)
            27 -> StripeCustomerAdapterModule.Companion.a(t1 as Context?, t2 as CoroutineContext?, t3 as CustomerEphemeralKey?)
            // Mode 28 and the final branch both expect a FinancialConnectionsSheetState argument.
            // The final branch catches every mode not listed above, not only 29, and casts its
            // second captured value to Int?.
            28 -> FinancialConnectionsSheetViewModel.k(t1 as FinancialConnectionsSessionManifest?, t2 as SynchronizeSessionResponse?, t3 as FinancialConnectionsSheetState?)
            else -> FinancialConnectionsSheetViewModel.e(t1 as FinancialConnectionsSheetActivityResult?, t2 as kotlin.Int?, t3 as FinancialConnectionsSheetState?)
        }
    }
}
