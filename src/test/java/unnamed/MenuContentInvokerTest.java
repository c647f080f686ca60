package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuContentInvokerTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"MenuContentInvoker", "kind", "0", "AndroidMenu_androidKt.a"},
        {"MenuContentInvoker", "kind", "1", "AndroidMenu_androidKt.c"},
        {"MenuContentInvoker", "kind", "2", "MenuKt.b"},
        {"MenuContentInvoker", "kind", "3", "MenuKt.e"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("unnamed." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
