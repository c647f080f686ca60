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
        {"g", "a", "0", "NavDestinationImpl.d"},
        {"g", "a", "1", "NavDestinationImpl.c"},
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
