/*
 * Captures two objects and exposes a four-argument callback that receives an AnimatedContentScope,
 * a content value, a Composer and an int flag word. Selector 0 treats the captures as a Modifier
 * and a String and calls TapToAddCardKt.e, with card art as the content value. Any other selector
 * treats them as a SharedTransitionScope and a Function1 and calls TapToAddLayoutKt.h, with a
 * navigator screen as the content value.
 */
package com.stripe.android.common.taptoadd.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.common.taptoadd.TapToAddImageRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TapToAddScreenFunction4 implements Function4 {
    public final int switching_field;
    public final Object first;
    public final Object second;

    public TapToAddScreenFunction4(Object first, Object second, int i) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p4 is unboxed from Integer in both branches, so a null flag word throws
        // NullPointerException.
        switch (this.switching_field) {
            case 0:
                return TapToAddCardKt.e((Modifier) this.first, (String) this.second, (AnimatedContentScope) p1, (TapToAddImageRepository.CardArt) p2, (Composer) p3, ((Integer) p4).intValue());
            default:
                return TapToAddLayoutKt.h((SharedTransitionScope) this.first, (Function1) this.second, (AnimatedContentScope) p1, (TapToAddNavigator.Screen) p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
