/*
 * Mutable holder that MetaParser fills after construction. values keeps its defaults, and both
 * configs stay null unless the metadata carries them.
 */
package com.ralronia.aegis.core.caption

/**
 * The player configuration that a media's metadata carries ("playerConfig").
 */
class PlayerConfig(val values: PlayerConfigValues = PlayerConfigValues()) {
    /** The metadata's UI configuration, when it has one. */
    var uiConfigValues: UiConfig? = null

    /**
     * Returns the same field as uiConfigValues.
     */
    fun uiConfig(): UiConfig? = uiConfigValues

    /** The metadata's caption configuration, when it has one. */
    var captionConfig: CaptionConfig? = null
}

/**
 * The caption configuration of a media's metadata ("playerConfig" -> "captionConfig"): the global
 * caption style under "style".
 */
class CaptionConfig(val captionStyle: CaptionGlobalStyle?)
