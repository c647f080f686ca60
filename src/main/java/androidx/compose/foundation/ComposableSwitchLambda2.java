/*
 * Stores up to three captured arguments and a changed-flags int. When invoked with a Composer and
 * an Integer, it forwards them to one of 29 composable functions chosen by kind: 28 numbered cases
 * plus the default branch. The constructor fixes kind and the fields for the object's lifetime.
 * invoke casts each field to the type the selected target expects and returns whatever that target
 * returns. Two constructors hard-code kinds 21 and 22, while the other two take kind from the
 * caller, so the caller must pair each kind with fields of matching types.
 */
package androidx.compose.foundation;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddDelayScreenKt;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;
import com.stripe.android.uicore.navigation.KeyboardController;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.CoroutineScope;

import unnamed.FinancialConnectionsGenericInfoScreen;

// Shared restart lambda: kind selects which composable is called again with the captured arguments.
public final class ComposableSwitchLambda2 implements Function2 {
    /**
     * Selects the invoke branch. Values 0 to 27 each have their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Held as Object because their real types depend on kind. invoke casts them, so a non-null
     * field whose type doesn't match the chosen target makes invoke throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed unchanged as the int argument to whichever target invoke selects; invoke never alters
     * it.
     */
    public final int changed;

    /**
     * Fixes kind to 21. The parameters come second before first, the same order in which case 21
     * hands them to LinkContentKt.h, String ahead of the update flow.
     */
    public ComposableSwitchLambda2(String second, LinkScreen.UpdateCard.BillingDetailsUpdateFlow first, Function1 third, int changed) {
        this.kind = 21;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * composerObject must be a Composer and flagsObject an Integer, or the casts throw. Exactly
     * one target runs per call, and its return value is passed back as is.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0:
                // Most cases pass the fields in declared order: first, second, third, then
                // changed, the Composer and the flags. Cases 12, 21, 22, 26 and the default branch
                // reorder the fields to match the constructors that build them.
                return CanvasKt.a((Modifier) this.first, (String) this.second, (Function1) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 1:
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession) this.first, (TextContextMenuDataProvider) this.second, (Function0) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 2:
                return BasicTextContextMenuProviderKt.f((ProvidableCompositionLocal) this.first, (Function5) this.second, (Function2) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 3:
                return AndroidSelectionHandles_androidKt.c((OffsetProvider) this.first, (Alignment) this.second, (Function2) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 4:
                return AlertDialogKt.e((ColumnScope) this.first, (Function2) this.second, (Function2) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 5:
                return BackdropScaffoldKt.a((BackdropValue) this.first, (Function2) this.second, (Function2) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 6:
                // Cases 6 and 7 pass some fields without a cast, so for these kinds those fields
                // may hold any type.
                return ComposableLambdaImpl.l((ComposableLambdaImpl) this.first, this.second, this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 7:
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) this.first, this.second, (Function2) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 8:
                return LifecycleEffectKt.a((LifecycleOwner) this.first, (LifecycleResumePauseEffectScope) this.second, (Function1) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 9:
                return LifecycleEffectKt.f((LifecycleOwner) this.first, (LifecycleStartStopEffectScope) this.second, (Function1) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 10:
                return NavBackStackEntryProviderKt.c((NavBackStackEntry) this.first, (SaveableStateHolder) this.second, (Function2) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 11:
                return TapToAddCardAddedScreenKt.a((ColumnScope) this.first, (TapToAddCardAddedInteractor.State) this.second, (Function0) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 12:
                // Reads third before second. With the (first, third, second, changed, kind)
                // constructor, a caller passing (scope, brand, text, c, 12) stores brand in third
                // and text in second, so they arrive here as CardBrand then String.
                return TapToAddDelayScreenKt.a((ColumnScope) this.first, (CardBrand) this.third, (String) this.second, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 13:
                return AccountUpdateRequiredModalKt.b((NoticeSheetState.NoticeSheetContent.UpdateRequired) this.first, (Function0) this.second, (Function0) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 14:
                return GenericScreenKt.h((Function0) this.first, (FinancialConnectionsButton.Type) this.second, (FinancialConnectionsGenericInfoScreen.Footer.GenericInfoAction) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 15:
                return NetworkingLinkLoginWarmupScreenKt.d((NetworkingLinkLoginWarmupState) this.first, (Function0) this.second, (Function0) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 16:
                return NetworkingLinkVerificationScreenKt.h((Async) this.first, (NetworkingLinkVerificationState.Payload) this.second, (Function1) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 17:
                return NetworkingSaveToLinkVerificationScreenKt.a((NetworkingSaveToLinkVerificationState) this.first, (Function0) this.second, (Function1) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 18:
                return SuccessContentKt.w((Async) this.first, (Async) this.second, (Function0) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 19:
                // Kinds 19 and 20 share the first two field types and differ only in third: an
                // OnBackPressedDispatcher for 19 and a Function0 for 20. A non-null third built
                // for one kind fails the cast under the other.
                return TopAppBarKt.m((CoroutineScope) this.first, (KeyboardController) this.second, (OnBackPressedDispatcher) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 20:
                return TopAppBarKt.p((CoroutineScope) this.first, (KeyboardController) this.second, (Function0) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 21:
                // Reached by the kind-21 constructor, whose field assignments line up with this
                // argument order.
                return LinkContentKt.h((String) this.second, (LinkScreen.UpdateCard.BillingDetailsUpdateFlow) this.first, (Function1) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 22:
                // All three fields are Function1, so no cast catches callbacks stored in the wrong
                // fields. Only this order (third, first, second) and the kind-22 constructor's
                // matching order keep them in place.
                return LinkContentKt.j((Function1) this.third, (Function1) this.first, (Function1) this.second, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 23:
                return SignUpScreenKt.x((PhoneNumberController) this.first, (TextFieldController) this.second, (SignUpScreenState) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 24:
                // Kinds 24 and 25 store the activity itself in first, so this object keeps a
                // reference to it for as long as the object is reachable.
                return ManageActivity.E((ManageActivity) this.first, (ManageNavigator) this.second, (ManageNavigator.Screen) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 25:
                return AddressElementActivity.u((AddressElementActivity) this.first, (StripeBottomSheetState) this.second, (NavHostController) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 26:
                // Fits the (first, third, second) constructor, which stores the String in second
                // and the navigator in third.
                return AutocompleteScreenKt.k((Provider) this.first, (AddressElementNavigator) this.third, (String) this.second, this.changed, (Composer) composerObject, (Integer) flagsObject);
            case 27:
                return USBankAccountEmittersKt.a((USBankAccountFormViewModel) this.first, (USBankAccountFormArguments) this.second, (Function0) this.third, this.changed, (Composer) composerObject, (Integer) flagsObject);
            default:
                {
                    // Catches kind 28 and any value outside 0 to 27. It expects Function0 in first
                    // and third and a String in second, the shape the (first, third, second,
                    // changed, kind) constructor produces.
                    Function0 firstFunction = (Function0) this.first;
                    Function0 thirdFunction = (Function0) this.third;
                    String text = (String) this.second;
                    return USBankAccountFormKt.g(text, firstFunction, thirdFunction, this.changed, (Composer) composerObject, (Integer) flagsObject);
                }
        }
    }

    /**
     * Takes kind from the caller and types second as String. Any kind whose target casts second to
     * a non-String type throws at invoke unless second is null.
     */
    public ComposableSwitchLambda2(Object first, Object third, String second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * The most general form: kind and all three fields come from the caller without any check.
     * Correct behaviour depends on the caller matching the field types to that kind's target.
     */
    public ComposableSwitchLambda2(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind to 22. The parameters arrive third, first, second, the same order case 22 passes
     * them on.
     */
    public ComposableSwitchLambda2(Function1 third, Function1 first, Function1 second, int changed) {
        this.kind = 22;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
