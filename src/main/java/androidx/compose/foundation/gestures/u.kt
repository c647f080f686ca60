/*
 * Packs four two-argument callbacks into one Function2. The captured holder b and the context c
 * are cast and forwarded with both call arguments to the static helper chosen by a. Branches 0 and
 * 3 pair a FloatRef with Float arguments, while branches 1 and 2 pair a LongRef with Offset
 * arguments.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import java.io.Serializable
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Shared lambda body; [a] selects which captured call runs.
class u(
    val a: Int,
    val b: Serializable?,
    val c: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes selector 3, which reaches the else branch, and stores the drag scope in c and the
     * FloatRef in b. The helper there takes c first, reversing the field order.
     */
    constructor(c: AnchoredDragScope, b: Ref.FloatRef) : this(3, b, c)

    override operator fun invoke(p1: Any?, p2: Any?): Any? =
        when (a) {
            0 -> @Suppress("UNCHECKED_CAST") `ScrollExtensionsKt$animateScrollBy$2`.a(
                b as Ref.FloatRef,
                c as ScrollScope,
                p1 as Float,
                p2 as Float,
            )
            1 -> @Suppress("UNCHECKED_CAST") `ScrollExtensionsKt$animateScrollBy$4`.a(
                b as Ref.LongRef,
                c as Scroll2DScope,
                p1 as Offset,
                p2 as Offset,
            )
            // Unlike the two branches above it, this one casts c to a nested scroll scope rather
            // than a scroll scope, while b is again a LongRef paired with Offset arguments.
            2 -> @Suppress("UNCHECKED_CAST") `Scrollable2DKt$semanticsScrollBy$2`.a(
                b as Ref.LongRef,
                c as NestedScrollScope,
                p1 as Offset,
                p2 as Offset,
            )
            else -> @Suppress("UNCHECKED_CAST") AnchoredDraggableKt.f(
                c as AnchoredDragScope,
                b as Ref.FloatRef,
                p1 as Float,
                p2 as Float,
            )
        }
}
