/*
 * Bundles two two-argument callbacks behind one Function2. Selector a picks which static helper
 * invoke forwards to, passing the three captured values, each cast to that helper's types, ahead
 * of both call arguments.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Shared lambda body; [a] selects which captured call runs.
class q(
    val b: Any?,
    val c: Any?,
    val a: Int,
    val d: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Only selector 0 reaches the drag branch; every other value, negatives included, takes the
     * semantics scroll branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (a) {
            0 -> @Suppress("UNCHECKED_CAST") `DragGestureNode$initializePointerInputNode$1`.c(
                b as DragGestureNode,
                c as Ref.LongRef,
                d as VelocityTracker,
                p1 as PointerInputChange,
                p2 as Offset,
            )
            else -> @Suppress("UNCHECKED_CAST") `ScrollableKt$semanticsScrollBy$2`.a(
                b as Ref.FloatRef,
                c as ScrollingLogic,
                d as NestedScrollScope,
                p1 as Float,
                p2 as Float,
            )
        }
}
