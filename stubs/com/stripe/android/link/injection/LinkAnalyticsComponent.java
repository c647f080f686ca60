/*
 * Stand-in for the payments SDK's LinkAnalyticsComponent (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.link.injection;

import com.stripe.android.link.analytics.LinkAnalyticsHelper;

public interface LinkAnalyticsComponent {
  LinkAnalyticsHelper getLinkAnalyticsHelper();

  interface Factory {
    LinkAnalyticsComponent create();
  }
}
