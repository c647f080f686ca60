/*
 * Stand-in for the payments SDK's Dagger factory DefaultTerminalWrapper_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import dagger.internal.Factory;

public final class DefaultTerminalWrapper_Factory implements Factory<DefaultTerminalWrapper> {
  private final Object[] dependencies;

  private DefaultTerminalWrapper_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static DefaultTerminalWrapper_Factory create(Object... dependencies) {
    return new DefaultTerminalWrapper_Factory(dependencies);
  }

  @Override
  public DefaultTerminalWrapper get() {
    // Ignores the dependencies, whereas a Dagger-generated factory builds its result from them.
    return new DefaultTerminalWrapper();
  }
}
