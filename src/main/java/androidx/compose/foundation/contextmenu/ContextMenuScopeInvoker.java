/*
 * Stores six captured values and a tag, then acts as a Kotlin Function3 whose first argument
 * varies by target and whose last two are a Composer and an Integer. invoke switches on the tag,
 * casts each slot back to the target's parameter type and adds the call-time first argument, the
 * Composer and the unboxed Integer after them. Tags 2 and 3 have dedicated constructors, while
 * tags 0 and 1 come through the general one, which accepts any tag.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.semantics.Role;

import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.MultipleEventsCutterKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.uicore.elements.TextFieldController;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextMenuScopeInvoker implements Function3 {
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final int tag;
    public final boolean enabled;
    public final Object third;
    public final Object second;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (tag) {
            case 0:
                // Tag 0 expects the call-time first argument to be a ContextMenuColors, whereas
                // tags 1, 2 and 3 take a ColumnScope, a Modifier and a PaddingValues respectively.
                return ContextMenuScope.a((Function2) first, (ContextMenuScope) second, (Modifier) third, enabled, (Function3) fourth, (Function0) fifth, (ContextMenuColors) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return NetworkingLinkSignupScreenKt.z((NetworkingLinkSignupState.Payload) first, (Function1) second, (Async) third, enabled, (FocusRequester) fourth, (FocusRequester) fifth, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return MultipleEventsCutterKt.d((MutableInteractionSource) first, (Indication) second, enabled, (String) third, (Role) fourth, (Function0) fifth, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                // The Integer in fourth stays boxed, so a null there reaches
                // AutocompleteScreenKt.m unchanged. In this case enabled is passed first rather
                // than fourth.
                return AutocompleteScreenKt.m(enabled, (List) first, (TextFieldController) second, (State) third, (Integer) fourth, (Function1) fifth, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }

    /**
     * The tag is stored without checks, so a value other than 0, 1 or 2 routes invoke to the
     * default branch. The slots are untyped, so a wrong object is caught only when invoke casts
     * it.
     */
    public ContextMenuScopeInvoker(Object first, Object second, Object third, boolean enabled, Object fourth, Object fifth, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ContextMenuScopeInvoker(MutableInteractionSource first, Indication second, boolean enabled, String third, Role fourth, Function0 fifth) {
        this.tag = 2;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ContextMenuScopeInvoker(boolean enabled, List first, TextFieldController second, State third, Integer fourth, Function1 fifth) {
        this.tag = 3;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
