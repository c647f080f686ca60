/*
 * Adapts one captured object and a two-argument call into one of thirty fixed targets, chosen by
 * an integer kind set at construction. Each invoke casts the captured object and both arguments to
 * the types the chosen branch expects, forwards them, and returns the target's result. Branches 5
 * to 7 instead store the second argument into a builder passed as the first, and return
 * Unit.INSTANCE. Both fields are final, so one instance always routes to the same target. A kind
 * and captured object that do not belong together are accepted at construction and fail only when
 * invoke runs, with a ClassCastException.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.IntRect;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import com.facebook.react.bridge.WritableMap;
import com.lorbelor.addresssheet.AddressSheetView;
import com.squareup.wire.KotlinConstructorBuilder;
import com.squareup.wire.Message;
import com.squareup.wire.WireField;
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor;
import com.stripe.android.core.model.Country;
import com.stripe.android.core.model.CountryUtils;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.customersheet.util.CustomerSheetUtilsKt;
import com.stripe.android.financialconnections.exception.AccountLoadError;
import com.stripe.android.financialconnections.exception.AccountNoneEligibleForPaymentMethodError;
import com.stripe.android.financialconnections.exception.AccountNumberRetrievalError;
import com.stripe.android.financialconnections.exception.InstitutionPlannedDowntimeError;
import com.stripe.android.financialconnections.exception.InstitutionUnplannedDowntimeError;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorState;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;
import com.stripe.android.link.LinkController;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.inline.UserInput;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.Collator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so an instance can be passed wherever a two-argument Kotlin lambda
 * is taken; both parameters and the result are plain Object, and all type checking happens through
 * the casts in invoke.
 */
public final class CallbackDispatcher implements Function2 {
    /**
     * The type this value must have depends on kind: for example a MutableState for 0, a WireField
     * for 5, a reflective Method for 6, a Field for 7, a Collator for 10 and a ResolvableString
     * for the default branch.
     */
    public final Object $callback;
    /**
     * Selects the branch in invoke: values 0 to 28 have their own case, and every other value,
     * negative ones included, takes the default.
     */
    public final int kind;
    /**
     * Both values are stored unchecked, so a null callback is not rejected here; for kinds 6 and 7
     * it raises NullPointerException on the first invoke, when the method or field is
     * dereferenced.
     */
    public CallbackDispatcher(Object callback, int kind) {
        this.kind = kind;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // For example, a dispatcher built with kind 10 and a Collator, then invoked with two
        // Country values, passes the Collator first and the two countries after it to
        // CountryUtils.a, and returns whatever that call returns.
        switch (this.kind) {
            case 0:
                // The captured MutableState goes first, and the two IntRect arguments follow in
                // call order.
                return AndroidMenu_androidKt.b((MutableState) this.$callback, (IntRect) first, (IntRect) second);
            case 1:
                return SnapshotStateObserver.b((SnapshotStateObserver) this.$callback, (Set) first, (Snapshot) second);
            case 2:
                return AndroidParagraph.a((TextInclusionStrategy) this.$callback, (RectF) first, (RectF) second);
            case 3:
                return SavedStateHandleSaverKt.f((Saver) this.$callback, (SaverScope) first, (MutableState) second);
            case 4:
                return AddressSheetView.a((AddressSheetView) this.$callback, (WritableMap) first, (AddressDetails) second);
            // Here the first argument is the receiver and the captured WireField is the key: set
            // is called on the KotlinConstructorBuilder with the raw second argument.
            // Unit.INSTANCE is returned because Function2 must yield an object.
            case 5:
                ((KotlinConstructorBuilder) first).set((WireField) this.$callback, second);
                return Unit.INSTANCE;
            case 6:
                // Method.invoke declares checked reflective exceptions that cannot pass through
                // Function2.invoke, so they are wrapped. An InvocationTargetException from the
                // called method is also caught here, because it is a ReflectiveOperationException.
                // A first argument that is not a Message.Builder fails with ClassCastException
                // before the reflective call.
                try {
                    ((Method) this.$callback).invoke((Message.Builder) first, second);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return Unit.INSTANCE;
            case 7:
                // Field.set declares IllegalAccessException, which is wrapped the same way; an
                // IllegalArgumentException for a value of the wrong type is unchecked and
                // propagates without wrapping.
                try {
                    ((Field) this.$callback).set((Message.Builder) first, second);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return Unit.INSTANCE;
            // Branches of this shape pass the captured object first, then the Composer and the
            // Integer unchanged; a null second argument passes the cast as null.
            case 8:
                return IntentConfirmationChallengeActivity.v((IntentConfirmationChallengeActivity) this.$callback, (Composer) first, (Integer) second);
            case 9:
                return DefaultTapToAddCardAddedInteractor.Factory.a((DefaultTapToAddCardAddedInteractor.Factory) this.$callback, (PaymentMethod) first, (UserInput) second);
            case 10:
                return CountryUtils.a((Collator) this.$callback, (Country) first, (Country) second);
            case 11:
                // Three PaymentMethod values reach the target: the captured one first, then the
                // two arguments in call order.
                return CustomerSheetUtilsKt.b((PaymentMethod) this.$callback, (PaymentMethod) first, (PaymentMethod) second);
            case 12:
                return ErrorContentKt.l((AccountNumberRetrievalError) this.$callback, (Composer) first, (Integer) second);
            case 13:
                return ErrorContentKt.d((AccountLoadError) this.$callback, (Composer) first, (Integer) second);
            case 14:
                return ErrorContentKt.g((InstitutionPlannedDowntimeError) this.$callback, (Composer) first, (Integer) second);
            case 15:
                return ErrorContentKt.e((InstitutionUnplannedDowntimeError) this.$callback, (Composer) first, (Integer) second);
            case 16:
                return ErrorContentKt.i((AccountNoneEligibleForPaymentMethodError) this.$callback, (Composer) first, (Integer) second);
            case 17:
                return ConsentScreenKt.q((ConsentPreviewParameterProvider.ConsentPreviewState) this.$callback, (Composer) first, (Integer) second);
            case 18:
                return ErrorScreenKt.b((ErrorState) this.$callback, (Composer) first, (Integer) second);
            case 19:
                return LinkAccountPickerScreenKt.o((LinkAccountPickerState) this.$callback, (Composer) first, (Integer) second);
            case 20:
                return ManualEntryScreenKt.u((ManualEntryPreviewParameterProvider.PreviewState) this.$callback, (Composer) first, (Integer) second);
            case 21:
                return NetworkingLinkLoginWarmupScreenKt.i((NetworkingLinkLoginWarmupState) this.$callback, (Composer) first, (Integer) second);
            case 22:
                return NetworkingLinkVerificationScreenKt.j((NetworkingLinkVerificationState) this.$callback, (Composer) first, (Integer) second);
            case 23:
                return NetworkingSaveToLinkVerificationScreenKt.j((NetworkingSaveToLinkVerificationState) this.$callback, (Composer) first, (Integer) second);
            case 24:
                return FinancialConnectionsSheetNativeActivity.y((FinancialConnectionsSheetNativeActivity) this.$callback, (Composer) first, (Integer) second);
            case 25:
                return ComposableSingletons$LayoutKt.g((LazyListState) this.$callback, (Composer) first, (Integer) second);
            case 26:
                // In this range, this is one of the branches without a Composer: the captured
                // PaymentMethodType is paired with a LinkAccount and a
                // LinkControllerInteractor.State.
                return LinkControllerInteractor.h((LinkController.PaymentMethodType) this.$callback, (LinkAccount) first, (LinkControllerInteractor.State) second);
            case 27:
                return UpdateCardScreenKt.a((EditCardDetailsInteractor) this.$callback, (Composer) first, (Integer) second);
            case 28:
                return PaymentDetailsKt.c((ConsumerPaymentDetails.BankAccount) this.$callback, (Composer) first, (Integer) second);
            // Reached for kind 29 and for any value outside 0 to 28. An unexpected kind is
            // therefore not rejected but treated as this branch, and it fails with
            // ClassCastException if the captured object is not a ResolvableString.
            default:
                return WalletScreenKt.D((ResolvableString) this.$callback, (Composer) first, (Integer) second);
        }
    }
}
