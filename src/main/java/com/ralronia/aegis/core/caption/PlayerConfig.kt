package com.ralronia.aegis.core.caption

/**
 * The player configuration that a media's metadata carries ("playerConfig").
 */
class PlayerConfig(val values: PlayerConfigValues = PlayerConfigValues()) {
    /** The metadata's UI configuration, when it has one. */
    var uiConfigValues: UiConfig? = null

    fun uiConfig(): UiConfig? = uiConfigValues
}
