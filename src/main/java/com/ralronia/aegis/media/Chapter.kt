package com.ralronia.aegis.media

import java.io.Serializable

/**
 * Holds the chapter details.
 * @param title Chapter title.
 * @param startTime Time at which the chapter starts.
 */
data class Chapter (
  /** Chapter title **/
  var title: String,
  /**Time at which the chapter starts.**/
  var startTime: Int
) : Serializable {
  // equals, toString and copy implemented automatically.
}
