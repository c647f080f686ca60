/*
 * Checks two dispatcher classes whose kind lives in a field named selector. Kinds 0 to 7 of
 * DispatchFunction1 and kinds 0 to 8 of DispatchFunction4 must each reach the target at the same
 * position in their list.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        DispatchCheck.routes(DispatchFunction1.class, "selector", 0,
                "SelectionManager_androidKt.b", "SelectionManager_androidKt.j",
                "TextFieldSelectionManager_androidKt.j", "TextFieldSelectionManager_androidKt.f",
                "SuccessContentKt.b", "ButtonKt.e", "ManageActivity.D", "PaymentSheetScreenKt.d");
        // Each kind runs on a newly constructed instance. Its result never depends on a kind run
        // before it, whether in this list or the one above.
        DispatchCheck.routes(DispatchFunction4.class, "selector", 0,
                "PlatformSelectionBehaviors_androidKt.b", "OtelLifecycleManager.h",
                "ComposableSingletons$AccountPickerScreenKt.a",
                "ComposableSingletons$LinkAccountPickerScreenKt.a",
                "ComposableSingletons$BottomSheetNavigationKt.a", "ComposableSingletons$LinkContentKt.a",
                "ComposableSingletons$AutocompleteScreenKt.a", "USBankAccountFormViewModel.d",
                "ComposableSingletons$PaymentSheetScreenKt.a");
    }
}
