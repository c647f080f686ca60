/*
 * Bundles three no-argument callbacks. invoke passes the two captured values to the function
 * chosen by mode and returns its result unchanged. Mode 0 and mode 1 have their own branches, and
 * every other value takes the FocusableNode branch.
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import kotlin.jvm.internal.Ref

// Shared no-argument lambda: [mode] selects the body, [t1] and [t2] are its captured values.
public class g : kotlin.Function0<kotlin.Any?> {
    public constructor(t1: kotlin.Any?, t2: kotlin.Any?, mode: kotlin.Int) {
        this.mode = mode
        this.t1 = t1
        this.t2 = t2
    }

    @JvmField
    public val mode: kotlin.Int
    @JvmField
    public val t1: kotlin.Any?
    @JvmField
    public val t2: kotlin.Any?

    override fun invoke(): kotlin.Any? {
        return when (this.mode) {
            0 -> BackgroundNode.a(t1 as BackgroundNode?, t2 as ContentDrawScope?)
            1 -> MarqueeModifierNode.c(t1 as MarqueeSpacing?, t2 as MarqueeModifierNode?)
            else -> FocusableNode.d(t1 as Ref.ObjectRef<*>?, t2 as FocusableNode?)
        }
    }
}
