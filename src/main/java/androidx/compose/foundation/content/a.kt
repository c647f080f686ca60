/*
 * Packs many different one-argument callbacks into a single Function1: each instance holds one
 * captured object and an integer selector, both fixed at construction, and invoke picks the call
 * to make from the selector alone. Most branches cast the captured object and the incoming
 * argument to the types a static target expects, forward both, and return whatever the target
 * returns. Four branches instead read values from Wire message or builder objects through Java
 * reflection. Both fields are immutable, so an instance always takes the same branch, and no state
 * is shared between instances.
 */
package androidx.compose.foundation.content

import android.net.Uri

import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventHandlerKt
import androidx.navigationevent.compose.NavigationEventState
import androidx.navigationevent.compose.RememberNavigationEventDispatcherOwnerKt

import com.facebook.react.bridge.ReadableMap
import com.onesignal.common.JSONObjectExtensionsKt
import com.onesignal.core.internal.database.ICursor
import com.onesignal.debug.LogLevel
import com.onesignal.internal.OtelLifecycleManager
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.onesignal.notifications.internal.badges.impl.BadgeCountUpdater
import com.onesignal.notifications.internal.lifecycle.impl.NotificationLifecycleService
import com.onesignal.user.internal.UserManager
import com.onesignal.user.state.IUserStateObserver
import com.onesignal.user.state.UserState
import com.payu.base.models.ErrorResponse
import com.payubiz.payu_checkoutpro_flutter.PayuCheckoutproFlutterPlugin
import com.lorbelor.CollectBankAccountLauncherManager
import com.lorbelor.utils.MappersKt
import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.internal.FieldBinding
import com.stripe.android.StripePaymentController
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeNextActionHandler
import com.stripe.android.common.spms.CvcFormHelper
import com.stripe.android.common.spms.DefaultCvcFormHelper
import com.stripe.android.common.spms.DefaultSavedPaymentMethodLinkFormHelper
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddConfirmationInteractor
import com.stripe.android.link.ui.inline.InlineSignupViewState
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.AuthActivityStarterHost

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import org.json.JSONObject

// Shared one-argument lambda: `a` selects the lambda body, `b` is its captured value.
class a(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {

  /**
   * Both casts are evaluated before the target runs, so an argument of the wrong runtime type, or
   * a null cast to a non-null type, throws at the cast rather than inside the target.
   */
  override fun invoke(value: Any?): Any? =
    when (a) {
      0 ->
        ReceiveContentNode.c(b as ReceiveContentNode, value as DragAndDropEvent)
      1 ->
        ContextMenuGesturesKt.a(b as ContextMenuState, value as Offset)
      // Branches 2 and 3 cast the argument to a nullable boxed type, and branch 5 does not cast it
      // at all, so these three let a null argument through; every other branch throws on a null
      // argument at its cast.
      2 ->
        LazyStaggeredGridIntervalContent.f(b as StaggeredGridItemSpan, value as Int?)
      3 ->
        LazyStaggeredGridState.c(b as LazyStaggeredGridState, value as Float?)
      4 ->
        BasicTextContextMenuProviderKt.c(b as BasicTextContextMenuProvider, value as DisposableEffectScope)
      // The argument is passed uncast, so any value is accepted here and type checking is left to
      // the target.
      5 ->
        SnapshotStateObserver.c(b as SnapshotStateObserver, value)
      6 ->
        PlatformFontVariationSettings_androidKt.a(b as Density, value as FontVariation.Setting)
      7 ->
        SavedStateHandleSaverKt.e(b as Saver<*, *>, value as MutableState<*>)
      8 ->
        NavigationEventHandlerKt.b(b as NavigationEventState, value as NavigationEventTransitionState)
      9 ->
        RememberNavigationEventDispatcherOwnerKt.a(b as NavigationEventDispatcher, value as DisposableEffectScope)
      // Only the raw Map class is checked, because generic type arguments are erased at runtime;
      // the same holds for Saver<*, *> and MutableState<*> in branch 7.
      10 ->
        JSONObjectExtensionsKt.a(b as Map<*, *>, value as JSONObject)
      11 ->
        OtelLifecycleManager.a(b as LogLevel, value as LogLevel)
      // Ref.IntRef is a mutable holder shared with whoever built this instance, so anything the
      // target stores in it persists across calls.
      12 ->
        BadgeCountUpdater.a(b as Ref.IntRef, value as ICursor)
      13 ->
        NotificationLifecycleService.c(b as INotificationWillDisplayEvent, value as INotificationLifecycleListener)
      14 ->
        NotificationLifecycleService.b(b as INotificationReceivedEvent, value as INotificationServiceExtension)
      15 ->
        UserManager.a(b as UserState, value as IUserStateObserver)
      16 ->
        PayuCheckoutproFlutterPlugin.a(b as PayuCheckoutproFlutterPlugin, value as ErrorResponse)
      17 ->
        CollectBankAccountLauncherManager.l(b as CollectBankAccountLauncherManager, value as CollectBankAccountResult)
      18 ->
        MappersKt.a(b as ArrayList<*>, value as ReadableMap)
      // Looks up a public method named get taking one WireField on the builder's runtime class,
      // then calls it with the captured WireField; getMethod throws NoSuchMethodException if there
      // is no such method, and exceptions thrown by get arrive wrapped in
      // InvocationTargetException.
      19 ->
        (value as Message.Builder<*, *>).let { it.javaClass.getMethod("get", WireField::class.java).invoke(it, b as WireField) }
      // Reads the captured Field from the builder instance; primitive values come back boxed.
      20 ->
        (b as Field).get(value as Message.Builder<*, *>)
      // The captured Method is invoked with no arguments, so a method that declares parameters
      // makes invoke throw IllegalArgumentException.
      21 ->
        (b as Method).invoke(value as Message<*, *>)
      // Two reflective reads: the declared field messageField is looked up on FieldBinding, made
      // accessible and read from the captured binding to obtain a Field, and that Field is then
      // read from the message; the lookup is repeated on every call because nothing caches it.
      22 ->
        (FieldBinding::class.java.getDeclaredField("messageField").apply { isAccessible = true }.get(b as FieldBinding<*, *>) as Field).get(value as Message<*, *>)
      23 ->
        StripePaymentController.b(b as StripePaymentController, value as AuthActivityStarterHost)
      24 ->
        IntentConfirmationChallengeActivity.t(b as IntentConfirmationChallengeActivity, value as Uri)
      25 ->
        IntentConfirmationChallengeNextActionHandler.a(
          b as IntentConfirmationChallengeNextActionHandler,
          value as AuthActivityStarterHost,
        )
      26 ->
        DefaultCvcFormHelper.a(b as DefaultCvcFormHelper, value as FormFieldEntry)
      27 ->
        DefaultSavedPaymentMethodLinkFormHelper.a(b as DefaultSavedPaymentMethodLinkFormHelper, value as InlineSignupViewState)
      // Selectors 0 through 28 each have their own branch; every other value, negatives included,
      // falls through to the else branch below.
      28 ->
        DefaultTapToAddCardAddedInteractor.Factory.b(b as DefaultTapToAddCardAddedInteractor.Factory, value as PaymentSelection.Saved)
      else ->
        DefaultTapToAddConfirmationInteractor.a(b as DefaultTapToAddConfirmationInteractor, value as CvcFormHelper.State)
    }
}
