package androidx.compose.material;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"DispatchFunction2", "selector", "0", "CheckboxKt.d"},
        {"DispatchFunction2", "selector", "1", "CustomerSheetScreenKt.e"},
        {"DispatchFunction2", "selector", "2", "ExitModalKt.b"},
        {"DispatchFunction2", "selector", "3", "PrimaryButtonKt.b"},
        {"DispatchFunction2", "selector", "4", "SignUpScreenKt.A"},
        {"DispatchFunction2", "selector", "5", "CombinedLinkMandateElement.a"},
        {"DispatchFunction2", "selector", "6", "LinkFormElement.a"},
        {"DispatchFunction2", "selector", "7", "AutocompleteScreenKt.h"},
        {"DispatchFunction2", "selector", "8", "CardDetailsUIKt.m"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.compose.material." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
