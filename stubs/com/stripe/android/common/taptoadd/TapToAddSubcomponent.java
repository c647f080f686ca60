/*
 * Stand-in for the payments SDK's TapToAddSubcomponent (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import androidx.activity.result.ActivityResultCaller;
import androidx.lifecycle.LifecycleOwner;

public interface TapToAddSubcomponent {
  void inject(TapToAddActivity activity);

  interface Factory {
    TapToAddSubcomponent build(ActivityResultCaller activityResultCaller, LifecycleOwner lifecycleOwner);
  }
}
