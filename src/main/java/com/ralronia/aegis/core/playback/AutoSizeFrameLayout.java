/*
 * Sizes the layout to a width-to-height ratio: it measures like a plain FrameLayout, then, if a
 * positive ratio is set and the measured shape is off by more than 1%, measures again with exact
 * specs. A side the parent fixed with EXACTLY is kept and the other side is derived from the
 * ratio; if neither side is exact, the longer side is shrunk. If both are exact, the measured size
 * is passed back unchanged. setAspectRatio only requests a new layout, so the next onMeasure picks
 * up the ratio.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralronia.aegis.core.logging.Logger2;

public abstract class AutoSizeFrameLayout extends FrameLayout {
    public AutoSizeFrameLayout(Context context) {
        this(context, null);
    }

    public AutoSizeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width-to-height ratio; the default 0, or any non-positive value, leaves the plain
     * FrameLayout measurement untouched.
     */
    private float aspectRatio;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger2.debug("AutoSFL", "provided: " + MeasureSpec.toString(widthMeasureSpec).replace("MeasureSpec: ", "") + " x " + MeasureSpec.toString(heightMeasureSpec).replace("MeasureSpec: ", ""));

        // Superclass factors in the padding in the measured width and height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(aspectRatio <= 0.f) {
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int w = getMeasuredWidth();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int h = getMeasuredHeight();

        Logger2.debug("AutoSFL", "measured: " + w + " x " + h);
        float measuredSAR = (float) w / h;
        // Positive means the target is wider than the measured box, negative means narrower; for
        // example, ratio 16/9 against 1000 x 1000 gives about 0.778.
        float relDiff = aspectRatio / measuredSAR - 1;

        // A 1% tolerance avoids a second measure pass on rounding noise; 1920 x 1080 against 16/9
        // gives 0.
        if(Math.abs(relDiff) <= 0.01f) {
            Logger2.debug("AutoSFL", "skip measure");
            return;
        }

        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                // Only height is fixed, so width follows it; h = 540 with 16/9 gives w = 960.
                w = (int) (h * aspectRatio);
            } else if (widthMode == MeasureSpec.EXACTLY) {
                h = (int) (w / aspectRatio);
            } else {
                // neither dimension is fixed: shrink the one that exceeds the ratio
                if (w > h * aspectRatio) {
                    w = (int) (h * aspectRatio);
                } else {
                    h = (int) (w / aspectRatio);
                }
            }
        }

        Logger2.debug("AutoSFL", "final " + w + " x " + h);
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    /**
     * Sets the aspect ratio that this layout should enforce on its children.
     *
     * @param aspectRatio The width to height ratio.
     */
    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }
}
