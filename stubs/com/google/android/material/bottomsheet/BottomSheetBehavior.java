// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetBehavior (Material
// Components are not served here): keeps the sheet state of the view it belongs to.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    private int state = STATE_COLLAPSED;
    private boolean skipCollapsed;

    public BottomSheetBehavior() {
    }

    static <V extends View> BottomSheetBehavior<V> attach(V view, BottomSheetBehavior<V> behavior) {
        BEHAVIORS.put(view, behavior);
        return behavior;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Reads the map filled by attach, not CoordinatorLayout params.
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        return (BottomSheetBehavior<V>) behavior;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Stores any value at once; the library rejects STATE_DRAGGING and STATE_SETTLING and
        // animates the sheet.
        this.state = state;
    }

    public boolean getSkipCollapsed() {
        return skipCollapsed;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }
}
