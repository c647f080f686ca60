/*
 * The type is passed as a boxed Integer, so it may be null.
 */
package com.ralronia.aegis.core.ui;

/**
 * Receives the item picked in an option sheet, its position in the sheet's list and the sheet's
 * view type (1 speed, 2 chapter, 3 and 6 tracks, 4 and 5 action keys).
 */
public interface ItemClickListener {
    void onItemClick(Object item, int position, Integer type);
}
