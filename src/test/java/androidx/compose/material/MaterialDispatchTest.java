/*
 * Checks that kinds 0 to 8 of DispatchFunction2, chosen through its selector field, each reach the
 * target at the same position in the list. A failure names the class and the kind that differ.
 */
package androidx.compose.material;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        DispatchCheck.routes(DispatchFunction2.class, "selector", 0,
                "CheckboxKt.d", "CustomerSheetScreenKt.e", "ExitModalKt.b", "PrimaryButtonKt.b",
                "SignUpScreenKt.A", "CombinedLinkMandateElement.a", "LinkFormElement.a",
                "AutocompleteScreenKt.h", "CardDetailsUIKt.m");
    }
}
