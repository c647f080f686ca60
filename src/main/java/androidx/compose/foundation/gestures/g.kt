/*
 * Packs three unrelated one-argument callbacks into one Function1, with the selector a fixed at
 * construction. On invoke, the four captured values are cast to the chosen static helper's
 * parameter types and passed to it with the incoming argument. The fields are untyped, so a
 * selector that doesn't match the stored values fails with ClassCastException only when invoke
 * runs. Any selector other than 0 or 1 takes the last branch.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// Shared lambda body; [a] selects which captured call runs.
class g(
    val a: Int,
    val b: Any?,
    val c: Any?,
    val d: Any?,
    val e: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes the selector to 2 and reorders its arguments, so the function lands in d and the
     * nested scroll scope in e, the order the else branch casts them back in.
     */
    constructor(
        b: Ref.FloatRef,
        c: MouseWheelScrollingLogic,
        e: NestedScrollScope,
        d: Function1<*, *>,
    ) : this(2, b, c, d, e)

    override fun invoke(p1: Any?): Any? =
        when (a) {
            0 -> @Suppress("UNCHECKED_CAST") `ContentInViewNode$launchAnimation$2$1`.b(
                b as ContentInViewNode,
                c as UpdatableAnimationState,
                d as Job,
                e as NestedScrollScope,
                p1 as Float,
            )
            1 -> @Suppress("UNCHECKED_CAST") `DefaultFlingBehavior$performFling$2`.a(
                b as Ref.FloatRef,
                c as ScrollScope,
                d as Ref.FloatRef,
                e as DefaultFlingBehavior,
                p1 as AnimationScope<Float, AnimationVector1D>,
            )
            else -> @Suppress("UNCHECKED_CAST") MouseWheelScrollingLogic.a(
                b as Ref.FloatRef,
                c as MouseWheelScrollingLogic,
                e as NestedScrollScope,
                d as Function1<Offset, Offset>,
                p1 as AnimationScope<Float, AnimationVector1D>,
            )
        }
}
