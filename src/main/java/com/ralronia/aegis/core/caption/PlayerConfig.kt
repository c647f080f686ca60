package com.ralronia.aegis.core.caption

/**
 * The player configuration that a media's metadata carries ("playerConfig").
 */
class PlayerConfig(val values: PlayerConfigValues = PlayerConfigValues())
