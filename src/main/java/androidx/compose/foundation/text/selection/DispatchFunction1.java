/*
 * Bundles a display density and a mutable state holder with an integer selector into one
 * single-argument function. Each call casts its argument to the type the selected target expects.
 * It then passes density, state and argument on and returns whatever that target returns.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;

import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* One-argument function over a density and a state holder, forwarding to the lambda body chosen by selector. */
public final class DispatchFunction1 implements Function1 {
    /**
     * Passed as the first argument to every target. The field is final, so every call of one
     * instance sees the same density.
     */
    public final Density density;
    public final MutableState state;
    public final int selector;

    /**
     * The selector is stored as given and never range-checked, so any value other than 0 to 6
     * reaches the default branch later.
     */
    public DispatchFunction1(Density density, MutableState mutableState, int selector) {
        this.selector = selector;
        this.density = density;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Selectors 0 to 6 pick a fixed target, and every other value, negatives included, takes
        // the default. A mismatched argument fails at the cast before the target runs: selector 5
        // given a LayoutCoordinates throws ClassCastException at the IntSize cast.
        switch (this.selector) {
            case 0:
                return SelectionManager_androidKt.b(this.density, this.state, (DpSize) value);
            case 1:
                return SelectionManager_androidKt.j(this.density, this.state, (Function0) value);
            case 2:
                return TextFieldSelectionManager_androidKt.j(this.density, this.state, (Function0) value);
            case 3:
                return TextFieldSelectionManager_androidKt.f(this.density, this.state, (DpSize) value);
            case 4:
                return SuccessContentKt.b(this.density, this.state, (LayoutCoordinates) value);
            case 5:
                return ButtonKt.e(this.density, this.state, (IntSize) value);
            case 6:
                return ManageActivity.D(this.density, this.state, (LayoutCoordinates) value);
            default:
                return PaymentSheetScreenKt.d(this.density, this.state, (LayoutCoordinates) value);
        }
    }
}
