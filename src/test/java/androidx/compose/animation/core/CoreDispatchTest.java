package androidx.compose.animation.core;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"n", "kind", "0", "Transition.a"},
        {"n", "kind", "1", "ContextMenuScope.b"},
        {"n", "kind", "2", "LazyLayoutItemContentFactoryKt.b"},
        {"n", "kind", "3", "CompositionLocalKt.a"},
        {"n", "kind", "4", "CompositionLocalKt.c"},
        {"n", "kind", "5", "CompositionLocalKt.b"},
        {"n", "kind", "6", "ComposableLambdaImpl.o"},
        {"n", "kind", "7", "ComposableLambdaNImpl.a"},
        {"n", "kind", "8", "LocalRetainedValuesStoreKt.a"},
        {"n", "kind", "9", "DialogHostKt.e"},
        {"n", "kind", "10", "NavBackStackEntryProviderKt.b"},
        {"n", "kind", "11", "TapToAddCardKt.a"},
        {"n", "kind", "12", "TapToAddErrorScreenKt.a"},
        {"n", "kind", "13", "TapToAddLayoutKt.c"},
        {"n", "kind", "14", "TapToAddLayoutKt.g"},
        {"n", "kind", "15", "TapToAddNavigator.Screen.a"},
        {"n", "kind", "16", "TapToAddNavigator.Screen.CardAdded.c"},
        {"n", "kind", "17", "TapToAddNavigator.Screen.Collecting.b"},
        {"n", "kind", "18", "TapToAddNavigator.Screen.Confirmation.d"},
        {"n", "kind", "19", "TapToAddNavigator.Screen.Delay.b"},
        {"n", "kind", "20", "TapToAddNavigator.Screen.Error.b"},
        {"n", "kind", "21", "TapToAddNavigator.Screen.NotSupportedError.b"},
        {"n", "kind", "22", "TapToAddThemeKt.a"},
        {"n", "kind", "23", "PaymentElementComposeKt.a"},
        {"n", "kind", "24", "ErrorContentKt.o"},
        {"n", "kind", "25", "ListItemKt.a"},
        {"n", "kind", "26", "ModalBottomSheetContentKt.f"},
        {"n", "kind", "27", "ModalBottomSheetContentKt.k"},
        {"n", "kind", "28", "ModalBottomSheetContentKt.m"},
        {"n", "kind", "29", "SharedPartnerAuthKt.k"},
        {"q", "kind", "0", "TransitionKt.b"},
        {"q", "kind", "1", "ComposableLambdaImpl.n"},
        {"q", "kind", "2", "TapToAddCardLayoutKt.a"},
        {"q", "kind", "3", "NetworkingLinkSignupScreenKt.q"},
        {"q", "kind", "4", "OnrampKYCRefreshScreenKt.l"},
        {"q", "kind", "5", "WalletScreenKt.d"},
        {"q", "kind", "6", "UpdatePaymentMethodUIKt.c"},
        {"q", "kind", "7", "PaymentMethodRowButtonKt.a"},
        {"q", "kind", "8", "PaymentMethodRowButtonKt.j"},
        {"g", "mode", "0", "InfiniteTransitionKt.b"},
        {"g", "mode", "1", "SuspendAnimationKt.c"},
        {"g", "mode", "2", "Transition.b"},
        {"g", "mode", "3", "TransitionKt.e"},
        {"g", "mode", "4", "TransitionKt.h"},
        {"g", "mode", "5", "TransitionKt.g"},
        {"g", "mode", "6", "ContextMenuAreaKt.c"},
        {"g", "mode", "7", "SelectionContainerKt.l"},
        {"g", "mode", "8", "SelectionManager.b"},
        {"g", "mode", "9", "SelectionManagerKt.b"},
        {"g", "mode", "10", "SelectionManager_androidKt.h"},
        {"g", "mode", "11", "Recomposer.g"},
        {"g", "mode", "12", "Recomposer.b"},
        {"g", "mode", "13", "Operations.a"},
        {"g", "mode", "14", "SerializableSaverKt.a"},
        {"g", "mode", "15", "SnapshotStateList$Companion$CREATOR$1.a"},
        {"g", "mode", "16", "FontFamilyResolverImpl.c"},
        {"g", "mode", "17", "TypefaceRequestCache.a"},
        {"g", "mode", "18", "EditProcessor.a"},
        {"g", "mode", "19", "AndroidViewBindingKt.f"},
        {"g", "mode", "20", "NavController.c"},
        {"g", "mode", "21", "NavHostKt.r"},
        {"g", "mode", "22", "NavHostKt.x"},
        {"g", "mode", "23", "ParamsBackendService.e"},
        {"g", "mode", "24", "IAMLifecycleService.d"},
        {"g", "mode", "25", "SubscriptionManager.b"},
        {"g", "mode", "26", "TapToAddActivity.w"},
        {"g", "mode", "27", "StripeCustomerAdapterModule.Companion.a"},
        {"g", "mode", "28", "FinancialConnectionsSheetViewModel.k"},
        {"g", "mode", "29", "FinancialConnectionsSheetViewModel.e"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.compose.animation.core." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
