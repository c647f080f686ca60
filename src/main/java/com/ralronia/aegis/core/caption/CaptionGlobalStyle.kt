package com.ralronia.aegis.core.caption

/**
 * The global style to use for captions
 */
public data class CaptionGlobalStyle(
    val color: String?,
    val backgroundColor: String?,
    val paddingLeft: Float,
    val paddingTop: Float,
    val paddingRight: Float,
    val paddingBottom: Float,
    val captionMaxFont: Float,
    val captionScaleFactor: Float
)
