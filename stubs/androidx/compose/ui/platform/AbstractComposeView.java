// Stand-in for Jetpack Compose's AbstractComposeView: a view whose content is a composable,
// Content(composer, changed) as the Compose compiler writes it. There is no composition here.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;

public abstract class AbstractComposeView extends ViewGroup {
    public AbstractComposeView(Context context) {
        super(context);
    }

    public abstract void Content(Composer composer, int changed);

    /**
     * Places no children; the library's view lays out its content child.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
