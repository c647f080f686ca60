/*
 * Provides the TapToPayUxConfiguration binding by calling the module's companion with no inputs
 * and throwing if it returns null. The factory has no fields, so every create() call returns the
 * same lazily built InstanceHolder instance.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.stripeterminal.external.models.TapToPayUxConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory implements Factory<TapToPayUxConfiguration> {
  @Override
  public TapToPayUxConfiguration get() {
    return providesTapToAddUxConfiguration();
  }

  public static TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again; the Singleton scope metadata does not make this static method
   * cache its result.
   */
  public static TapToPayUxConfiguration providesTapToAddUxConfiguration() {
    return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.providesTapToAddUxConfiguration());
  }

  public static final class InstanceHolder {
    static final TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvidesTapToAddUxConfigurationFactory();

    private InstanceHolder() {}
  }
}
