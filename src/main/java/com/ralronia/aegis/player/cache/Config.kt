package com.ralronia.aegis.player.cache

/**
 * Pre-cache settings: how much of each video's stream is cached, in MB.
 */
data class Config(val cacheSize: Long = 50L)
