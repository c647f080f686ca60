// Stand-in for the PayU SDK (com.payu.checkoutpro.layers.ScreenLayer): builds the next screen.
package com.payu.checkoutpro.layers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public interface ScreenLayer extends Function0<Fragment> {
}
