/*
 * Supplies the CoroutineScope under the ViewModelScope qualifier by asking the module's companion,
 * which takes no inputs. The scope metadata records Singleton, but this class caches nothing, so
 * each get() reaches the module again.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.android.core.injection.ViewModelScope")
@DaggerGenerated
public final class TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideViewModelScope();
  }

  public static TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null scope from the module throws NullPointerException here through
   * checkNotNullFromProvides.
   */
  public static CoroutineScope provideViewModelScope() {
    return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideViewModelScope());
  }

  public static final class InstanceHolder {
    static final TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory INSTANCE = new TapToAddViewModelModule_Companion_ProvideViewModelScopeFactory();

    private InstanceHolder() {}
  }
}
