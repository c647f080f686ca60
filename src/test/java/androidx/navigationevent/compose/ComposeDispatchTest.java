/*
 * Checks that kinds 0 to 14 of SwitchingFunction0, set through its switchIndex field, each reach
 * the listed target.
 */
package androidx.navigationevent.compose;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // For an entry with n parameters, DispatchCheck tries 4 to the power n argument mixes. An
        // entry without parameters is called once before capture filling starts.
        DispatchCheck.routes(SwitchingFunction0.class, "switchIndex", 0,
                "ComposeNavigationEventHandler.l", "ComposeNavigationEventHandler.k",
                "ComposeNavigationEventHandler.i", "ComposeNavigationEventHandler.j",
                "LocalNavigationEventDispatcherOwner.a", "NavigationEventHandlerKt.q",
                "NavigationEventHandlerKt.a", "NavigationEventHandlerKt.o", "NavigationEventHandlerKt.l",
                "NavigationEventHandlerKt.i", "NavigationEventHandlerKt.p", "NavigationEventHandlerKt.d",
                "NavigationEventHandlerKt.g", "NavigationEventHandlerKt.f", "NavigationEventHandlerKt.h");
    }
}
