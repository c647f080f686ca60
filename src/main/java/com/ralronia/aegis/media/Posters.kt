package com.ralronia.aegis.media

/**
 * Represents Posters information for the video.
 *
 * @property url URL to the Poster resource. Default is null.
 * @property height Height of the Poster image. Default is 0.
 */
data class Posters(
  val url: String? = null,
  val height: Int? = 0,
)
