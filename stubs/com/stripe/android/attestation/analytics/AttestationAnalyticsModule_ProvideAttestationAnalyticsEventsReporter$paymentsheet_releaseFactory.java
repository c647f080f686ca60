/*
 * Stand-in for the payments SDK's Dagger factory AttestationAnalyticsModule_ProvideAttestationAnalyticsEventsReporter$paymentsheet_releaseFactory (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.attestation.analytics;

import dagger.internal.Factory;

public final class AttestationAnalyticsModule_ProvideAttestationAnalyticsEventsReporter$paymentsheet_releaseFactory implements Factory<AttestationAnalyticsEventsReporter> {
  private final Object[] dependencies;

  private AttestationAnalyticsModule_ProvideAttestationAnalyticsEventsReporter$paymentsheet_releaseFactory(Object[] dependencies) {
    this.dependencies = dependencies;
  }

  public static AttestationAnalyticsModule_ProvideAttestationAnalyticsEventsReporter$paymentsheet_releaseFactory create(Object... dependencies) {
    return new AttestationAnalyticsModule_ProvideAttestationAnalyticsEventsReporter$paymentsheet_releaseFactory(dependencies);
  }

  @Override
  public AttestationAnalyticsEventsReporter get() {
    // Ignores the stored dependencies and builds a new reporter, whereas a Dagger-generated
    // factory builds its result from them.
    return new AttestationAnalyticsEventsReporter();
  }
}
