package androidx.navigation.internal;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternalDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"a", "a", "4", "WindowAreaController.a"},
        {"a", "a", "5", "SafeActivityEmbeddingComponentProvider.I"},
        {"a", "a", "6", "SafeActivityEmbeddingComponentProvider.i"},
        {"a", "a", "7", "SafeActivityEmbeddingComponentProvider.j"},
        {"a", "a", "8", "SafeActivityEmbeddingComponentProvider.O"},
        {"a", "a", "9", "SafeActivityEmbeddingComponentProvider.k"},
        {"a", "a", "10", "SafeActivityEmbeddingComponentProvider.h"},
        {"a", "a", "11", "SafeActivityEmbeddingComponentProvider.N"},
        {"a", "a", "12", "SafeActivityEmbeddingComponentProvider.S"},
        {"a", "a", "13", "SafeActivityEmbeddingComponentProvider.f0"},
        {"a", "a", "14", "SafeActivityEmbeddingComponentProvider.V"},
        {"a", "a", "15", "SafeActivityEmbeddingComponentProvider.H"},
        {"a", "a", "16", "SafeActivityEmbeddingComponentProvider.g"},
        {"a", "a", "17", "SafeActivityEmbeddingComponentProvider.x"},
        {"a", "a", "18", "SafeActivityEmbeddingComponentProvider.e0"},
        {"a", "a", "19", "SafeActivityEmbeddingComponentProvider.t"},
        {"a", "a", "20", "SafeActivityEmbeddingComponentProvider.R"},
        {"a", "a", "21", "SafeActivityEmbeddingComponentProvider.d0"},
        {"a", "a", "22", "SafeActivityEmbeddingComponentProvider.b0"},
        {"a", "a", "23", "SafeActivityEmbeddingComponentProvider.y"},
        {"a", "a", "24", "SafeActivityEmbeddingComponentProvider.c"},
        {"a", "a", "25", "SafeActivityEmbeddingComponentProvider.u"},
        {"a", "a", "26", "SafeActivityEmbeddingComponentProvider.g0"},
        {"a", "a", "27", "SafeActivityEmbeddingComponentProvider.M"},
        {"a", "a", "28", "SafeActivityEmbeddingComponentProvider.P"},
        {"a", "a", "29", "SafeActivityEmbeddingComponentProvider.a"},
        {"c", "a", "0", "NavControllerImpl.e"},
        {"c", "a", "1", "NavControllerImpl.l"},
        {"c", "a", "2", "NavGraphImpl.a"},
        {"c", "a", "3", "SavedStateConfigurationKt.a"},
        {"c", "a", "4", "SavedStateConfiguration_androidKt.a"},
        {"c", "a", "5", "EmbeddingBackend.Companion.b"},
        {"c", "a", "6", "EmbeddingBackend.Companion.a"},
        {"c", "a", "7", "WindowMetricsCalculator.Companion.b"},
        {"c", "a", "8", "WindowMetricsCalculator.Companion.a"},
        {"c", "a", "9", "PreferenceUtils.a"},
        {"c", "a", "10", "AutoCleanupDelegateKt.a"},
        {"c", "a", "11", "ImageSourceProvider.a"},
        {"c", "a", "12", "ApplicationService.b"},
        {"c", "a", "13", "ApplicationService.i"},
        {"c", "a", "14", "ApplicationService.g"},
        {"c", "a", "15", "Logging.a"},
        {"c", "a", "16", "Logging.b"},
        {"c", "a", "17", "OtelLifecycleManager.f"},
        {"c", "a", "18", "OtelLifecycleManager.g"},
        {"c", "a", "19", "OtelLifecycleManager.d"},
        {"c", "a", "20", "LocationModule.a"},
        {"c", "a", "21", "LocationPermissionController.b"},
        {"c", "a", "22", "LocationPermissionController.a"},
        {"c", "a", "23", "LocationPermissionController$showFallbackAlertDialog$1.a"},
        {"c", "a", "24", "NotificationsModule.b"},
        {"c", "a", "25", "NotificationsModule.a"},
        {"c", "a", "26", "SessionService.c"},
        {"c", "a", "27", "SessionService.a"},
        {"c", "a", "28", "JSONConverter.a"},
        {"c", "a", "29", "JSONConverter.b"},
        {"e", "a", "0", "NavControllerImpl.a"},
        {"e", "a", "1", "NavControllerImpl.c"},
        {"e", "a", "2", "DynamicTriggerController.a"},
        {"e", "a", "3", "DynamicTriggerController$dynamicTriggerShouldFire$1$2.a"},
        {"e", "a", "4", "FinancialConnectionsSheetViewModel.l"},
        {"e", "a", "5", "SharedPartnerAuthKt.h"},
        {"e", "a", "6", "TestMetadataKt.b"},
        {"e", "a", "7", "ManageScreenIconsKt.a"},
        {"e", "a", "8", "PaymentMethodRowButtonKt.f"},
        {"e", "a", "9", "ShopPayButtonKt.a"},
        {"f", "a", "0", "NavControllerImpl.h"},
        {"f", "a", "1", "ModalBottomSheetContentKt.l"},
        {"f", "a", "2", "LinkAccountPickerScreenKt.d"},
        {"f", "a", "3", "NetworkingLinkLoginWarmupScreenKt.k"},
        {"f", "a", "4", "MultipleEventsCutterKt.b"},
        {"f", "a", "5", "MultipleEventsCutterKt.c"},
        {"f", "a", "6", "UpdateCardScreenKt.b"},
        {"f", "a", "7", "USBankAccountFormKt.v"},
        {"f", "a", "8", "USBankAccountFormKt.t"},
        {"f", "a", "9", "USBankAccountFormKt.f"},
        {"f", "a", "10", "CvcRecollectionScreenKt.i"},
        {"f", "a", "11", "CvcRecollectionScreenKt.r"},
        {"f", "a", "12", "SimpleDialogElementUIKt.b"},
        {"f", "a", "13", "SimpleDialogElementUIKt.j"},
        {"f", "a", "14", "SimpleDialogElementUIKt.d"},
        {"g", "a", "0", "NavDestinationImpl.d"},
        {"g", "a", "1", "NavDestinationImpl.c"},
        {"h", "a", "0", "NavDestinationImpl.b"},
        {"h", "a", "3", "Stripe.b"},
        {"h", "a", "4", "Stripe.a"},
        {"h", "a", "6", "DefaultCardAccountRangeRepositoryFactory.a"},
        {"h", "a", "7", "GooglePayLauncherViewModel.Factory.b"},
        {"h", "a", "8", "GooglePayLauncherViewModel.Factory.a"},
        {"h", "a", "9", "PaymentAnalyticsRequestFactory.b"},
        {"h", "a", "10", "PaymentLauncherFactory.c"},
        {"h", "a", "11", "PaymentLauncherFactory.a"},
        {"h", "a", "12", "WebViewAdPlayer.i"},
        {"h", "a", "13", "AndroidUpdateAdQualitySessionToken.a"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.navigation.internal." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
