/*
 * Holds two flags, three objects and three callbacks. When invoked with a receiver, a Composer and
 * an Integer, it passes all of them to one of two composables picked by kind. Kind 0 casts the
 * receiver to Modifier and calls ClickableKt.c. Any other kind, which the constructors only ever
 * set as 1, casts it to BoxWithConstraintsScope and calls SavedPaymentMethodTabLayoutUIKt.s.
 * Whichever constructor is used fixes both kind and the field types, and invoke returns whatever
 * the target returns.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Shared three-argument lambda: kind selects which composable receives the captured arguments.
public final class ComposableSwitchLambda3A implements Function3 {
    public final int kind;
    public final boolean firstFlag;
    public final Object first;
    public final Object second;
    public final boolean secondFlag;
    public final Object third;
    public final Function0 action;
    /**
     * Typed as kotlin.Function so the same fields can hold the Function0 values kind 0 needs and
     * the Function1 values kind 1 needs; invoke casts them back by kind.
     */
    public final Function firstCallback;
    public final Function secondCallback;

    public ComposableSwitchLambda3A(boolean firstFlag, LazyListState first, List second, boolean secondFlag, PaymentOptionsItem third, Function0 action, Function1 firstCallback, Function1 secondCallback) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.first = first;
        this.second = second;
        this.secondFlag = secondFlag;
        this.third = third;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0:
                // Passes third, a Role, ahead of second, a String, so field names don't track
                // argument positions here.
                return ClickableKt.c(this.firstFlag, (String) this.first, (Role) this.third, (String) this.second, this.action, (Function0) this.firstCallback, this.secondFlag, (Function0) this.secondCallback, (Modifier) receiver, (Composer) composerObject, (Integer) flagsObject);
            default:
                return SavedPaymentMethodTabLayoutUIKt.s(this.firstFlag, (LazyListState) this.first, (List) this.second, this.secondFlag, (PaymentOptionsItem) this.third, this.action, (Function1) this.firstCallback, (Function1) this.secondCallback, (BoxWithConstraintsScope) receiver, (Composer) composerObject, (Integer) flagsObject);
        }
    }

    /**
     * Sets kind 0. Parameters arrive in a different order from the fields, but each value lands in
     * the field that case 0 reads for that argument slot.
     */
    public ComposableSwitchLambda3A(boolean firstFlag, String first, Role third, Function0 action, Function0 firstCallback, Function0 secondCallback, String second, boolean secondFlag) {
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondFlag = secondFlag;
        this.secondCallback = secondCallback;
    }
}
