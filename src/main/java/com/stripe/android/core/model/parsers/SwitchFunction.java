/*
 * Adapts Kotlin's one-argument function interface to thirty two-argument call targets, so one
 * class can serve as many different callbacks. Each instance captures one object and a case index
 * when it is built. invoke then switches on that index, casts the captured object and the incoming
 * argument to the target's parameter types, and returns whatever the target returns. Both fields
 * are final and there is no other state, so an instance's target never changes after construction.
 */
package com.stripe.android.core.model.parsers;

import android.content.Context;
import android.net.Uri;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.navigation.PopUpToBuilder;

import com.stripe.android.common.spms.SavedPaymentMethodLinkFormHelper;
import com.stripe.android.core.networking.AnalyticsRequestV2Storage;
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker;
import com.stripe.android.financialconnections.FinancialConnectionsSheetState;
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult;
import com.stripe.android.financialconnections.model.FinancialConnectionsSession;
import com.stripe.android.link.LinkActivity;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory;
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler;
import com.stripe.android.payments.core.injection.NextActionHandlerModule;
import com.stripe.android.paymentsheet.forms.FormFieldValues;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.verticalmode.DefaultSavedPaymentMethodConfirmInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt;
import com.stripe.android.ui.core.cardscan.CardScanResult;
import com.stripe.android.ui.core.elements.BlikElement;
import com.stripe.android.ui.core.elements.BsbElement;
import com.stripe.android.ui.core.elements.CardDetailsController;
import com.stripe.android.ui.core.elements.CardDetailsSectionController;
import com.stripe.android.ui.core.elements.CardDetailsSectionElementUIKt;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.android.ui.core.elements.SaveForFutureUseElement;
import com.stripe.android.uicore.forms.FormFieldEntry;
import com.stripe.android.uicore.navigation.NavigationEffectsKt;
import com.stripe.android.uicore.navigation.PopUpToBehavior;
import com.stripe.android.view.AuthActivityStarterHost;
import com.stripe.android.view.BecsDebitBanks;
import com.stripe.android.view.BecsDebitWidget;

import dagger.Lazy;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// Shared lambda class: the case index selects which bound function to call with the captured argument.
public final class SwitchFunction implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 through 28 each map to one listed case, and any other
     * int, negative or above 28, falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * The first argument passed to every target. Its runtime type must match the cast in the
     * chosen case; nothing is checked at construction, so a mismatch throws ClassCastException
     * only when invoke runs.
     */
    public final Object boundArg;

    /**
     * Parameters come as object then index, the reverse of the field order. Swapping them at a
     * call site does not compile, because an Object cannot be passed where the int is expected.
     */
    public SwitchFunction(Object obj, int i) {
        this.caseIndex = i;
        this.boundArg = obj;
    }

    /**
     * The incoming obj becomes the target's second argument, and the target's result is returned
     * as an Object without any inspection.
     */
    @Override
    public final Object invoke(Object obj) {
        // Both casts run while the call's arguments are evaluated, so a wrong type for either
        // value throws before the target method starts.
        switch (this.caseIndex) {
            case 0:
                // Example: new SwitchFunction(json, 0).invoke("error") calls
                // StripeErrorJsonParser.a(json, "error"). A non-String obj would throw at the
                // cast.
                return StripeErrorJsonParser.a((JSONObject) this.boundArg, (String) obj);
            case 1:
                return ((SendAnalyticsRequestV2Worker.Companion) null).a((AnalyticsRequestV2Storage) this.boundArg, (Context) obj);
            case 2:
                // Cases 2 and 3 both take a FinancialConnectionsSheetState as obj. They differ
                // only in the captured value, which is a failed activity result here and a Uri in
                // case 3.
                return FinancialConnectionsSheetViewModel.b((FinancialConnectionsSheetActivityResult.Failed) this.boundArg, (FinancialConnectionsSheetState) obj);
            case 3:
                return FinancialConnectionsSheetViewModel.a((Uri) this.boundArg, (FinancialConnectionsSheetState) obj);
            case 4:
                return NetworkingLinkLoginWarmupScreenKt.g((NetworkingLinkLoginWarmupState) this.boundArg, (LazyListScope) obj);
            case 5:
                return LinkActivity.o((LinkActivity) this.boundArg, (OnBackPressedCallback) obj);
            case 6:
                return LinkActivity.n((LinkActivityViewModel) this.boundArg, (ModalBottomSheetValue) obj);
            case 7:
                return LinkControllerInteractor.a((LinkActivityResult.Completed) this.boundArg, (LinkControllerInteractor.State) obj);
            case 8:
                return DefaultEmbeddedContentHelper.h((DefaultEmbeddedContentHelper) this.boundArg, (PaymentSelection) obj);
            case 9:
                return EmbeddedFormInteractorFactory.c((EmbeddedFormInteractorFactory) this.boundArg, (PaymentSelection) obj);
            case 10:
                return CollectBankAccountViewModel.a((FinancialConnectionsSession) this.boundArg, (StripeIntent) obj);
            case 11:
                return Stripe3DS2NextActionHandler.a((Stripe3DS2NextActionHandler) this.boundArg, (AuthActivityStarterHost) obj);
            case 12:
                return ((NextActionHandlerModule.Companion) null).a((Lazy) this.boundArg, (AuthActivityStarterHost) obj);
            case 13:
                return PaymentSheetScreen.CvcRecollection.c((PaymentSheetScreen.CvcRecollection) this.boundArg, (CvcCompletionState) obj);
            case 14:
                return PaymentSheetScreen.ManageSavedPaymentMethods.a((PaymentSheetScreen.ManageSavedPaymentMethods) this.boundArg, (ManageScreenInteractor.State) obj);
            case 15:
                return PaymentSheetScreen.SelectSavedPaymentMethods.c((PaymentSheetScreen.SelectSavedPaymentMethods) this.boundArg, (SelectSavedPaymentMethodsInteractor.State) obj);
            case 16:
                // The List cast does not check element types, so no element is verified at this
                // point.
                return USBankAccountFormViewModel.c((USBankAccountFormViewModel) this.boundArg, (List) obj);
            case 17:
                return BacsMandateConfirmationActivity.x((BacsMandateConfirmationActivity) this.boundArg, (OnBackPressedCallback) obj);
            case 18:
                return DefaultSavedPaymentMethodConfirmInteractor.a((DefaultSavedPaymentMethodConfirmInteractor) this.boundArg, (SavedPaymentMethodLinkFormHelper.State) obj);
            case 19:
                return VerticalModeFormUIKt.c((VerticalModeFormInteractor) this.boundArg, (FormFieldValues) obj);
            case 20:
                return BlikElement.b((BlikElement) this.boundArg, (FormFieldEntry) obj);
            case 21:
                // A null obj passes the String cast, because Java allows null to be cast to any
                // reference type. Handling a null is left to the target.
                return BsbElement.b((BsbElement) this.boundArg, (String) obj);
            case 22:
                return CardDetailsController.b((CardDetailsController) this.boundArg, (CardScanResult) obj);
            case 23:
                return CardDetailsSectionElementUIKt.b((CardDetailsSectionController) this.boundArg, (CardScanResult) obj);
            case 24:
                return DefaultCardNumberController.i((DefaultCardNumberController) this.boundArg, (String) obj);
            case 25:
                return SaveForFutureUseElement.a((SaveForFutureUseElement) this.boundArg, (FormFieldEntry) obj);
            case 26:
                // Cases 26 and 27 need the exact PopUpToBehavior subtypes Current and Route, while
                // case 28 accepts any PopUpToBehavior. The index must therefore agree with the
                // captured value's subtype.
                return NavigationEffectsKt.c((PopUpToBehavior.Current) this.boundArg, (PopUpToBuilder) obj);
            case 27:
                return NavigationEffectsKt.b((PopUpToBehavior.Route) this.boundArg, (PopUpToBuilder) obj);
            case 28:
                return NavigationEffectsKt.e((PopUpToBehavior) this.boundArg, (PopUpToBuilder) obj);
            // Catches every index not listed above. For example, 29 and -1 both reach
            // BecsDebitWidget.b, and in that case the captured value must be a BecsDebitWidget.
            default:
                return BecsDebitWidget.b((BecsDebitWidget) this.boundArg, (BecsDebitBanks.Bank) obj);
        }
    }
}
