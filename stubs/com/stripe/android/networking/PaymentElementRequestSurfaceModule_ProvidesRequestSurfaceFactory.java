/*
 * Stand-in for the payments SDK's Dagger factory PaymentElementRequestSurfaceModule_ProvidesRequestSurfaceFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.networking;

import dagger.internal.Factory;

public final class PaymentElementRequestSurfaceModule_ProvidesRequestSurfaceFactory implements Factory<RequestSurface> {
  private final Object[] dependencies;

  private PaymentElementRequestSurfaceModule_ProvidesRequestSurfaceFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static PaymentElementRequestSurfaceModule_ProvidesRequestSurfaceFactory create(Object... dependencies) {
    return new PaymentElementRequestSurfaceModule_ProvidesRequestSurfaceFactory(dependencies);
  }

  @Override
  public RequestSurface get() {
    return RequestSurface.PaymentElement;
  }
}
