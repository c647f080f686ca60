/*
 * Stand-in for the payments SDK's DefaultTapToAddCollectingInteractor (the SDK is a billing
 * service not served here): its Factory's callbacks note that they ran and return nothing.
 */
package com.stripe.android.common.taptoadd.ui;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.model.PaymentMethod;

public class DefaultTapToAddCollectingInteractor {
  public static class Factory {
    public static Object a(Factory factory) {
      return standin.FragmentCalls.note("DefaultTapToAddCollectingInteractor.Factory.a", factory);
    }

    public static Object b(Factory factory) {
      return standin.FragmentCalls.note("DefaultTapToAddCollectingInteractor.Factory.b", factory);
    }

    public static Object c(Factory factory, ResolvableString message) {
      return standin.FragmentCalls.note("DefaultTapToAddCollectingInteractor.Factory.c", factory, message);
    }

    public static Object d(Factory factory, PaymentMethod paymentMethod) {
      return standin.FragmentCalls.note("DefaultTapToAddCollectingInteractor.Factory.d", factory, paymentMethod);
    }
  }
}
