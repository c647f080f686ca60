/*
 * Packs the arguments of one of seventeen composable calls into a single Function2 and makes that
 * call later, when invoked with a Composer and an integer. Each constructor spreads its values
 * over the shared Object slots f, g, b and c and the pass-through ints d and e, and either fixes
 * the selector a or takes it from the caller. invoke reads the slots back, casts them as the
 * chosen case expects, and forwards both ints, the Composer and the unboxed second argument. The
 * way a constructor lays out the slots and the casts of the case it serves must therefore agree.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;

import com.stripe.android.common.ui.BottomSheetScaffoldKt;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.features.common.IconSize;
import com.stripe.android.financialconnections.features.common.ShapedIconKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.ui.components.BottomSheetKt;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.ui.ErrorTextKt;
import com.stripe.android.link.ui.ErrorTextStyle;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonColors;
import com.stripe.android.paymentsheet.ui.PrimaryButtonShape;
import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonTypography;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class i implements Function2 {
    // Selects which composable function invoke() calls.
    public final int a;
    /**
     * The four Object slots are untyped so that one class can hold the differing parameters of
     * every call. What each slot holds depends on the constructor. For example, c holds a Modifier
     * in most layouts but holds the second String in the selector-10 constructor.
     */
    public final Object f;
    public final Object g;
    public final Object b;
    public final Object c;
    /**
     * Every call receives d and e unchanged as the two ints just before the Composer; invoke never
     * reads or alters them itself.
     */
    public final int d;
    public final int e;

    /**
     * Fixes the selector at 10 and stores text, secondText, function2 and function0 in f, c, g and
     * b. Case 10 reads those slots in that order, so the call gets its arguments in this
     * constructor's order.
     */
    public i(String text, String secondText, Function2 function2, Function0 function0, int changed, int defaults) {
        this.a = 10;
        this.f = text;
        this.c = secondText;
        this.g = function2;
        this.b = function0;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Layout for selectors 1 and 2. policy is an Object because case 1 casts it to Function2 and
     * case 2 casts it to LazyLayoutMeasurePolicy, so the selector passed in must agree with what
     * policy really is.
     */
    public i(Function0 function0, Modifier modifier, LazyLayoutPrefetchState lazyLayoutPrefetchState, Object policy, int changed, int defaults, int selector) {
        this.a = selector;
        this.b = function0;
        this.c = modifier;
        this.f = lazyLayoutPrefetchState;
        this.g = policy;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Stores the values in f, g, b, c order, which is the order in which cases 6 and 14 read them.
     * If the caller's selector names a case that expects other types in these slots, invoke fails
     * with a ClassCastException; the constructor does not.
     */
    public i(Object first, Object second, Function function, Modifier modifier, int changed, int defaults, int selector) {
        this.a = selector;
        this.f = first;
        this.g = second;
        this.b = function;
        this.c = modifier;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Stores the values in f, b, c, g order, which is the argument order of cases 0, 4, 5, 12, 13,
     * 15 and the default branch. For selector 4 the values become the Colors, Typography, Shapes
     * and content Function2 passed to MaterialThemeKt.a, in that order.
     */
    public i(Object first, Object second, Object third, Object fourth, int changed, int defaults, int selector) {
        this.a = selector;
        this.f = first;
        this.b = second;
        this.c = third;
        this.g = fourth;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Stores the values in f, c, b, g order, which cases 9 and 11 read, so the Modifier reaches
     * the call as its second argument.
     */
    public i(Object first, Modifier modifier, Object second, Object third, int changed, int defaults, int selector) {
        this.a = selector;
        this.f = first;
        this.c = modifier;
        this.b = second;
        this.g = third;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Stores the values in c, f, b, g order, which suits cases 7 and 8, whose calls take the
     * Modifier first.
     */
    public i(Modifier modifier, Object first, Object second, Function function, int changed, int defaults, int selector) {
        this.a = selector;
        this.c = modifier;
        this.f = first;
        this.b = second;
        this.g = function;
        this.d = changed;
        this.e = defaults;
    }

    /**
     * Fixes the selector at 3 and places the values so that case 3 reads the Modifier, Selection,
     * Function1 and Function2 in this parameter order.
     */
    public i(Modifier modifier, Selection selection, Function1 function1, Function2 function2, int changed, int defaults) {
        this.a = 3;
        this.c = modifier;
        this.f = selection;
        this.g = function1;
        this.b = function2;
        this.d = changed;
        this.e = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object invokeChanged) {
        Object modifier = this.c;
        Object first = this.f;
        Object third = this.b;
        Object second = this.g;
        int changed = this.d;
        int invokeFlags = ((Number)invokeChanged).intValue();
        // Any selector outside 0 to 15, whether negative or larger, falls through to the default
        // branch.
        return switch (this.a) {
            case 0 -> ContextMenuUiKt.b((PopupPositionProvider)first, (Function0)third, (Modifier)modifier, (Function1)second, changed, this.e, (Composer)composer, invokeFlags);
            case 1 -> LazyLayoutKt.c((Function0)third, (Modifier)modifier, (LazyLayoutPrefetchState)first, (Function2)second, changed, this.e, (Composer)composer, invokeFlags);
            case 2 -> LazyLayoutKt.d((Function0)third, (Modifier)modifier, (LazyLayoutPrefetchState)first, (LazyLayoutMeasurePolicy)second, changed, this.e, (Composer)composer, invokeFlags);
            case 3 -> SelectionContainerKt.i((Modifier)modifier, (Selection)first, (Function1)second, (Function2)third, changed, this.e, (Composer)composer, invokeFlags);
            case 4 -> MaterialThemeKt.a((Colors)first, (Typography)third, (Shapes)modifier, (Function2)second, changed, this.e, (Composer)composer, invokeFlags);
            case 5 -> BottomSheetScaffoldKt.a((Function2)first, (Function2)third, (Modifier)modifier, (ScrollState)second, changed, this.e, (Composer)composer, invokeFlags);
            case 6 -> CustomerSheetScreenKt.r((CustomerSheetViewState.SelectPaymentMethod)first, (Function1)second, (Function1)third, (Modifier)modifier, changed, this.e, (Composer)composer, invokeFlags);
            case 7 -> ShapedIconKt.c((Modifier)modifier, (IconSize)first, (Shape)third, (Function2)second, changed, this.e, (Composer)composer, invokeFlags);
            case 8 -> InstitutionPickerScreenKt.A((Modifier)modifier, (FocusRequester)first, (String)third, (Function1)second, changed, this.e, (Composer)composer, invokeFlags);
            case 9 -> BottomSheetKt.b((StripeBottomSheetState)first, (Modifier)modifier, (Function0)third, (Function2)second, changed, this.e, (Composer)composer, invokeFlags);
            case 10 -> OnrampKYCRefreshScreenKt.b((String)first, (String)modifier, (Function2)second, (Function0)third, changed, this.e, (Composer)composer, invokeFlags);
            case 11 -> ErrorTextKt.a((String)first, (Modifier)modifier, (ErrorTextStyle)third, (Arrangement.Horizontal)second, changed, this.e, (Composer)composer, invokeFlags);
            case 12 -> LinkNavHostKt.e((NavHostController)first, (String)third, (Modifier)modifier, (Function1)second, changed, this.e, (Composer)composer, invokeFlags);
            case 13 -> PrimaryButtonKt.j((PrimaryButtonState)first, (String)third, (Integer)modifier, (Integer)second, changed, this.e, (Composer)composer, invokeFlags);
            case 14 -> LinkInline2FASectionKt.h((VerificationViewState)first, (OTPElement)second, (Function0)third, (Modifier)modifier, changed, this.e, (Composer)composer, invokeFlags);
            case 15 -> PaymentSheetScreenKt.f((BaseSheetViewModel)first, (PaymentSheetFlowType)third, (Modifier)modifier, (ScrollState)second, changed, this.e, (Composer)composer, invokeFlags);
            default -> PrimaryButtonThemeKt.e((PrimaryButtonColors)first, (PrimaryButtonShape)third, (PrimaryButtonTypography)modifier, (Function2)second, changed, this.e, (Composer)composer, invokeFlags);
        };
    }
}
