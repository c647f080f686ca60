/*
 * Hands out the DurationProvider built by the module's companion, and rejects a null result. The
 * factory has no inputs or fields, so every create() call returns one shared instance from
 * InstanceHolder.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.core.utils.DurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TapToAddViewModelModule_Companion_ProvideDurationProviderFactory implements Factory<DurationProvider> {
  @Override
  public DurationProvider get() {
    return provideDurationProvider();
  }

  public static TapToAddViewModelModule_Companion_ProvideDurationProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DurationProvider provideDurationProvider() {
    return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideDurationProvider());
  }

  /**
   * The JVM initializes this nested class on first access, so INSTANCE is built lazily the first
   * time create() runs, and only once.
   */
  public static final class InstanceHolder {
    static final TapToAddViewModelModule_Companion_ProvideDurationProviderFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvideDurationProviderFactory();

    private InstanceHolder() {}
  }
}
