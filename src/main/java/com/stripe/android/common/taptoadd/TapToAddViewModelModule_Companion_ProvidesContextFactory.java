/*
 * Turns the Application into the Context binding by passing it through the module's companion
 * providesContext and checking the result for null. No scope is recorded, and the factory holds
 * only the Application provider, so each get() reads that provider and calls the module again.
 */
package com.stripe.android.common.taptoadd;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TapToAddViewModelModule_Companion_ProvidesContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  private TapToAddViewModelModule_Companion_ProvidesContextFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(applicationProvider.get());
  }

  public static TapToAddViewModelModule_Companion_ProvidesContextFactory create(
      Provider<Application> applicationProvider) {
    return new TapToAddViewModelModule_Companion_ProvidesContextFactory(applicationProvider);
  }

  /**
   * The module receives the Application and decides which Context to return; a null return throws
   * NullPointerException here.
   */
  public static Context providesContext(Application application) {
    return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.providesContext(application));
  }
}
