/*
 * Packs many different three-argument callbacks into one Function3 class. Each instance holds one
 * captured object and an index, and invoke uses the index to pick which static helper or action to
 * run with the captured object plus the three call arguments. Most branches forward a scope, a
 * Composer and an Integer to a screen helper. A few act on the captured object directly: calling a
 * Function1, returning an unlock callback for a mutex, or releasing a semaphore. Both fields are
 * final, so the same instance always takes the same branch.
 */
package androidx.navigation.serialization;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.navigation.NavType;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.model.ConsentPane;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt;
import com.stripe.android.uicore.text.EmbeddableImage;
import com.stripe.android.uicore.text.HtmlKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

import unnamed.FinancialConnectionsGenericInfoScreen;

/**
 * No state exists beyond the two final fields, so one instance can be invoked many times; each
 * call casts captured and the arguments again for the chosen branch.
 */
public final class SwitchingFunction3 implements Function3 {
   /**
    * Selects the branch in invoke; 0 to 23 name specific branches, and every other value,
    * negatives included, falls to the default release branch.
    */
   public final int switchIndex;
   /**
    * Passed as the first parameter to each target; its runtime type must match the cast in the
    * branch chosen by switchIndex, or invoke throws ClassCastException.
    */
   public final Object captured;

   /**
    * The captured object comes first and the index second, the reverse of the field order; callers
    * must pass them in this order.
    */
   public SwitchingFunction3(Object captured, int switchIndex) {
      this.switchIndex = switchIndex;
      this.captured = captured;
   }

   /**
    * Returns whatever the selected target returns. The arguments are untyped, so a wrong type for
    * the chosen index shows up as a ClassCastException here rather than at construction.
    */
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.switchIndex) {
      // Index 0 is the only branch taking an Integer, a String and a NavType, with a RouteBuilder
      // as the captured object.
      case 0:
         return RouteSerializerKt.d((RouteBuilder)this.captured, (Integer)first, (String)second, (NavType)third);
      // Indices 1 to 15 and 18 to 21 share one shape: the captured value, then a scope or value, a
      // Composer and an Integer, all forwarded unchanged to a static screen helper whose result is
      // returned as is.
      case 1:
         return ConsentScreenKt.r((ConsentPane)this.captured, (RowScope)first, (Composer)second, (Integer)third);
      case 2:
         return ConsentScreenKt.b((ConsentState.Payload)this.captured, (LazyItemScope)first, (Composer)second, (Integer)third);
      case 3:
         return GenericScreenKt.j((FinancialConnectionsGenericInfoScreen.Footer.GenericInfoAction)this.captured, (RowScope)first, (Composer)second, (Integer)third);
      case 4:
         return LinkAccountPickerScreenKt.j((LinkAccountPickerState.Payload)this.captured, (LazyItemScope)first, (Composer)second, (Integer)third);
      case 5:
         return LinkAccountPickerScreenKt.u((TextResource)this.captured, (RowScope)first, (Composer)second, (Integer)third);
      case 6:
         return NetworkingLinkLoginWarmupScreenKt.p((NetworkingLinkLoginWarmupState)this.captured, (LazyItemScope)first, (Composer)second, (Integer)third);
      case 7:
         return NetworkingLinkVerificationScreenKt.b((NetworkingLinkVerificationState.Payload)this.captured, (LazyItemScope)first, (Composer)second, (Integer)third);
      case 8:
         return NetworkingSaveToLinkVerificationScreenKt.m((NetworkingSaveToLinkVerificationState.Payload)this.captured, (LazyItemScope)first, (Composer)second, (Integer)third);
      case 9:
         return SuccessContentKt.o((MutableFloatState)this.captured, (Boolean)first, (Composer)second, (Integer)third);
      case 10:
         return ComposableSingletons$LayoutKt.b((LazyListState)this.captured, (PaddingValues)first, (Composer)second, (Integer)third);
      case 11:
         return PaymentMethodScreenKt.c((PaymentMethodState)this.captured, (AnimatedVisibilityScope)first, (Composer)second, (Integer)third);
      case 12:
         return WalletScreenKt.I((Function0)this.captured, (ColumnScope)first, (Composer)second, (Integer)third);
      case 13:
         return WalletScreenKt.u((WalletUiState)this.captured, (AnimatedVisibilityScope)first, (Composer)second, (Integer)third);
      case 14:
         return WalletScreenKt.s((Context)this.captured, (RowScope)first, (Composer)second, (Integer)third);
      case 15:
         return WalletScreenKt.r((ResolvableString)this.captured, (AnimatedVisibilityScope)first, (Composer)second, (Integer)third);
      // Indices 16 and 17 take no Composer; the captured object is a view model or interactor
      // instance, passed with three plain values to a static method on its own class.
      case 16:
         return USBankAccountFormViewModel.j((USBankAccountFormViewModel)this.captured, (BankFormScreenState)first, (PaymentMethod.BillingDetails)second, (Boolean)third);
      case 17:
         return DefaultVerticalModeFormInteractor.a((DefaultVerticalModeFormInteractor)this.captured, (Boolean)first, (PaymentMethodIncentive)second, (Boolean)third);
      case 18:
         return PaymentMethodEmbeddedLayoutUIKt.x((PaymentSheet.Appearance.Embedded)this.captured, (RowScope)first, (Composer)second, (Integer)third);
      case 19:
         return PaymentMethodRowButtonKt.p((PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure)this.captured, (RowScope)first, (Composer)second, (Integer)third);
      case 20:
         return SavedPaymentMethodRowButtonKt.a((DisplayableSavedPaymentMethod)this.captured, (RowScope)first, (Composer)second, (Integer)third);
      case 21:
         return HtmlKt.k((EmbeddableImage.Bitmap)this.captured, (String)first, (Composer)second, (Integer)third);
      // The first argument is cast to Throwable and given to the captured Function1; the second
      // and third are ignored, and Unit is returned whatever the callback returns.
      case 22:
         ((Function1)this.captured).invoke((Throwable)first);
         return Unit.INSTANCE;
      case 23:
         MutexImpl mutex = (MutexImpl)this.captured;
         // This branch acts later, not now: it returns a new callback that ignores its own three
         // arguments and unlocks the captured mutex. The owner it passes is the second argument of
         // this outer call, fixed when this branch runs.
         return (Function3) (cause, value, context) -> {
            mutex.unlock(second);
            return Unit.INSTANCE;
         };
      // Reached for any index outside 0 to 23; all three arguments are ignored, and the captured
      // semaphore-and-mutex gets one release before Unit is returned.
      default:
         ((SemaphoreAndMutexImpl)this.captured).release();
         return Unit.INSTANCE;
      }
   }
}
