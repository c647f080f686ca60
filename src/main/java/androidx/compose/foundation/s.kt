/*
 * Packs three one-argument callbacks that capture a Long named size along with three other values.
 * invoke passes size to the function chosen by mode in a fixed position: third for modes 0 and 1,
 * and first for every other mode.
 */
package androidx.compose.foundation

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo

import kotlin.jvm.internal.Ref

// Shared one-argument lambda: [mode] selects the body, [size] and [t1], [t2], [t3] are its captured values.
public class s : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * Builds the MultiParagraph form directly. mode is fixed at 2, which lands in the final
     * branch, and the captured values are typed rather than Any?.
     */
    public constructor(size: kotlin.Long, t1: kotlin.FloatArray?, t2: Ref.IntRef?, t3: Ref.FloatRef?): super() {
        this.mode = 2
        this.size = size
        this.t1 = t1
        this.t2 = t2
        this.t3 = t3
    }

    /**
     * General form. Modes 0 and 1 select explicit branches, and any other value behaves like 2.
     */
    public constructor(t1: kotlin.Any?, t2: kotlin.Any?, size: kotlin.Long, t3: kotlin.Any?, mode: kotlin.Int) {
        this.mode = mode
        this.size = size
        this.t1 = t1
        this.t2 = t2
        this.t3 = t3
    }

    @JvmField
    public val mode: kotlin.Int
    @JvmField
    public val size: kotlin.Long
    @JvmField
    public val t1: kotlin.Any?
    @JvmField
    public val t2: kotlin.Any?
    @JvmField
    public val t3: kotlin.Any?

    override fun invoke(t4: kotlin.Any?): kotlin.Any? {
        return when (this.mode) {
            0 -> BorderModifierNode.e(t1 as Rect?, t2 as Ref.ObjectRef<*>?, size, t3 as ColorFilter?, t4 as ContentDrawScope?)
            1 -> PullRefreshIndicatorKt.c(t1 as PullRefreshState?, t2 as State<*>?, size, t3 as Path?, t4 as DrawScope?)
            else -> MultiParagraph.b(size, t1 as kotlin.FloatArray?, t2 as Ref.IntRef?, t3 as Ref.FloatRef?, t4 as ParagraphInfo?)
        }
    }
}
