/*
 * Supplies Dagger with a ConfirmationHandler by resolving a ConfirmationHandler.Factory and a
 * CoroutineScope from their providers and passing both to the module's companion
 * provideConfirmationHandler. This class keeps no built handler, so every get() resolves both
 * providers again and reaches the module again.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.android.core.injection.ViewModelScope")
@DaggerGenerated
public final class TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory implements Factory<ConfirmationHandler> {
  /**
   * Source of the ConfirmationHandler.Factory, read only inside get() and never at construction.
   */
  private final Provider<ConfirmationHandler.Factory> confirmationHandlerFactoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory(
      Provider<ConfirmationHandler.Factory> confirmationHandlerFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.confirmationHandlerFactoryProvider = confirmationHandlerFactoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ConfirmationHandler get() {
    return provideConfirmationHandler(confirmationHandlerFactoryProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Static entry point in place of the private constructor; it only stores the two providers and
   * calls neither of them.
   */
  public static TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory create(
      Provider<ConfirmationHandler.Factory> confirmationHandlerFactoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TapToAddViewModelModule_Companion_ProvideConfirmationHandlerFactory(confirmationHandlerFactoryProvider, coroutineScopeProvider);
  }

  public static ConfirmationHandler provideConfirmationHandler(
      ConfirmationHandler.Factory confirmationHandlerFactory, CoroutineScope coroutineScope) {
    // checkNotNullFromProvides throws rather than return null, so a null handler from the module
    // fails here and not later inside whatever consumes it.
    return Preconditions.checkNotNullFromProvides(TapToAddViewModelModule.Companion.provideConfirmationHandler(confirmationHandlerFactory, coroutineScope));
  }
}
