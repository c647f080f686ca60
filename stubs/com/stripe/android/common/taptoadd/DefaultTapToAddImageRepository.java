/*
 * Stand-in for the payments SDK's DefaultTapToAddImageRepository (the SDK is a billing service not served here):
 * a plain class with the members the project's files call.
 */
package com.stripe.android.common.taptoadd;

import com.stripe.android.uicore.image.StripeImageLoader;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class DefaultTapToAddImageRepository extends TapToAddImageRepository {
  public DefaultTapToAddImageRepository(CoroutineContext workContext, CoroutineScope coroutineScope,
      StripeImageLoader imageLoader) {
  }
}
