/*
 * Adapts a DefaultTapToAddCollectingInteractor.Factory to a one-argument callback. With selector 0
 * the argument must be a PaymentMethod and goes to Factory.d; otherwise it must be a
 * ResolvableString and goes to Factory.c. Both calls also receive the stored factory.
 */
package com.stripe.android.common.taptoadd.ui;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.model.PaymentMethod;

import kotlin.jvm.functions.Function1;

public final class TapToAddFactoryFunction1 implements Function1 {
    public final int switching_field;
    public final DefaultTapToAddCollectingInteractor.Factory factory;

    public TapToAddFactoryFunction1(DefaultTapToAddCollectingInteractor.Factory factory, int i) {
        this.switching_field = i;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The selector decides the argument's type, so passing the wrong kind of object fails with
        // a ClassCastException at the cast.
        switch (this.switching_field) {
            case 0:
                return DefaultTapToAddCollectingInteractor.Factory.d(this.factory, (PaymentMethod) p1);
            default:
                return DefaultTapToAddCollectingInteractor.Factory.c(this.factory, (ResolvableString) p1);
        }
    }
}
