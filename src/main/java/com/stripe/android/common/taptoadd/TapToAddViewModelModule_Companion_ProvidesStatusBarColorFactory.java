/*
 * Exposes the module's status bar color as an Integer binding under a Named qualifier, using one
 * shared, stateless factory instance.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return providesStatusBarColor();
  }

  public static TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Unlike the checked providers, this passes the module's Integer on without a null check, so a
   * null reaches callers unchanged and get() does no unboxing.
   */
  public static Integer providesStatusBarColor() {
    return TapToAddViewModelModule.Companion.providesStatusBarColor();
  }

  public static final class InstanceHolder {
    static final TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvidesStatusBarColorFactory();

    private InstanceHolder() {}
  }
}
