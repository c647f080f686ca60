/*
 * Wraps a piece of composable content so it can be passed where a Function2 of a Composer and int
 * flags is expected, with the selector choosing which of twelve helpers receives it. Every branch
 * casts p1 to Composer, unboxes p2, and calls the chosen helper with the composer, the flags and
 * the stored content, returning that helper's result unchanged. Selector 0 uses TapToAddThemeKt.b.
 * Selectors 1 to 10 use helpers from the connections, onramp, link, event-reporter and ui-core
 * packages, and any other value falls through to CompatTextFieldKt.d.
 */
package com.stripe.android.common.taptoadd.ui;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.ui.theme.StripeThemeForConnectionsKt;
import com.stripe.android.financialconnections.ui.theme.ThemeKt;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.paymentsheet.utils.EventReporterProviderUtilKt;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.jvm.functions.Function2;

public final class TapToAddThemeFunction2 implements Function2 {
    public final Function2 content;
    public final int switching_field;

    /**
     * Both fields are final, so the selector and content stay fixed for the life of the object.
     */
    public TapToAddThemeFunction2(int i, Function2 content) {
        this.switching_field = i;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return TapToAddThemeKt.b(composer, flags, this.content);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return StripeThemeForConnectionsKt.a(composer, flags, this.content);
            }
            case 2: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return ThemeKt.e(composer, flags, this.content);
            }
            case 3: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // Cases 2, 3 and 4 call three different methods (e, a and g) of the financial
                // connections ThemeKt, so those selector values are not interchangeable even
                // though they share a class.
                return ThemeKt.a(composer, flags, this.content);
            }
            case 4: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return ThemeKt.g(composer, flags, this.content);
            }
            case 5: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return OnrampKYCRefreshScreenKt.c(composer, flags, this.content);
            }
            case 6: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return ColorKt.b(composer, flags, this.content);
            }
            case 7: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // The link theme's ThemeKt needs its full package name because the financial
                // connections ThemeKt is already imported under that simple name.
                return com.stripe.android.link.theme.ThemeKt.d(composer, flags, this.content);
            }
            case 8: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return EventReporterProviderUtilKt.a(composer, flags, this.content);
            }
            case 9: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return StripeThemeKt.o(composer, flags, this.content);
            }
            case 10: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return StripeThemeKt.e(composer, flags, this.content);
            }
            // Any selector above 10, and any negative one, ends up here.
            default: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                return CompatTextFieldKt.d(composer, flags, this.content);
            }
        }
    }
}
