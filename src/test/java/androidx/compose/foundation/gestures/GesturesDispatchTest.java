/*
 * Checks four dispatcher classes of this package, g, q, u and z, through DispatchCheck.routes.
 * Each listed name stands for one kind, counted from 0 in field a, and that kind must record
 * exactly that name as the target it reached.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GesturesDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // There are three names, so only kinds 0 to 2 of g run. A kind past the end of a list is
        // never tried.
        DispatchCheck.routes(g.class, "a", 0,
                "ContentInViewNode$launchAnimation$2$1.b", "DefaultFlingBehavior$performFling$2.a",
                "MouseWheelScrollingLogic.a");
        DispatchCheck.routes(q.class, "a", 0,
                "DragGestureNode$initializePointerInputNode$1.c", "ScrollableKt$semanticsScrollBy$2.a");
        DispatchCheck.routes(u.class, "a", 0,
                "ScrollExtensionsKt$animateScrollBy$2.a", "ScrollExtensionsKt$animateScrollBy$4.a",
                "Scrollable2DKt$semanticsScrollBy$2.a", "AnchoredDraggableKt.f");
        DispatchCheck.routes(z.class, "a", 0,
                "UpdatableAnimationState.b", "LazyLayoutScrollScopeKt.b", "AndroidCursorHandle_androidKt.a",
                "ModalBottomSheetKt.l", "LoadingContentKt.b");
    }
}
