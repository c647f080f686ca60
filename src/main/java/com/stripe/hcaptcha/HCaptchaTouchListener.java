/*
 * Routes touch events to a static handler that takes the stored target, the view and the event.
 * Variant 0 treats the target as an HCaptchaDialogFragment and any other variant treats it as an
 * AndroidWebViewContainer.
 */
package com.stripe.hcaptcha;

import android.view.MotionEvent;
import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;

public final class HCaptchaTouchListener implements View.OnTouchListener {
    public final int variant;
    public final Object target;

    public HCaptchaTouchListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                return HCaptchaDialogFragment.c((HCaptchaDialogFragment) obj, view, motionEvent);
            default:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) obj, view, motionEvent);
        }
    }
}
