/*
 * Packs the arguments of one of six composable calls into a Function2 that makes the call once it
 * is invoked with a Composer and an integer. Every constructor fixes its own selector a and
 * spreads its values over the Object slots g, b, c, h and i, the single boolean d and the
 * pass-through ints e and f. invoke reads the slots back with the casts of the matching
 * constructor, so each selector always lines up with its slot types. It then forwards e, f, the
 * Composer and the unboxed second argument.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.stripe.android.core.utils.UserFacingLogger;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.ui.PaymentMethodFormKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class k implements Function2 {
    // Selects which composable function invoke() calls.
    public final int a;
    /**
     * The five Object slots are untyped so that one class can hold each call's differing
     * parameters. For example, c holds a Modifier for selectors 0 to 4 but a StripeImageLoader for
     * selector 5.
     */
    public final Object g;
    /**
     * d is the only boolean slot. Each call receives it at its own boolean position, for example
     * second in case 0 and fourth in case 1.
     */
    public final boolean d;
    public final Object b;
    public final Object c;
    public final Object h;
    public final Object i;
    /**
     * Every call receives e and f unchanged as the two ints before the Composer.
     */
    public final int e;
    public final int f;

    /**
     * Selector 0. Case 0 reads g, d, h, c, i and b, which returns the values in this constructor's
     * parameter order.
     */
    public k(String string, boolean flag, ContextMenuColors contextMenuColors, Modifier modifier, Function3 function3, Function0 function0, int changed, int defaults) {
        this.a = 0;
        this.g = string;
        this.d = flag;
        this.h = contextMenuColors;
        this.c = modifier;
        this.i = function3;
        this.b = function0;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Selector 1. Here the flag follows the Modifier, and case 1 passes it fourth to match.
     */
    public k(ToggleableState toggleableState, Function0 function0, Modifier modifier, boolean flag, MutableInteractionSource mutableInteractionSource, CheckboxColors checkboxColors, int changed, int defaults) {
        this.a = 1;
        this.g = toggleableState;
        this.b = function0;
        this.c = modifier;
        this.d = flag;
        this.h = mutableInteractionSource;
        this.i = checkboxColors;
        this.e = changed;
        this.f = defaults;
    }

    public k(ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope, boolean flag, Function0 function0, Modifier modifier, ScrollState scrollState, Function3 function3, int changed, int defaults) {
        this.a = 2;
        this.g = exposedDropdownMenuBoxScope;
        this.d = flag;
        this.b = function0;
        this.c = modifier;
        this.h = scrollState;
        this.i = function3;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Selector 3. The logger goes into b, the slot that other constructors use for a Function0,
     * List or Function2, and case 3 passes it last.
     */
    public k(CustomerSheetViewState customerSheetViewState, boolean flag, Modifier modifier, Function1 function1, Function1 secondFunction1, UserFacingLogger userFacingLogger, int changed, int defaults) {
        this.a = 3;
        this.g = customerSheetViewState;
        this.d = flag;
        this.c = modifier;
        this.h = function1;
        this.i = secondFunction1;
        this.b = userFacingLogger;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Selector 4. The List goes into b and the Modifier into c, and case 4 passes them last, in
     * that order.
     */
    public k(String string, FormArguments formArguments, boolean flag, Function1 function1, List list, Modifier modifier, int changed, int defaults) {
        this.a = 4;
        this.g = string;
        this.h = formArguments;
        this.d = flag;
        this.i = function1;
        this.b = list;
        this.c = modifier;
        this.e = changed;
        this.f = defaults;
    }

    /**
     * Selector 5 is served by the default branch, which reads g, h, d, c, i and b in this
     * constructor's parameter order.
     */
    public k(List list, PaymentMethodVerticalLayoutInteractor.Selection selection, boolean flag, StripeImageLoader stripeImageLoader, PaymentSheet.Appearance.Embedded embedded, Function2 function2, int changed, int defaults) {
        this.a = 5;
        this.g = list;
        this.h = selection;
        this.d = flag;
        this.c = stripeImageLoader;
        this.i = embedded;
        this.b = function2;
        this.e = changed;
        this.f = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object invokeChanged) {
        Object first = this.g;
        boolean flag = this.d;
        Object modifier = this.c;
        // Cases 0 to 4 match the constructors that fix those selectors. The default branch serves
        // selector 5, and since no constructor sets any other value, no other selector reaches it.
        return switch (this.a) {
            case 0 -> ContextMenuUiKt.h((String)first, flag, (ContextMenuColors)this.h, (Modifier)modifier, (Function3)this.i, (Function0)this.b, this.e, this.f, (Composer)composer, ((Number)invokeChanged).intValue());
            case 1 -> CheckboxKt.c((ToggleableState)first, (Function0)this.b, (Modifier)modifier, flag, (MutableInteractionSource)this.h, (CheckboxColors)this.i, this.e, this.f, (Composer)composer, ((Number)invokeChanged).intValue());
            case 2 -> ExposedDropdownMenuBoxScope.a((ExposedDropdownMenuBoxScope)first, flag, (Function0)this.b, (Modifier)modifier, (ScrollState)this.h, (Function3)this.i, this.e, this.f, (Composer)composer, ((Number)invokeChanged).intValue());
            case 3 -> CustomerSheetScreenKt.b((CustomerSheetViewState)first, flag, (Modifier)modifier, (Function1)this.h, (Function1)this.i, (UserFacingLogger)this.b, this.e, this.f, (Composer)composer, ((Number)invokeChanged).intValue());
            case 4 -> PaymentMethodFormKt.a((String)first, (FormArguments)this.h, flag, (Function1)this.i, (List)this.b, (Modifier)modifier, this.e, this.f, (Composer)composer, ((Number)invokeChanged).intValue());
            default -> PaymentMethodEmbeddedLayoutUIKt.t((List)first, (PaymentMethodVerticalLayoutInteractor.Selection)this.h, flag, (StripeImageLoader)modifier, (PaymentSheet.Appearance.Embedded)this.i, (Function2)this.b, this.e, this.f, (Composer)composer, ((Number)invokeChanged).intValue());
        };
    }
}
