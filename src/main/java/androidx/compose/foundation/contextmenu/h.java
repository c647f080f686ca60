/*
 * Captures two values and, when invoked with three arguments, forwards them together with those
 * arguments to one of sixteen targets chosen by the int a. Fifteen branches pass b and c straight
 * to a call, with c ahead of b in cases 1, 5, 6 and 11, and cast the three call arguments to the
 * types that call expects. The default branch instead treats b as an undelivered-element handler
 * and c as the element. Both constructors fill the same two fields and differ only in parameter
 * order and the static type of b.
 */
package androidx.compose.foundation.contextmenu;

import android.text.Spannable;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkButtonState;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.addresselement.AddressFormController;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/**
 * Shared three-argument lambda; {@link #a} selects which target is invoked with the two
 * captured values.
 */
public final class h implements Function3 {
    /**
     * Chooses the branch: 0 through 14 are named cases, and any other value goes to the default
     * undelivered-element branch.
     */
    public final int a;
    /**
     * First captured value. It is cast to Function1 in cases 0, 1, 5, 6 and 11 and in the default
     * branch, and to a case-specific type elsewhere.
     */
    public final Object b;
    /**
     * Second captured value. In the default branch it is passed uncast as the element handed to
     * the handler stored in b.
     */
    public final Object c;

    /**
     * Stores first in b and second in c. The kind must match the casts its case applies to both
     * fields, or invoke throws ClassCastException.
     */
    public h(Object first, Object second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /**
     * Most cases read arg1 as a scope, modifier or padding, arg2 as the Composer and arg3 as an
     * Integer. Cases 2 and 3 and the default branch use other shapes, so what the three arguments
     * mean depends on the kind.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (a) {
            case 0:
                return ContextMenuUiKt.e((Function1) this.b, (ContextMenuColors) c, (ColumnScope) arg1,
                        (Composer) arg2, (Integer) arg3);
            case 1:
                return SelectionMagnifierKt.a((Function0) c, (Function1) this.b, (Modifier) arg1, (Composer) arg2,
                        (Integer) arg3);
            // Case 2 receives a SpanStyle and two Integers rather than a Composer, combined with
            // the captured Spannable and Function4.
            case 2:
                return SpannableExtensions_androidKt.a((Spannable) this.b, (Function4) c, (SpanStyle) arg1,
                        (Integer) arg2, (Integer) arg3);
            // Case 3 receives an Integer, a String and a NavType, combined with the captured Map
            // and RouteBuilder.
            case 3:
                return RouteSerializerKt.a((Map) this.b, (RouteBuilder) c, (Integer) arg1, (String) arg2,
                        (NavType) arg3);
            case 4:
                return IntentConfirmationChallengeActivity.u((IntentConfirmationChallengeActivity) this.b,
                        (MutableState) c, (PaddingValues) arg1, (Composer) arg2, (Integer) arg3);
            case 5:
                return TapToAddLayoutKt.f((TapToAddNavigator.Screen) c, (Function1) this.b,
                        (SharedTransitionScope) arg1, (Composer) arg2, (Integer) arg3);
            case 6:
                return GenericScreenKt.a((GenericScreenState) c, (Function1) this.b, (ColumnScope) arg1,
                        (Composer) arg2, (Integer) arg3);
            case 7:
                return InstitutionPickerScreenKt.q((InstitutionPickerState.Payload) this.b, (Function0) c,
                        (LazyItemScope) arg1, (Composer) arg2, (Integer) arg3);
            case 8:
                return InstitutionPickerScreenKt.u((Async.Success) this.b, (Function0) c, (LazyItemScope) arg1,
                        (Composer) arg2, (Integer) arg3);
            case 9:
                return FinancialConnectionsSheetNativeActivity.C((NavHostController) this.b, (Destination) c,
                        (PaddingValues) arg1, (Composer) arg2, (Integer) arg3);
            case 10:
                return LinkButtonKt.c((LinkButtonState) this.b, (PaymentSheet.ButtonThemes.LinkButtonTheme) c,
                        (RowScope) arg1, (Composer) arg2, (Integer) arg3);
            case 11:
                return SignUpScreenKt.r((SignUpScreenState) c, (Function1) this.b, (AnimatedVisibilityScope) arg1,
                        (Composer) arg2, (Integer) arg3);
            case 12:
                return InputAddressScreenKt.n((InputAddressViewModel) this.b, (AddressFormController) c,
                        (ColumnScope) arg1, (Composer) arg2, (Integer) arg3);
            case 13:
                return BacsMandateButtonKt.a((String) this.b, (TextStyle) c, (RowScope) arg1, (Composer) arg2,
                        (Integer) arg3);
            case 14:
                return ManageScreenUIKt.d((DisplayableSavedPaymentMethod) this.b, (State) c, (RowScope) arg1,
                        (Composer) arg2, (Integer) arg3);
            // Default branch: only b, c and arg3 reach callUndeliveredElement, with c as the
            // element. arg1 must still be a Throwable or null for its cast to succeed, and the
            // branch returns Unit.INSTANCE.
            default:
                {
                    Function1 onUndeliveredElement = (Function1) this.b;
                    Throwable cause = (Throwable) arg1;
                    CoroutineContext context = (CoroutineContext) arg3;
                    OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredElement, c, context);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Gives the same field layout as the other constructor, with the arguments in reverse order
     * and b typed Function1. This matches the handler-first cases and the default branch.
     */
    public h(Object second, Function1 callback, int kind) {
        this.a = kind;
        this.c = second;
        this.b = callback;
    }
}
