/*
 * Holds the arguments of a menu-item call and replays them when invoked with a Composer and an
 * Integer, forwarding to one of four static functions picked by kind. The eight stored values are
 * passed in constructor order, followed by the composer and the unboxed int. All fields are final,
 * so every invoke on one instance sends the same stored arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuContentInvoker implements Function2 {
    public final Function0 action;
    public final int changed;
    public final int changedFlags;
    public final Function3 content;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final int kind;
    public final Modifier modifier;
    /**
     * Parameter order differs from the field layout: the first parameter is stored as action, and
     * kind comes last.
     */
    public MenuContentInvoker(Function0 function, Modifier modifier, boolean enabled, PaddingValues values, MutableInteractionSource source, Function3 content, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.action = function;
        this.modifier = modifier;
        this.enabled = enabled;
        this.contentPadding = values;
        this.interactionSource = source;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                // Unboxing makes a null second argument throw NullPointerException, and a
                // non-Integer throws ClassCastException, before any target runs.
                int intValue = ((Integer) second).intValue();
                return AndroidMenu_androidKt.a(this.action, this.modifier, this.enabled, this.contentPadding, this.interactionSource, this.content, this.changed, this.changedFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                return AndroidMenu_androidKt.c(this.action, this.modifier, this.enabled, this.contentPadding, this.interactionSource, this.content, this.changed, this.changedFlags, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) first;
                int intValue3 = ((Integer) second).intValue();
                return MenuKt.b(this.action, this.modifier, this.enabled, this.contentPadding, this.interactionSource, this.content, this.changed, this.changedFlags, composer3, intValue3);
            // Kind 3 and every other value reach this branch. The MenuKt here is written fully
            // qualified because the simple name MenuKt is already imported from
            // androidx.compose.material, and a second import of that name would clash.
            default:
                Composer composer4 = (Composer) first;
                int intValue4 = ((Integer) second).intValue();
                return com.stripe.android.ui.core.elements.menu.MenuKt.e(this.action, this.modifier, this.enabled, this.contentPadding, this.interactionSource, this.content, this.changed, this.changedFlags, composer4, intValue4);
        }
    }
}
