/*
 * Stand-in for the payments SDK's Dagger factory TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.common.spms.LinkFormElementFactory;
import dagger.internal.Factory;

public final class TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory implements Factory<LinkFormElementFactory> {
  private final Object[] dependencies;

  private TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory create(Object... dependencies) {
    return new TapToAddLinkModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory(dependencies);
  }

  @Override
  public LinkFormElementFactory get() {
    // Ignores the stored dependencies, whereas a Dagger-generated factory builds its result from
    // them.
    return new LinkFormElementFactory();
  }
}
