/*
 * Forwards global layout notifications to one of three FrameLayout subtypes. Kind 0 goes to
 * CardFieldView, 1 to CardFormView, and any other value to GooglePayButtonView.
 */
package com.lorbelor;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final FrameLayout layout;

    public ViewLayoutListener(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.layout = frameLayout;
    }

    /**
     * Called on each global layout pass of the observed tree, so the chosen handler runs
     * repeatedly.
     */
    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        FrameLayout frameLayout = this.layout;
        switch (i) {
            case 0:
                CardFieldView.handleGlobalLayout((CardFieldView) frameLayout);
                return;
            case 1:
                CardFormView.handleGlobalLayout((CardFormView) frameLayout);
                return;
            default:
                GooglePayButtonView.handleGlobalLayout((GooglePayButtonView) frameLayout);
                return;
        }
    }
}
