/*
 * Rounds doubles to a given number of significant digits, formats them for display and counts
 * their significant digits. Each step works on a BigDecimal built from the double's string form,
 * so the rounding and counting act on the decimal digits that are printed. The three functions are
 * independent and keep no state.
 */
package com.ralronia.aegis.core.appinfo

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.abs

object NumberFormatUtils {
    @JvmStatic
    fun roundToSignificantDigits(number: Double, targetSigFigs: Int): Double {
        // A non-positive precision leaves the value unchanged
        if (targetSigFigs <= 0) {
            return number
        }

        // Handle special case of zero separately
        if (number == 0.0) {
            // For zero the padded text, such as "0.00", still parses back to 0.0.
            return if (targetSigFigs == 1) 0.0 else "0.${"0".repeat(targetSigFigs - 1)}".toDouble()
        }

        // Use BigDecimal for precise decimal operations
        val bigDecimal = BigDecimal(number.toString())

        // Round to the target number of significant digits
        val rounded = bigDecimal.round(MathContext(targetSigFigs, RoundingMode.HALF_UP))
        val result = rounded.toPlainString()

        // now deal with converting 12 → 12.0 or 12 → 12.00
        val negative = result.startsWith("-")
        val withoutSign = (if (negative) result.substring(1) else result)
        // Pads with zeros up to the target digit count, e.g. "12.0" at 4 digits has 3 digits, so 1
        // zero is added to give "12.00"; 1234.5 at 2 digits rounds to "1200" and needs none.
        val numOfZeroesToAppend = targetSigFigs - withoutSign.replace(".", "").length
        val updated =
            if (numOfZeroesToAppend <= 0) {
                withoutSign
            } else {
                val toAppend = if (withoutSign.contains(".")) "" else "."
                withoutSign + toAppend + "0".repeat(numOfZeroesToAppend)
            }
        val withSign = if (negative) "-$updated" else updated

        return withSign.toDouble()
    }

    @JvmStatic
    fun toDisplayString(value: Double): String {
        // Whole values print without a fraction, e.g. 2.0 gives "2"; others get one decimal, e.g.
        // 3.14 gives "3.1".
        return if (value % 1 == 0.0) {
            String.format(Locale.US, "%d", value.toInt())
        } else {
            String.format(Locale.US, "%.1f", value)
        }
    }

    @JvmStatic
    fun countSignificantDigits(number: Double): Int {
        if (number == 0.0) return 0

        val numberAbs = abs(number)
        val bigDecimal = BigDecimal(numberAbs.toString())
        val normalized =
            if (bigDecimal.signum() == 0) {
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                bigDecimal.stripTrailingZeros()
            }
        // Trailing zeros are stripped but leading zeros are kept, so 1200.0 gives 4 and 0.05 gives
        // 3.
        return normalized.toPlainString().replace(".", "").length
    }
}
