/*
 * Measures and lays out a view again at the size and position it already has.
 */
package com.lorbelor;

import android.view.View;

/** React Native does not lay out native children that change on their own: lay the view out again where it is. */
final class ViewLayouts {
    private ViewLayouts() {
    }

    static void layoutInPlace(View view) {
        // Measured EXACTLY at the current size, so a 300 by 120 view is measured as exactly 300 by
        // 120 and cannot grow or shrink.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
