/*
 * Packs six unrelated three-argument callbacks into one Function3, holding up to three captured
 * objects whose types depend on the selector. Selectors 0 to 3 each call a composable helper with
 * the captured values, then a layout or animation scope, the Composer and an int flag word.
 * Selector 4 passes a Context, a view model and a state holder, plus an inflater, a parent view
 * group and a Boolean, to PaymentSheetScreenKt.r. Any other value deals with an element that a
 * buffered channel could not deliver. Because the fields are plain Object, a selector that does
 * not match the stored values only fails at invoke time, with a ClassCastException.
 */
package com.stripe.android.common.taptoadd.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;

import com.stripe.android.financialconnections.features.common.IconSize;
import com.stripe.android.financialconnections.features.common.ShapedIconKt;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.selects.SelectInstance;

public final class TapToAddComposeFunction3 implements Function3 {
    public final int switching_field;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the selector 2 variant. The three Function1 arguments reach LinkContentKt.q in the
     * same order they are given here, because each is stored under its own parameter name.
     */
    public TapToAddComposeFunction3(Function1 third, Function1 first, Function1 second) {
        this.switching_field = 2;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * The selector is the third parameter here, between the captured values. Each stored object
     * must match the type the chosen case casts it to.
     */
    public TapToAddComposeFunction3(Object first, Object second, int i, Object third) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.switching_field) {
            case 0:
                return TapToAddLayoutKt.e((SharedElementScope) this.first, (TapToAddNavigator.Screen) this.second, (Function1) this.third, (BoxWithConstraintsScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return ShapedIconKt.f((Painter) this.first, (IconSize) this.second, (String) this.third, (BoxWithConstraintsScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return LinkContentKt.q((Function1) this.third, (Function1) this.first, (Function1) this.second, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return SignUpScreenKt.w((PhoneNumberController) this.first, (TextFieldController) this.second, (SignUpScreenState) this.third, (AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                // Unlike the other cases, the third argument is cast to Boolean and passed on
                // boxed, so it is not unboxed here.
                return PaymentSheetScreenKt.r((Context) this.first, (BaseSheetViewModel) this.second, (MutableState) this.third, (LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
            default:
                SelectInstance<?> select = (SelectInstance) this.third;
                Throwable throwable = (Throwable) p1;
                CoroutineContext ctx = (CoroutineContext) p3;
                // The captured element goes to the channel's onUndeliveredElement handler with the
                // coroutine context from p3, except when it is the CHANNEL_CLOSED marker, so the
                // closed marker itself is never reported as undelivered.
                if (this.first != BufferedChannelKt.getCHANNEL_CLOSED()) {
                    OnUndeliveredElementKt.callUndeliveredElement(((BufferedChannel) this.second).onUndeliveredElement, this.first, ctx);
                }
                return Unit.INSTANCE;
        }
    }
}
