/*
 * Stand-in for the payments SDK's Dagger factory ApiRequest_Options_Factory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.core.networking;

import dagger.internal.Factory;

public final class ApiRequest_Options_Factory implements Factory<ApiRequest.Options> {
  private final Object[] dependencies;

  private ApiRequest_Options_Factory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static ApiRequest_Options_Factory create(Object... dependencies) {
    return new ApiRequest_Options_Factory(dependencies);
  }

  @Override
  public ApiRequest.Options get() {
    // Ignores its dependencies, unlike Dagger's generated factory, which builds the Options from
    // them.
    return new ApiRequest.Options();
  }
}
