/*
 * Packages nine captured values with a tag so that one of five Compose content functions can later
 * be called as a Kotlin Function2 taking only a Composer and an Integer. Each constructor overload
 * fixes the tag and stores its arguments in shared generic slots. invoke reads the slots back,
 * casts them to that target's types and appends the Composer and the unboxed Integer. A
 * constructor and its matching case must agree on which slot holds which value.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;

import com.stripe.android.financialconnections.features.common.IconSize;
import com.stripe.android.financialconnections.features.common.ShapedIconKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Slot names do not describe their contents. modifier holds a Modifier for tags 0, 1 and 3, a
 * Function2 for tag 2 and a String for tag 4. first holds a ContextMenuState, a Function2, a
 * Function3 or a String, depending on the tag.
 */
public final class ContextMenuLambdaInvoker implements Function2 {
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final int tag;
    public final Object modifier;
    public final boolean enabled;
    public final Object third;
    /**
     * Both int slots are forwarded as given. In most cases they come last before the Composer, but
     * tag 2 passes scale as its second argument and density as its ninth.
     */
    public final int density;
    public final Object second;
    public final int scale;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Since tag is final and only the constructors assign it, always 0 through 4, the default
        // branch is reached only by tag 4.
        switch (tag) {
            case 0:
                return ContextMenuAreaKt.e((ContextMenuState) first, (Function0) second, (Function1) third, (Modifier) modifier, enabled, (Function0) fourth, (Function2) fifth, scale, density, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ListItemKt.c((Modifier) modifier, (Function2) fifth, (Function2) first, enabled, (Function2) second, (Function2) fourth, (Function2) third, scale, density, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                // Argument order differs from slot order here: enabled and scale go first, and the
                // WindowInsets stored in third is passed seventh. A mismatched slot surfaces as a
                // ClassCastException at call time, not at construction.
                return ScaffoldKt.h(enabled, scale, (Function2) fifth, (Function3) first, (Function2) second, (Function2) fourth, (WindowInsets) third, (Function2) modifier, density, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ShapedIconKt.d((String) first, (Modifier) modifier, (IconSize) second, (Shape) fourth, (String) third, (Painter) fifth, enabled, scale, density, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SimpleDialogElementUIKt.f((String) first, (String) third, (String) modifier, (String) fifth, enabled, (Function0) second, (Function0) fourth, scale, density, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Its four String values occupy first, third, modifier and fifth, in the order the default
     * branch reads them back.
     */
    public ContextMenuLambdaInvoker(String first, String third, String modifier, String fifth, boolean enabled, Function0 second, Function0 fourth, int scale, int density) {
        this.tag = 4;
        this.first = first;
        this.third = third;
        this.modifier = modifier;
        this.fifth = fifth;
        this.enabled = enabled;
        this.second = second;
        this.fourth = fourth;
        this.scale = scale;
        this.density = density;
    }

    public ContextMenuLambdaInvoker(ContextMenuState first, Function0 second, Function1 third, Modifier modifier, boolean enabled, Function0 fourth, Function2 fifth, int scale, int density) {
        this.tag = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.enabled = enabled;
        this.fourth = fourth;
        this.fifth = fifth;
        this.scale = scale;
        this.density = density;
    }

    public ContextMenuLambdaInvoker(boolean enabled, int scale, Function2 fifth, Function3 first, Function2 second, Function2 fourth, WindowInsets third, Function2 modifier, int density) {
        this.tag = 2;
        this.enabled = enabled;
        this.scale = scale;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.modifier = modifier;
        this.density = density;
    }

    public ContextMenuLambdaInvoker(String first, Modifier modifier, IconSize second, Shape fourth, String third, Painter fifth, boolean enabled, int scale, int density) {
        this.tag = 3;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.enabled = enabled;
        this.scale = scale;
        this.density = density;
    }

    public ContextMenuLambdaInvoker(Modifier modifier, Function2 fifth, Function2 first, boolean enabled, Function2 second, Function2 fourth, Function2 third, int scale, int density) {
        this.tag = 1;
        this.modifier = modifier;
        this.fifth = fifth;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.scale = scale;
        this.density = density;
    }
}
