/*
 * Checks six dispatcher classes of this package, each holding its kind in field a. Each kind must
 * reach the listed target at its position. Class a is counted from kind 4 instead of 0, and h's
 * list holds empty entries, which are skipped.
 */
package androidx.navigation.internal;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternalDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // The first entry is kind 4, so the 26 names cover kinds 4 to 29. Kinds below 4 are not
        // run here.
        DispatchCheck.routes(a.class, "a", 4,
                "WindowAreaController.a", "SafeActivityEmbeddingComponentProvider.I",
                "SafeActivityEmbeddingComponentProvider.i", "SafeActivityEmbeddingComponentProvider.j",
                "SafeActivityEmbeddingComponentProvider.O", "SafeActivityEmbeddingComponentProvider.k",
                "SafeActivityEmbeddingComponentProvider.h", "SafeActivityEmbeddingComponentProvider.N",
                "SafeActivityEmbeddingComponentProvider.S", "SafeActivityEmbeddingComponentProvider.f0",
                "SafeActivityEmbeddingComponentProvider.V", "SafeActivityEmbeddingComponentProvider.H",
                "SafeActivityEmbeddingComponentProvider.g", "SafeActivityEmbeddingComponentProvider.x",
                "SafeActivityEmbeddingComponentProvider.e0", "SafeActivityEmbeddingComponentProvider.t",
                "SafeActivityEmbeddingComponentProvider.R", "SafeActivityEmbeddingComponentProvider.d0",
                "SafeActivityEmbeddingComponentProvider.b0", "SafeActivityEmbeddingComponentProvider.y",
                "SafeActivityEmbeddingComponentProvider.c", "SafeActivityEmbeddingComponentProvider.u",
                "SafeActivityEmbeddingComponentProvider.g0", "SafeActivityEmbeddingComponentProvider.M",
                "SafeActivityEmbeddingComponentProvider.P", "SafeActivityEmbeddingComponentProvider.a");
        // Thirty names cover kinds 0 to 29. Names are compared as exact text, so forms such as
        // Companion or $-joined inner names must match character for character.
        DispatchCheck.routes(c.class, "a", 0,
                "NavControllerImpl.e", "NavControllerImpl.l", "NavGraphImpl.a", "SavedStateConfigurationKt.a",
                "SavedStateConfiguration_androidKt.a", "EmbeddingBackend.Companion.b",
                "EmbeddingBackend.Companion.a", "WindowMetricsCalculator.Companion.b",
                "WindowMetricsCalculator.Companion.a", "PreferenceUtils.a", "AutoCleanupDelegateKt.a",
                "ImageSourceProvider.a", "ApplicationService.b", "ApplicationService.i",
                "ApplicationService.g", "Logging.a", "Logging.b", "OtelLifecycleManager.f",
                "OtelLifecycleManager.g", "OtelLifecycleManager.d", "LocationModule.a",
                "LocationPermissionController.b", "LocationPermissionController.a",
                "LocationPermissionController$showFallbackAlertDialog$1.a", "NotificationsModule.b",
                "NotificationsModule.a", "SessionService.c", "SessionService.a", "JSONConverter.a",
                "JSONConverter.b");
        // Ten names cover kinds 0 to 9. A kind that reaches no target makes route return null,
        // which fails against the expected name.
        DispatchCheck.routes(e.class, "a", 0,
                "NavControllerImpl.a", "NavControllerImpl.c", "DynamicTriggerController.a",
                "DynamicTriggerController$dynamicTriggerShouldFire$1$2.a",
                "FinancialConnectionsSheetViewModel.l", "SharedPartnerAuthKt.h", "TestMetadataKt.b",
                "ManageScreenIconsKt.a", "PaymentMethodRowButtonKt.f", "ShopPayButtonKt.a");
        // Fifteen names cover kinds 0 to 14, each run on its own newly built instance.
        DispatchCheck.routes(f.class, "a", 0,
                "NavControllerImpl.h", "ModalBottomSheetContentKt.l", "LinkAccountPickerScreenKt.d",
                "NetworkingLinkLoginWarmupScreenKt.k", "MultipleEventsCutterKt.b", "MultipleEventsCutterKt.c",
                "UpdateCardScreenKt.b", "USBankAccountFormKt.v", "USBankAccountFormKt.t",
                "USBankAccountFormKt.f", "CvcRecollectionScreenKt.i", "CvcRecollectionScreenKt.r",
                "SimpleDialogElementUIKt.b", "SimpleDialogElementUIKt.j", "SimpleDialogElementUIKt.d");
        // Only kinds 0 and 1 of g are checked.
        DispatchCheck.routes(g.class, "a", 0,
                "NavDestinationImpl.d", "NavDestinationImpl.c");
        // Kinds 1, 2 and 5 have empty entries and are not run, so 11 of the 14 kinds are asserted.
        DispatchCheck.routes(h.class, "a", 0,
                "NavDestinationImpl.b", "", "", "Stripe.b", "Stripe.a", "",
                "DefaultCardAccountRangeRepositoryFactory.a", "GooglePayLauncherViewModel.Factory.b",
                "GooglePayLauncherViewModel.Factory.a", "PaymentAnalyticsRequestFactory.b",
                "PaymentLauncherFactory.c", "PaymentLauncherFactory.a", "WebViewAdPlayer.i",
                "AndroidUpdateAdQualitySessionToken.a");
    }
}
