package com.ralronia.aegis.media

import com.ralronia.aegis.core.caption.PlayerConfig

/**
 * Represents player option information for a given video.
 *
 * @property mediaId Identifier of the media
 * @property title Title of the video
 * @property duration Duration of the video
 * @property aspectRatio aspect ratio of the video
 * @property audioOnly indication if this is audio only
 * @property chapters Sequence of chapters in the video
 * @property captions List of captions for the video
 * @property posters List of posters for the video
 * @property playerConfig Configuration for the player for the video
 * @property scrubbingPreviewUrl Url for scrubbing preview for the video
 */
public data class PlayerOption(
  val mediaId: String? = "",
  val title: String? = "",
  val duration: Long? = 0,
  val aspectRatio: Double? = 0.0,
  val audioOnly: Boolean = false,
  var chapters: ArrayList<Chapter>? = ArrayList(),
  var captions: ArrayList<Caption>? = ArrayList(),
  var posters: ArrayList<Posters>? = ArrayList(),
  val playerConfig: PlayerConfig? = PlayerConfig(),
  val scrubbingPreviewUrl: String? = "",
)
