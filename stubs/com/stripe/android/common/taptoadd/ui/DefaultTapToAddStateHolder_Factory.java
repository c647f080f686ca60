/*
 * Stand-in for the payments SDK's Dagger factory DefaultTapToAddStateHolder_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd.ui;

import dagger.internal.Factory;

public final class DefaultTapToAddStateHolder_Factory implements Factory<DefaultTapToAddStateHolder> {
  private final Object[] dependencies;

  private DefaultTapToAddStateHolder_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultTapToAddStateHolder_Factory create(Object... dependencies) {
    return new DefaultTapToAddStateHolder_Factory(dependencies);
  }

  /**
   * This stub ignores dependencies, while Dagger's generated factory builds this from its
   * providers.
   */
  @Override
  public DefaultTapToAddStateHolder get() {
    return new DefaultTapToAddStateHolder();
  }
}
