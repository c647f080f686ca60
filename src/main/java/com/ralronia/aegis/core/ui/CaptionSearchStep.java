/*
 * The constants are declared as open, search and select, and their ordinals follow that order.
 */
package com.ralronia.aegis.core.ui;

/**
 * Steps of a caption search reported by the player controls.
 */
public enum CaptionSearchStep {
    OPEN,
    SEARCH,
    SELECT
}
