/*
 * Checks through DispatchCheck.routes that MenuContentInvoker kinds 0 to 3, read from its "kind"
 * field, reach the four listed calls in that order.
 */
package unnamed;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuContentInvokerTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        DispatchCheck.routes(MenuContentInvoker.class, "kind", 0,
                "AndroidMenu_androidKt.a", "AndroidMenu_androidKt.c", "MenuKt.b", "MenuKt.e");
    }
}
