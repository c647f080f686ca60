/*
 * Dagger factory that supplies an IsCardPaymentMethodForChallenge by calling the module
 * companion's provider method, which takes no inputs. create returns one shared instance kept in
 * InstanceHolder. get delegates to the static method, which passes the result through
 * Preconditions.checkNotNullFromProvides, so a null from the module throws instead of being
 * injected.
 */
package com.stripe.android.paymentelement.confirmation.injection;

import com.stripe.android.paymentelement.confirmation.IsCardPaymentMethodForChallenge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory implements Factory<IsCardPaymentMethodForChallenge> {
  @Override
  public IsCardPaymentMethodForChallenge get() {
    return providesIsCardPaymentMethod();
  }

  public static ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsCardPaymentMethodForChallenge providesIsCardPaymentMethod() {
    return Preconditions.checkNotNullFromProvides(ConfirmationHandlerModule.Companion.providesIsCardPaymentMethod());
  }

  /**
   * The JVM initializes this holder's field on first access to INSTANCE, so the shared factory is
   * built lazily and only once.
   */
  public static final class InstanceHolder {
    static final ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory INSTANCE = new ConfirmationHandlerModule_Companion_ProvidesIsCardPaymentMethodFactory();

    private InstanceHolder() {}
  }
}
