/*
 * Stand-in for the payments SDK's Dagger factory CoreCommonModule_ProvideLocaleFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.core.injection;

import dagger.internal.Factory;
import java.util.Locale;

public final class CoreCommonModule_ProvideLocaleFactory implements Factory<Locale> {
  private final Object[] dependencies;

  private CoreCommonModule_ProvideLocaleFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static CoreCommonModule_ProvideLocaleFactory create(Object... dependencies) {
    return new CoreCommonModule_ProvideLocaleFactory(dependencies);
  }

  @Override
  public Locale get() {
    return Locale.getDefault();
  }
}
