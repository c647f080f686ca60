/*
 * Dagger factory that supplies a LinkFormElementFactory from the module companion's
 * providesTapToAddLinkFormElementFactory, which takes no inputs. The result is passed through
 * Preconditions.checkNotNullFromProvides, so a null from the module throws.
 */
package com.stripe.android.paymentelement.embedded.form;

import com.stripe.android.common.spms.LinkFormElementFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormActivityViewModelModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory implements Factory<LinkFormElementFactory> {
  @Override
  public LinkFormElementFactory get() {
    return providesTapToAddLinkFormElementFactory();
  }

  /**
   * Returns the one instance that InstanceHolder builds lazily, so repeated create calls share a
   * single factory. get still calls the module every time.
   */
  public static FormActivityViewModelModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static LinkFormElementFactory providesTapToAddLinkFormElementFactory() {
    return Preconditions.checkNotNullFromProvides(FormActivityViewModelModule.Companion.providesTapToAddLinkFormElementFactory());
  }

  public static final class InstanceHolder {
    static final FormActivityViewModelModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory INSTANCE = new FormActivityViewModelModule_Companion_ProvidesTapToAddLinkFormElementFactoryFactory();

    private InstanceHolder() {}
  }
}
