/*
 * Bridges a two-argument Kotlin function, as Compose calls it with a Composer and an Integer, to
 * the static composeContent of one of two StripeAbstractComposeView view types. The kind fixed at
 * construction picks the branch: 0 selects InnerComposeView and any other value selects
 * CompatView. The stored view and msgId are forwarded unchanged with the call's own arguments.
 */
package com.lorbelor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.jvm.functions.Function2;

public final class ComposeViewRenderer implements Function2 {
    /**
     * Selects the branch in invoke: 0 means InnerComposeView, every other value means CompatView.
     */
    public final int kind;
    public final int msgId;
    /**
     * Must match kind, because invoke casts it to the view type that kind selects and throws
     * ClassCastException otherwise.
     */
    public final AbstractComposeView observer;

    public ComposeViewRenderer(AbstractComposeView abstractComposeView, int i, int i2) {
        this.kind = i2;
        this.observer = abstractComposeView;
        this.msgId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        AbstractComposeView abstractComposeView = this.observer;
        int i2 = this.msgId;
        switch (i) {
            case 0:
                StripeAbstractComposeView.InnerComposeView innerComposeView = (StripeAbstractComposeView.InnerComposeView) abstractComposeView;
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException when unboxed.
                int intValue = ((Integer) obj2).intValue();
                return StripeAbstractComposeView.InnerComposeView.composeContent(innerComposeView, i2, composer, intValue);
            default:
                StripeAbstractComposeView.CompatView compatView = (StripeAbstractComposeView.CompatView) abstractComposeView;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return StripeAbstractComposeView.CompatView.composeContent(compatView, i2, composer2, intValue2);
        }
    }
}
