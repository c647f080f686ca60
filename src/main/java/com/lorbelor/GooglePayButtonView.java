/*
 * Hosts the Google Pay button and lays itself out again at its current bounds through
 * ViewLayouts.layoutInPlace.
 */
package com.lorbelor;

import android.content.Context;
import android.widget.FrameLayout;

/** The Google Pay button's host view. */
public final class GooglePayButtonView extends FrameLayout {
    public GooglePayButtonView(Context context) {
        super(context);
        // Added once per view; the listener fires on every global layout pass of the view tree.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, 2));
    }

    public static void handleGlobalLayout(GooglePayButtonView view) {
        ViewLayouts.layoutInPlace(view);
    }
}
