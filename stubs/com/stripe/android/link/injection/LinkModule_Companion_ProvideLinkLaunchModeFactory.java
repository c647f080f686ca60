/*
 * Stand-in for the payments SDK's Dagger factory LinkModule_Companion_ProvideLinkLaunchModeFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.injection;

import com.stripe.android.link.LinkLaunchMode;
import dagger.internal.Factory;

public final class LinkModule_Companion_ProvideLinkLaunchModeFactory implements Factory<LinkLaunchMode> {
  private final Object[] dependencies;

  private LinkModule_Companion_ProvideLinkLaunchModeFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static LinkModule_Companion_ProvideLinkLaunchModeFactory create(Object... dependencies) {
    return new LinkModule_Companion_ProvideLinkLaunchModeFactory(dependencies);
  }

  @Override
  public LinkLaunchMode get() {
    // Ignores dependencies; Dagger's version calls the module's provide method with their values.
    return new LinkLaunchMode();
  }
}
