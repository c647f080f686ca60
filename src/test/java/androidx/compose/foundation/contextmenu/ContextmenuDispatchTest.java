package androidx.compose.foundation.contextmenu;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextmenuDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"j", "a", "0", "ContextMenuUiKt.d"},
        {"j", "a", "1", "BasicTextFieldKt.j"},
        {"j", "a", "2", "CoreTextFieldKt.c"},
        {"j", "a", "3", "ExposedDropdownMenu_androidKt.a"},
        {"j", "a", "4", "PullRefreshIndicatorKt.g"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.compose.foundation.contextmenu." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
