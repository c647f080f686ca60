// Stand-in for androidx.core.view.DisplayCutoutCompat (AndroidX Core is not served here): the safe
// insets of the platform DisplayCutout.
package androidx.core.view;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    private final DisplayCutout cutout;

    DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    /**
     * These getters call DisplayCutout directly, so they need API 28, whereas AndroidX gives 0 on
     * older releases.
     */
    public int getSafeInsetLeft() {
        return cutout.getSafeInsetLeft();
    }

    public int getSafeInsetTop() {
        return cutout.getSafeInsetTop();
    }

    public int getSafeInsetRight() {
        return cutout.getSafeInsetRight();
    }

    public int getSafeInsetBottom() {
        return cutout.getSafeInsetBottom();
    }
}
