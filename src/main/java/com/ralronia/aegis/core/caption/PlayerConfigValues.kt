package com.ralronia.aegis.core.caption

/**
 * The values of a media's player configuration: captions on by default, the saved bitrate cap,
 * resuming at the stored position, and the adaptive speed steps.
 */
class PlayerConfigValues(
    val isAutoCaptions: Boolean = false,
    val useSavedBitrate: Boolean? = null,
    val autoResume: Boolean? = null,
    val isAdaptive: Boolean? = null,
    val bitrateSteps: ArrayList<Double> = ArrayList()
)
