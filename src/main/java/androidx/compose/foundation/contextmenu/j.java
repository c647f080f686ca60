/*
 * Binds one boolean and one object into a no-argument Function0. When invoked, it passes both
 * values to one of five functions chosen by the selector a and returns that function's result.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class j implements Function0 {
    // Selects which function invoke() calls.
    public final int a;
    public final boolean b;
    public final Object c;

    /**
     * The selector must match the type of target, because invoke casts target to the type its case
     * expects; case 0, for instance, needs a Function0.
     */
    public j(boolean flag, Object target, int selector) {
        this.a = selector;
        this.b = flag;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        boolean flag = this.b;
        Object target = this.c;
        // Case 0 passes target before the flag, while the other cases pass the flag first. Any
        // selector other than 0 to 3 reaches the default branch.
        return switch (this.a) {
            case 0 -> ContextMenuUiKt.d((Function0)target, flag);
            case 1 -> BasicTextFieldKt.j(flag, (MutableSharedFlow)target);
            case 2 -> CoreTextFieldKt.c(flag, (LegacyPlatformTextInputServiceAdapter)target);
            case 3 -> ExposedDropdownMenu_androidKt.a(flag, (FocusRequester)target);
            default -> PullRefreshIndicatorKt.g(flag, (PullRefreshState)target);
        };
    }
}
