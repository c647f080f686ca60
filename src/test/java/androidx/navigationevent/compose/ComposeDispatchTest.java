package androidx.navigationevent.compose;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"SwitchingFunction0", "switchIndex", "0", "ComposeNavigationEventHandler.l"},
        {"SwitchingFunction0", "switchIndex", "1", "ComposeNavigationEventHandler.k"},
        {"SwitchingFunction0", "switchIndex", "2", "ComposeNavigationEventHandler.i"},
        {"SwitchingFunction0", "switchIndex", "3", "ComposeNavigationEventHandler.j"},
        {"SwitchingFunction0", "switchIndex", "4", "LocalNavigationEventDispatcherOwner.a"},
        {"SwitchingFunction0", "switchIndex", "5", "NavigationEventHandlerKt.q"},
        {"SwitchingFunction0", "switchIndex", "6", "NavigationEventHandlerKt.a"},
        {"SwitchingFunction0", "switchIndex", "7", "NavigationEventHandlerKt.o"},
        {"SwitchingFunction0", "switchIndex", "8", "NavigationEventHandlerKt.l"},
        {"SwitchingFunction0", "switchIndex", "9", "NavigationEventHandlerKt.i"},
        {"SwitchingFunction0", "switchIndex", "10", "NavigationEventHandlerKt.p"},
        {"SwitchingFunction0", "switchIndex", "11", "NavigationEventHandlerKt.d"},
        {"SwitchingFunction0", "switchIndex", "12", "NavigationEventHandlerKt.g"},
        {"SwitchingFunction0", "switchIndex", "13", "NavigationEventHandlerKt.f"},
        {"SwitchingFunction0", "switchIndex", "14", "NavigationEventHandlerKt.h"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.navigationevent.compose." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
