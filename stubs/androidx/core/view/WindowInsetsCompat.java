// Stand-in for androidx.core.view.WindowInsetsCompat (AndroidX Core is not served here): wraps the
// platform WindowInsets and gives its display cutout.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * The view is ignored here, whereas AndroidX reads an attached view's root insets.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return new WindowInsetsCompat(insets);
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return insets != null && insets.getDisplayCutout() != null
                ? new DisplayCutoutCompat(insets.getDisplayCutout()) : null;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
