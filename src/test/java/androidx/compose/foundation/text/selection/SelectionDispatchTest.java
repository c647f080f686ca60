package androidx.compose.foundation.text.selection;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"DispatchFunction1", "selector", "0", "SelectionManager_androidKt.b"},
        {"DispatchFunction1", "selector", "1", "SelectionManager_androidKt.j"},
        {"DispatchFunction1", "selector", "2", "TextFieldSelectionManager_androidKt.j"},
        {"DispatchFunction1", "selector", "3", "TextFieldSelectionManager_androidKt.f"},
        {"DispatchFunction1", "selector", "4", "SuccessContentKt.b"},
        {"DispatchFunction1", "selector", "5", "ButtonKt.e"},
        {"DispatchFunction1", "selector", "6", "ManageActivity.D"},
        {"DispatchFunction1", "selector", "7", "PaymentSheetScreenKt.d"},
        {"DispatchFunction4", "selector", "0", "PlatformSelectionBehaviors_androidKt.b"},
        {"DispatchFunction4", "selector", "1", "OtelLifecycleManager.h"},
        {"DispatchFunction4", "selector", "2", "ComposableSingletons$AccountPickerScreenKt.a"},
        {"DispatchFunction4", "selector", "3", "ComposableSingletons$LinkAccountPickerScreenKt.a"},
        {"DispatchFunction4", "selector", "4", "ComposableSingletons$BottomSheetNavigationKt.a"},
        {"DispatchFunction4", "selector", "5", "ComposableSingletons$LinkContentKt.a"},
        {"DispatchFunction4", "selector", "6", "ComposableSingletons$AutocompleteScreenKt.a"},
        {"DispatchFunction4", "selector", "7", "USBankAccountFormViewModel.d"},
        {"DispatchFunction4", "selector", "8", "ComposableSingletons$PaymentSheetScreenKt.a"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.compose.foundation.text.selection." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
