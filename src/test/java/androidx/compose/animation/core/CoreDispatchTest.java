/*
 * Checks three classes of this package: every value of a selecting field must reach the method
 * named at that value's place in a list. All three calls run in order in one test method. The
 * first one that throws fails the test and leaves the later classes unchecked in that run.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies Android framework classes on the JVM, so targets that load Android code run
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // Thirty targets cover modes 0 through 29. For example, mode 2 must reach Transition.b.
        DispatchCheck.routes(g.class, "mode", 0,
                "InfiniteTransitionKt.b", "SuspendAnimationKt.c", "Transition.b", "TransitionKt.e",
                "TransitionKt.h", "TransitionKt.g", "ContextMenuAreaKt.c", "SelectionContainerKt.l",
                "SelectionManager.b", "SelectionManagerKt.b", "SelectionManager_androidKt.h", "Recomposer.g",
                "Recomposer.b", "Operations.a", "SerializableSaverKt.a",
                "SnapshotStateList$Companion$CREATOR$1.a", "FontFamilyResolverImpl.c",
                "TypefaceRequestCache.a", "EditProcessor.a", "AndroidViewBindingKt.f", "NavController.c",
                "NavHostKt.r", "NavHostKt.x", "ParamsBackendService.e", "IAMLifecycleService.d",
                "SubscriptionManager.b", "TapToAddActivity.w", "StripeCustomerAdapterModule.Companion.a",
                "FinancialConnectionsSheetViewModel.k", "FinancialConnectionsSheetViewModel.e");
        // Also thirty entries, so kind runs from 0 through 29, starting with Transition.a at 0 and
        // CompositionLocalKt.a at 3.
        DispatchCheck.routes(n.class, "kind", 0,
                "Transition.a", "ContextMenuScope.b", "LazyLayoutItemContentFactoryKt.b",
                "CompositionLocalKt.a", "CompositionLocalKt.c", "CompositionLocalKt.b",
                "ComposableLambdaImpl.o", "ComposableLambdaNImpl.a", "LocalRetainedValuesStoreKt.a",
                "DialogHostKt.e", "NavBackStackEntryProviderKt.b", "TapToAddCardKt.a",
                "TapToAddErrorScreenKt.a", "TapToAddLayoutKt.c", "TapToAddLayoutKt.g",
                "TapToAddNavigator.Screen.a", "TapToAddNavigator.Screen.CardAdded.c",
                "TapToAddNavigator.Screen.Collecting.b", "TapToAddNavigator.Screen.Confirmation.d",
                "TapToAddNavigator.Screen.Delay.b", "TapToAddNavigator.Screen.Error.b",
                "TapToAddNavigator.Screen.NotSupportedError.b", "TapToAddThemeKt.a",
                "PaymentElementComposeKt.a", "ErrorContentKt.o", "ListItemKt.a", "ModalBottomSheetContentKt.f",
                "ModalBottomSheetContentKt.k", "ModalBottomSheetContentKt.m", "SharedPartnerAuthKt.k");
        // Kind 0 reaches TransitionKt.b and kind 1 reaches ComposableLambdaImpl.n, and each later
        // entry takes the kind of its position in the list.
        DispatchCheck.routes(q.class, "kind", 0,
                "TransitionKt.b", "ComposableLambdaImpl.n", "" /* TapToAddCardLayout: TapToAddFunctionsTest */,
                "NetworkingLinkSignupScreenKt.q", "OnrampKYCRefreshScreenKt.l", "WalletScreenKt.d",
                "UpdatePaymentMethodUIKt.c", "PaymentMethodRowButtonKt.a", "PaymentMethodRowButtonKt.j");
    }
}
