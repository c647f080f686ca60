/*
 * Stand-in for the payments SDK's TapToAddActivity_MembersInjector (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.common.taptoadd.ui.TapToAddNavigator;

public final class TapToAddActivity_MembersInjector {
  private TapToAddActivity_MembersInjector() {
  }

  public static void injectTapToAddNavigator(TapToAddActivity instance, TapToAddNavigator tapToAddNavigator) {
    instance.tapToAddNavigator = tapToAddNavigator;
  }

  public static void injectTapToAddRegistrar(TapToAddActivity instance, TapToAddRegistrar tapToAddRegistrar) {
    instance.tapToAddRegistrar = tapToAddRegistrar;
  }

  public static void injectTapToAddImageRepository(TapToAddActivity instance, TapToAddImageRepository tapToAddImageRepository) {
    instance.tapToAddImageRepository = tapToAddImageRepository;
  }
}
