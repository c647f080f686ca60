/*
 * Packs seven one-argument callbacks that each capture one value. invoke passes target, then its
 * own argument, to the static function chosen by mode. Mode 6 and every other unlisted value go to
 * the ScrollState branch.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode

import kotlin.jvm.internal.Ref

// Shared one-argument lambda: [mode] selects the body, [target] is its captured value.
public class y : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    public constructor(target: kotlin.Any?, mode: kotlin.Int) {
        this.mode = mode
        this.target = target
    }

    @JvmField
    public val mode: kotlin.Int
    @JvmField
    public val target: kotlin.Any?

    override fun invoke(t1: kotlin.Any?): kotlin.Any? {
        // Mode 5 captures a Ref.BooleanRef that the target may write to. The final branch casts
        // the argument to Float?, so a boxed Float is required there; any other numeric type
        // throws ClassCastException.
        return when (this.mode) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(target as ClickableNode?, t1 as Offset?)
            1 -> MarqueeModifierNode.b(target as ContentDrawScope?, t1 as DrawScope?)
            2 -> MarqueeModifierNode.a(target as Placeable?, t1 as Placeable.PlacementScope?)
            3 -> BasicTooltipKt.a(target as BasicTooltipState?, t1 as DisposableEffectScope?)
            4 -> BorderModifierNode.d(target as BorderModifierNode?, t1 as CacheDrawScope?)
            5 -> ClickableKt.a(target as Ref.BooleanRef?, t1 as TraversableNode?)
            else -> ScrollState.e(target as ScrollState?, t1 as kotlin.Float?)
        }
    }
}
