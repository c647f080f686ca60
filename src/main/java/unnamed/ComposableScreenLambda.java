/*
 * Holds up to four captured values and an int, and when invoked with a Composer and an Integer
 * makes one of 22 calls into Compose or Stripe UI functions, chosen by kind: kinds 0 to 20 each
 * have a branch and every other value takes the default branch. Each constructor sets kind, either
 * fixed or passed in by the caller, and stores its arguments in the slots first to fourth. Each
 * branch casts those slots back in its own order, so a constructor and its branch must agree on
 * the layout. Nothing changes after construction, so one instance can be invoked any number of
 * times with the same stored values.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.common.taptoadd.ui.TapToAddConfirmationInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddConfirmationScreenKt;
import com.stripe.android.financialconnections.exception.AccountLoadError;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentKt;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentState;
import com.stripe.android.financialconnections.model.ConsentPane;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;
import com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

// Shared recomposition lambda; kind selects which composable is invoked again with the captured arguments.
public final class ComposableScreenLambda implements Function2 {
   /**
    * Branch selector for invoke. Only kinds 0, 1, 2 and 8 have a dedicated constructor; any other
    * kind, including any value outside 0 to 20, must be passed in through a generic constructor.
    */
   public final int kind;
   /**
    * The first to fourth slots have no fixed type; the branch for kind decides what each holds,
    * and a value of the wrong type surfaces only as a ClassCastException when invoke runs.
    */
   public final Object first;
   public final Object second;
   /**
    * Forwarded as is on every invoke. It sits right after the four captured values in every call
    * except kind 0's, where it is the third argument.
    */
   public final int changed;
   public final Object third;
   public final Object fourth;

   /**
    * Fixed to kind 8. Text goes to first, callback to second, label to third and listener to
    * fourth, which are the slots case 8 reads back before passing listener first to
    * ModalBottomSheetContentKt.b.
    */
   public ComposableScreenLambda(Function1 listener, TextResource text, Function0 callback, String label, int changed) {
      kind = 8;
      this.fourth = listener;
      this.first = text;
      second = callback;
      this.third = label;
      this.changed = changed;
   }

   /**
    * Every branch casts the first argument to Composer and unboxes the second as an Integer, so a
    * null second argument throws NullPointerException before any call is made. The result is
    * whatever the chosen call returns.
    */
   @Override
   public final Object invoke(Object composerValue, Object forceValue) {
      switch (kind) {
         // Built only by the MutableTransitionState constructor, whose parameter order already
         // matches this call.
         case 0:
            {
               MutableTransitionState transitionState = (MutableTransitionState) this.first;
               MutableState state = (MutableState) second;
               Modifier modifier = (Modifier) this.third;
               Function1 listener = (Function1) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return AndroidMenu_androidKt.c(transitionState, state, changed, modifier, listener, composer, force);
            }
         // The Modifier is stored in third but passed first, so the read order here deliberately
         // differs from the slot order.
         case 1:
            {
               Modifier modifier = (Modifier) this.third;
               ProvidableCompositionLocal compositionLocal = (ProvidableCompositionLocal) this.first;
               Function5 menuContent = (Function5) second;
               Function2 content = (Function2) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return BasicTextContextMenuProviderKt.a(modifier, compositionLocal, menuContent, content, changed, composer, force);
            }
         // Only content is stored in first; the modifier comes from third and the Function4 body
         // from second, matching the kind 2 constructor.
         case 2:
            {
               Modifier modifier = (Modifier) this.third;
               Function2 content = (Function2) this.first;
               Function1 listener = (Function1) this.fourth;
               Function4 body = (Function4) second;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return BackdropScaffoldKt.u(modifier, content, listener, body, changed, composer, force);
            }
         // The only branch that passes second, third and fourth on uncast, so those slots can hold
         // anything; only first must be a ComposableLambdaImpl.
         case 3:
            {
               ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.first;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return ComposableLambdaImpl.j(lambda, second, this.third, this.fourth, changed, composer, force);
            }
         // Third and fourth are both Function0, so storing them in swapped order would swap the
         // two callbacks without any cast error.
         case 4:
            {
               ColumnScope columnScope = (ColumnScope) this.first;
               TapToAddConfirmationInteractor.State state = (TapToAddConfirmationInteractor.State) second;
               Function0 callback = (Function0) this.third;
               Function0 otherCallback = (Function0) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return TapToAddConfirmationScreenKt.b(columnScope, state, callback, otherCallback, changed, composer, force);
            }
         case 5:
            {
               // A Throwable in first and two Function0 callbacks ahead of the Function1 in
               // fourth.
               Throwable error = (Throwable) this.first;
               Function0 callback = (Function0) second;
               Function0 otherCallback = (Function0) this.third;
               Function1 listener = (Function1) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return AttachPaymentScreenKt.a(error, callback, otherCallback, listener, changed, composer, force);
            }
         // Three Function0 slots in a row, so their order is kept only by the caller and never
         // checked by a cast.
         case 6:
            {
               AccountLoadError error = (AccountLoadError) this.first;
               Function0 callback = (Function0) second;
               Function0 otherCallback = (Function0) this.third;
               Function0 thirdCallback = (Function0) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return ErrorContentKt.f(error, callback, otherCallback, thirdCallback, changed, composer, force);
            }
         case 7:
            {
               // The listener is read from fourth but passed second, ahead of the two callbacks
               // from second and third.
               FinancialConnectionsGenericInfoScreen screen = (FinancialConnectionsGenericInfoScreen) this.first;
               Function1 listener = (Function1) this.fourth;
               Function0 callback = (Function0) second;
               Function0 otherCallback = (Function0) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return ModalBottomSheetContentKt.a(screen, listener, callback, otherCallback, changed, composer, force);
            }
         case 8:
            {
               Function1 listener = (Function1) this.fourth;
               TextResource text = (TextResource) this.first;
               Function0 callback = (Function0) second;
               String label = (String) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return ModalBottomSheetContentKt.b(listener, text, callback, label, changed, composer, force);
            }
         case 9:
            {
               // Third and fourth are both Function1, and fourth is passed before third; a caller
               // that swaps them gets swapped listeners with no error.
               ConsentState state = (ConsentState) this.first;
               Function0 callback = (Function0) second;
               Function1 listener = (Function1) this.fourth;
               Function1 otherListener = (Function1) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return ConsentScreenKt.a(state, callback, listener, otherListener, changed, composer, force);
            }
         // Cases 10, 11 and 13 share one shape: the Function1 from fourth is passed before the
         // Function0 from third.
         case 10:
            {
               Async async = (Async) this.first;
               ConsentPane pane = (ConsentPane) second;
               Function1 listener = (Function1) this.fourth;
               Function0 callback = (Function0) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return ConsentScreenKt.g(async, pane, listener, callback, changed, composer, force);
            }
         case 11:
            {
               ConsentState.Payload payload = (ConsentState.Payload) this.first;
               Async async = (Async) second;
               Function1 listener = (Function1) this.fourth;
               Function0 callback = (Function0) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return ConsentScreenKt.l(payload, async, listener, callback, changed, composer, force);
            }
         case 12:
            {
               GenericScreenState state = (GenericScreenState) this.first;
               Function0 callback = (Function0) second;
               Function0 otherCallback = (Function0) this.third;
               Function1 listener = (Function1) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return GenericScreenKt.g(state, callback, otherCallback, listener, changed, composer, force);
            }
         case 13:
            {
               Async async = (Async) this.first;
               NetworkingSaveToLinkVerificationState.Payload payload = (NetworkingSaveToLinkVerificationState.Payload) second;
               Function1 listener = (Function1) this.fourth;
               Function0 callback = (Function0) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return NetworkingSaveToLinkVerificationScreenKt.n(async, payload, listener, callback, changed, composer, force);
            }
         case 14:
            {
               // Same slot layout and swap risk as case 9, with both listeners in Function1 slots.
               IDConsentContentState state = (IDConsentContentState) this.first;
               Function0 callback = (Function0) second;
               Function1 listener = (Function1) this.fourth;
               Function1 otherListener = (Function1) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return IDConsentContentKt.b(state, callback, listener, otherListener, changed, composer, force);
            }
         case 15:
            {
               LinkAccount account = (LinkAccount) this.first;
               Function0 callback = (Function0) second;
               Function0 otherCallback = (Function0) this.third;
               Function1 listener = (Function1) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return LinkContentKt.b(account, callback, otherCallback, listener, changed, composer, force);
            }
         // The three string slots are interchangeable to the casts, so their order must match the
         // call's parameter order exactly.
         case 16:
            {
               StripeImageLoader imageLoader = (StripeImageLoader) this.first;
               String text = (String) second;
               String otherText = (String) this.third;
               String thirdText = (String) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return OAuthConsentScreenKt.v(imageLoader, text, otherText, thirdText, changed, composer, force);
            }
         case 17:
            {
               PaymentMethodState state = (PaymentMethodState) this.first;
               Function1 listener = (Function1) this.fourth;
               Function0 callback = (Function0) second;
               Function0 otherCallback = (Function0) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return PaymentMethodScreenKt.a(state, listener, callback, otherCallback, changed, composer, force);
            }
         case 18:
            {
               EditCardDetailsInteractor interactor = (EditCardDetailsInteractor) this.first;
               UpdateCardScreenState state = (UpdateCardScreenState) second;
               Function0 callback = (Function0) this.third;
               Function0 otherCallback = (Function0) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return UpdateCardScreenKt.d(interactor, state, callback, otherCallback, changed, composer, force);
            }
         case 19:
            {
               WalletUiState state = (WalletUiState) this.first;
               Function0 callback = (Function0) second;
               Function0 otherCallback = (Function0) this.third;
               Function0 thirdCallback = (Function0) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return WalletScreenKt.q(state, callback, otherCallback, thirdCallback, changed, composer, force);
            }
         // Second and fourth both hold a Function1, and fourth is passed first.
         case 20:
            {
               WalletViewModel viewModel = (WalletViewModel) this.first;
               Function1 listener = (Function1) this.fourth;
               Function1 otherListener = (Function1) second;
               Function0 callback = (Function0) this.third;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return WalletScreenKt.l(viewModel, listener, otherListener, callback, changed, composer, force);
            }
         // Reached for kind 21 and for any kind outside 0 to 20, so a mistyped kind ends up here
         // and usually fails on the first cast.
         default:
            {
               DisplayableSavedPaymentMethod paymentMethod = (DisplayableSavedPaymentMethod) this.first;
               String text = (String) second;
               Function0 callback = (Function0) this.third;
               Function0 otherCallback = (Function0) this.fourth;
               Composer composer = (Composer) composerValue;
               int force = (Integer) forceValue;
               return RemovePaymentMethodDialogUIKt.a(paymentMethod, text, callback, otherCallback, changed, composer, force);
            }
      }
   }

   /**
    * Fixed to kind 1. The modifier goes to third and the composition local to first, matching case
    * 1's reads.
    */
   public ComposableScreenLambda(Modifier modifier, ProvidableCompositionLocal compositionLocal, Function5 menuContent, Function2 content, int changed) {
      kind = 1;
      this.third = modifier;
      this.first = compositionLocal;
      second = menuContent;
      this.fourth = content;
      this.changed = changed;
   }

   /**
    * Fixed to kind 2. Content goes to first, body to second, modifier to third and listener to
    * fourth.
    */
   public ComposableScreenLambda(Modifier modifier, Function2 content, Function1 listener, Function4 body, int changed) {
      kind = 2;
      this.third = modifier;
      this.first = content;
      this.fourth = listener;
      second = body;
      this.changed = changed;
   }

   /**
    * Stores values in parameter order, so the caller must already supply them in the slot order
    * that the branch for the given kind casts. Any kind without a fixed constructor is built here
    * or through the next two forms.
    */
   public ComposableScreenLambda(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int changed, int kind) {
      this.kind = kind;
      first = firstValue;
      second = secondValue;
      third = thirdValue;
      fourth = fourthValue;
      this.changed = changed;
   }

   /**
    * Puts the Function1 in fourth and the other function in third. This fits branches such as 9
    * and 14, where third is also a Function1, or 5 and 12, where third is a Function0.
    */
   public ComposableScreenLambda(Object firstValue, Object secondValue, Function1 listener, Function function, int changed, int kind) {
      this.kind = kind;
      first = firstValue;
      second = secondValue;
      fourth = listener;
      third = function;
      this.changed = changed;
   }

   /**
    * Puts the listener in fourth, the Function in second and the Function0 in third. This is the
    * layout read by branches such as 7 and 17, where second is a Function0, and 20, where it is a
    * Function1.
    */
   public ComposableScreenLambda(Object firstValue, Function1 listener, Function function, Function0 callback, int changed, int kind) {
      this.kind = kind;
      first = firstValue;
      fourth = listener;
      second = function;
      third = callback;
      this.changed = changed;
   }

   /**
    * Fixed to kind 0. Changed sits third among the parameters, just as case 0 passes it third.
    */
   public ComposableScreenLambda(MutableTransitionState transitionState, MutableState state, int changed, Modifier modifier, Function1 listener) {
      kind = 0;
      this.first = transitionState;
      second = state;
      this.changed = changed;
      this.third = modifier;
      this.fourth = listener;
   }
}
