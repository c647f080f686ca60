package androidx.compose.foundation.gestures;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GesturesDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"g", "a", "0", "ContentInViewNode$launchAnimation$2$1.b"},
        {"g", "a", "1", "DefaultFlingBehavior$performFling$2.a"},
        {"g", "a", "2", "MouseWheelScrollingLogic.a"},
        {"q", "a", "0", "DragGestureNode$initializePointerInputNode$1.c"},
        {"q", "a", "1", "ScrollableKt$semanticsScrollBy$2.a"},
        {"u", "a", "0", "ScrollExtensionsKt$animateScrollBy$2.a"},
        {"u", "a", "1", "ScrollExtensionsKt$animateScrollBy$4.a"},
        {"u", "a", "2", "Scrollable2DKt$semanticsScrollBy$2.a"},
        {"u", "a", "3", "AnchoredDraggableKt.f"},
        {"z", "a", "0", "UpdatableAnimationState.b"},
        {"z", "a", "1", "LazyLayoutScrollScopeKt.b"},
        {"z", "a", "2", "AndroidCursorHandle_androidKt.a"},
        {"z", "a", "3", "ModalBottomSheetKt.l"},
        {"z", "a", "4", "LoadingContentKt.b"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.compose.foundation.gestures." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
