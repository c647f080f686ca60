/*
 * Builds a StripeImageLoader from a Context by resolving the context provider and passing the
 * result to the module's companion. The Context is fetched again on every get(), and a null loader
 * throws NullPointerException at this point.
 */
package com.stripe.android.common.taptoadd;

import android.content.Context;

import com.stripe.android.uicore.image.StripeImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory implements Factory<StripeImageLoader> {
  /**
   * Supplies the Context handed to the loader; it is read only in get(), so create() itself
   * triggers no Context lookup.
   */
  private final Provider<Context> contextProvider;

  private TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StripeImageLoader get() {
    return provideStripeImageLoader(contextProvider.get());
  }

  public static TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory create(
      Provider<Context> contextProvider) {
    return new TapToAddViewModelModule_Companion_ProvideStripeImageLoaderFactory(contextProvider);
  }

  public static StripeImageLoader provideStripeImageLoader(Context context) {
    return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideStripeImageLoader(context));
  }
}
