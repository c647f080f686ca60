/*
 * Checks that each value of field a on class a of this package reaches the method written at the
 * matching place in the list, counting from 0. There is a single routes call, so its failure alone
 * fails the test.
 */
package androidx.compose.foundation.content;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // Thirty entries cover values 0 through 29. Every entry keeps its place, so
        // ReceiveContentNode.c is value 0 and SnapshotStateObserver.c is value 5.
        DispatchCheck.routes(a.class, "a", 0,
                "ReceiveContentNode.c", "ContextMenuGesturesKt.a", "LazyStaggeredGridIntervalContent.f",
                "LazyStaggeredGridState.c", "BasicTextContextMenuProviderKt.c", "SnapshotStateObserver.c",
                "PlatformFontVariationSettings_androidKt.a", "SavedStateHandleSaverKt.e",
                "NavigationEventHandlerKt.b", "RememberNavigationEventDispatcherOwnerKt.a",
                "JSONObjectExtensionsKt.a", "OtelLifecycleManager.a", "BadgeCountUpdater.a",
                "NotificationLifecycleService.c", "NotificationLifecycleService.b", "UserManager.a",
                "PayuCheckoutproFlutterPlugin.a", "", "", "", "",
                "", "", "StripePaymentController.b", "IntentConfirmationChallengeActivity.t",
                "IntentConfirmationChallengeNextActionHandler.a", "DefaultCvcFormHelper.a",
                "DefaultSavedPaymentMethodLinkFormHelper.a", "DefaultTapToAddCardAddedInteractor.Factory.b",
                "DefaultTapToAddConfirmationInteractor.a");
    }
}
