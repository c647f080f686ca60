package com.payu.ui.model.utils

/**
 * Utility to mask sensitive/PII values.
 * Algorithm:
 *  - If value length < 5: replace entire value with '*' for each character (length preserved)
 *  - Else: first 90% (length*0.9, truncated) replaced by '*', the rest visible.
 */
object SensitiveMasker {

    internal val MASKED_KEYS = setOf(

        "cardnumber", "card_number", "cardno", "card_no",
        "ccnum", "ccnumber", "cc_number", "cc_num",
        "ccexpyr", "cc_expyr", "cc_exp_yr",
        "expyr", "exp_yr", "expiry_year", "expiryear", "expiryyear",
        "expiryyr", "exp_year", "expyear",
        "cardexpyr", "card_expyr",
        "ccexpmon", "cc_expmon", "cc_exp_mon",
        "expmon", "exp_mon", "expiry_month", "expirymonth",
        "expmonth", "exp_month",
        "cardexpmon", "card_expmon",
        "ccvv", "cardcvv", "card_cvv",
        "ccname",
        "phoneno", "phone", "mobile", "mobileno",
        "email"
    )
    /**
     * Only string values in double quotes match; numeric, boolean or null values and values
     * containing a quote are left unchanged.
     */
    private val GENERIC_REGEX = Regex("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"", RegexOption.IGNORE_CASE)

    private fun maskValue(value: String): String {
        // Short values are masked completely, so no character of them is shown.
        if (value.length < 5) {
            return "*".repeat(value.length)
        }
        // Count of masked characters, truncated. For example, length 12 gives 10 masked characters
        // and the last 2 shown.
        val keep = (value.length * 0.9).toInt()
        val leadingSize = value.length - keep
        val maskedPart = "*".repeat(keep)
        val visiblePart = value.takeLast(leadingSize)
        return maskedPart + visiblePart
    }

    /**
     * Mask sensitive PII/payment keys inside arbitrary JSON / JSON-like text.
     *
     * Strategy:
     * 1. Match key/value pairs "key":"value"; values of keys in MASKED_KEYS (case-insensitive) are masked.
     * Every matched pair is written back without whitespace around the colon.
     * Returns original string if no matches.
     */
    fun maskSensitiveData(input: String): String {
        return GENERIC_REGEX.replace(input) { mr ->
            val key = mr.groupValues.getOrNull(1) ?: return@replace mr.value
            val value = mr.groupValues.getOrNull(2) ?: return@replace mr.value
            // MASKED_KEYS is matched against the lowercased key, so its entries must be lowercase.
            // "CardNumber" matches "cardnumber".
            val lower = key.lowercase()
            "\"$key\":\"${if (MASKED_KEYS.contains(lower) && value.isNotEmpty()) maskValue(value) else value}\""
        }
    }
}
