/*
 * Stand-in for the payments SDK's Dagger factory TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.link.account.LinkAccountHolder;
import dagger.internal.Factory;

public final class TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory implements Factory<LinkAccountHolder> {
  private final Object[] dependencies;

  private TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory create(Object... dependencies) {
    return new TapToAddLinkModule_Companion_ProvidesLinkAccountHolderFactory(dependencies);
  }

  @Override
  public LinkAccountHolder get() {
    // Ignores the dependencies, whereas a Dagger-generated factory builds its result from them.
    return new LinkAccountHolder();
  }
}
