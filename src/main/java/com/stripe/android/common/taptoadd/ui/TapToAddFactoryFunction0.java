/*
 * Turns a DefaultTapToAddCollectingInteractor.Factory into a no-argument callback. Its result
 * comes from Factory.a for selector 0 or Factory.b for any other value, and each call receives the
 * stored factory.
 */
package com.stripe.android.common.taptoadd.ui;

import kotlin.jvm.functions.Function0;

public final class TapToAddFactoryFunction0 implements Function0 {
    public final int switching_field;
    public final DefaultTapToAddCollectingInteractor.Factory factory;

    public TapToAddFactoryFunction0(DefaultTapToAddCollectingInteractor.Factory factory, int i) {
        this.switching_field = i;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every value other than 0, negatives included, takes the default branch.
        switch (this.switching_field) {
            case 0:
                return DefaultTapToAddCollectingInteractor.Factory.a(this.factory);
            default:
                return DefaultTapToAddCollectingInteractor.Factory.b(this.factory);
        }
    }
}
