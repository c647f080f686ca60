/*
 * Packs five one-argument callbacks that each capture one float into a single Function1. On
 * invoke, the static helper chosen by a receives the float b, the other two captured values cast
 * to its types, and the call argument. Because b is a non-null Float, every branch gets it without
 * a cast. Only c and d can fail their casts. The branches share only this shape; the helpers they
 * reach sit in unrelated packages.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import com.stripe.android.financialconnections.features.common.LoadingContentKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Shared lambda body capturing a float; [a] selects which captured call runs.
class z(
    val b: Float,
    val c: Any?,
    val d: Any?,
    val a: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes selector 0 and reorders its arguments so the animation state lands in c and the
     * function in d, matching branch 0.
     */
    constructor(c: UpdatableAnimationState, b: Float, d: Function1<*, *>) : this(b, c, d, 0)

    override fun invoke(p1: Any?): Any? =
        when (a) {
            // The cast to Function1<Long, Boolean> is unchecked: generic arguments are erased, so
            // a function of another type passes here and fails only when the helper calls it.
            0 -> @Suppress("UNCHECKED_CAST")
            UpdatableAnimationState.b(
                c as UpdatableAnimationState,
                b,
                d as Function1<Long, Boolean>,
                p1 as Long,
            )
            // Here c must be a FloatRef and d a scroll scope; these field roles differ from branch
            // 0, so the selector and the stored values must be chosen together.
            1 -> @Suppress("UNCHECKED_CAST")
            LazyLayoutScrollScopeKt.b(
                b,
                c as Ref.FloatRef,
                d as LazyLayoutScrollScope,
                p1 as AnimationScope<Float, AnimationVector1D>,
            )
            2 -> @Suppress("UNCHECKED_CAST")
            AndroidCursorHandle_androidKt.a(
                b,
                c as ImageBitmap,
                d as ColorFilter,
                p1 as ContentDrawScope,
            )
            3 -> @Suppress("UNCHECKED_CAST")
            ModalBottomSheetKt.l(
                b,
                c as ModalBottomSheetState,
                d as IntSize,
                p1 as DraggableAnchorsConfig<Boolean>,
            )
            else -> @Suppress("UNCHECKED_CAST")
            // Every selector outside 0 to 3, negatives included, falls through to this branch.
            LoadingContentKt.b(
                b,
                c as State<Boolean>,
                d as Brush,
                p1 as DrawScope,
            )
        }
}
