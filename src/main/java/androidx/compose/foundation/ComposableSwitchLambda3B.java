/*
 * Forwards a captured flag, five objects and a callback, plus the receiver, Composer and Integer
 * given to invoke, to one of two composables picked by kind. Kind 0 treats the receiver as a
 * Modifier for ClickableKt.d. Any other kind, set only as 1 by the constructors, treats it as a
 * ColumnScope for AutocompleteScreenKt.c. Each constructor sets kind and field types together, so
 * the casts in invoke match the values it stored.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.semantics.Role;

import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.uicore.elements.TextFieldController;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Shared three-argument lambda: kind selects which composable receives the captured arguments.
public final class ComposableSwitchLambda3B implements Function3 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * For kind 0, fourth and fifth each hold a Function0; for kind 1 they hold a State and an
     * Integer. The casts in invoke rely on the kind stored alongside them.
     */
    public final Object fourth;
    public final Object fifth;
    public final Function callback;

    public ComposableSwitchLambda3B(boolean flag, String first, Role third, Function0 fourth, Function0 fifth, Function0 callback, String second) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0:
                return ClickableKt.d(this.flag, (String) this.first, (Role) this.third, (String) this.second, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.callback, (Modifier) receiver, (Composer) composerObject, (Integer) flagsObject);
            default:
                // Reads second before third, giving the TextFieldController then the
                // FocusRequester, as the kind-1 constructor stores them.
                return AutocompleteScreenKt.c(this.flag, (List) this.first, (TextFieldController) this.second, (FocusRequester) this.third, (State) this.fourth, (Integer) this.fifth, (Function1) this.callback, (ColumnScope) receiver, (Composer) composerObject, (Integer) flagsObject);
        }
    }

    public ComposableSwitchLambda3B(boolean flag, List first, TextFieldController second, FocusRequester third, State fourth, Integer fifth, Function1 callback) {
        this.kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
    }
}
