/*
 * Reads values from the stored JSON on every call, keeping absence apart from a false or zero
 * value.
 */
package com.ralronia.aegis.core.caption

import org.json.JSONObject

/**
 * The player UI configuration of a media's metadata ("playerConfig" -> "uiConfig"): which
 * controls and gestures are on, the seek interval in ms and the speed options. A flag the
 * metadata leaves out reads as null.
 */
class UiConfig(private val json: JSONObject) {
    /**
     * has separates absence from false. A present value that is neither a boolean nor
     * "true"/"false" text reads as false.
     */
    private fun flag(key: String): Boolean? = if (json.has(key)) json.optBoolean(key) else null

    fun seekBarEnabled(): Boolean? = flag("seekBarEnabled")
    fun timeEnabled(): Boolean? = flag("timeEnabled")
    fun forwardEnabled(): Boolean? = flag("forwardEnabled")
    fun rewindEnabled(): Boolean? = flag("rewindEnabled")
    fun playPauseEnabled(): Boolean? = flag("playPauseEnabled")
    fun chaptersEnabled(): Boolean? = flag("chaptersEnabled")
    fun captionsEnabled(): Boolean? = flag("captionsEnabled")
    fun speedEnabled(): Boolean? = flag("speedEnabled")
    fun gesturesEnabled(): Boolean? = flag("gesturesEnabled")

    /**
     * optLong truncates, so 10.5 gives 10, and a present non-numeric value gives 0.
     */
    fun seekInterval(): Number? = if (json.has("seekInterval")) json.optLong("seekInterval") else null

    fun playbackSpeedOptions(): java.util.ArrayList<Number>? {
        // A missing array gives null, but an empty one gives an empty list. A non-numeric entry is
        // read as NaN.
        val array = json.optJSONArray("playbackSpeedOptions") ?: return null
        val speeds = java.util.ArrayList<Number>()
        for (i in 0 until array.length()) speeds.add(array.optDouble(i))
        return speeds
    }
}
