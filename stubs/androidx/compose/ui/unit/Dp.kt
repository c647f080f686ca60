// Stand-in for Jetpack Compose (androidx.compose.ui.unit.Dp / DpKt): only the members the bundled fragments call.
@file:JvmName("DpKt")

package androidx.compose.ui.unit

data class Dp(val value: Float) {
    operator fun times(other: Float): Dp = Dp(value * other)

    /**
     * A Dp whose value is NaN prints as NaN.dp here, whereas Compose prints Dp.Unspecified for it.
     */
    override fun toString(): String = "$value.dp"
}

val Int.dp: Dp get() = Dp(toFloat())
