package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralronia.aegis.core.logging.Logger2;

/**
 * A {@link FrameLayout} which resizes itself to match a specified aspect ratio.
 */
public final class AspectRatioFrameLayout extends FrameLayout {
    /**
     * With no attrs the resize mode starts at 0 (fit) and the aspect ratio at 0, so nothing is
     * enforced until setAspectRatio is called.
     */
    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float aspectRatio;
    /**
     * Modes: 0 fit, 1 fixed width, 2 fixed height, 3 leave as measured, 4 zoom. Any other value is
     * treated as fit.
     */
    private int resizeMode = 0;

    public int getResizeMode() {
        return resizeMode;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger2.debug("ARFL", "provided: " + MeasureSpec.toString(widthMeasureSpec).replace("MeasureSpec: ", "") + " x " + MeasureSpec.toString(heightMeasureSpec).replace("MeasureSpec: ", ""));

        // Superclass factors in the padding in the measured width and height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // mode 3 keeps the measured size as it is
        if(resizeMode == 3) {
            return;
        }

        // An unset (0) or negative ratio keeps the superclass measurement.
        if(aspectRatio <= 0.f) {
            return;
        }

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        float measuredSAR = (float) w / h;
        // Positive means the target is wider than the measured box. For example, 16:9 (1.778) in a
        // 1000 x 1000 box gives 0.778.
        float relDiff = aspectRatio / measuredSAR - 1;

        // Within 1% the second measure pass is skipped.
        if(Math.abs(relDiff) <= 0.01f) {
            Logger2.debug("ARFL", "skip measure");
            // Ratio is already (nearly) equal to the aspect ratio.
            return;
        }

        switch (resizeMode) {
            case 2: // fixed height
                w = (int) (h * aspectRatio);
                break;
            case 1: // fixed width
                h = (int) (w / aspectRatio);
                break;
            case 4: // zoom
                // Zoom grows a side to cover the box: 1000 x 1000 at 16:9 gives w = 1777, wider
                // than the parent offered.
                if(relDiff > 0) {
                    w = (int) (h * aspectRatio);
                } else {
                    h = (int) (w / aspectRatio);
                }
                break;
            default: // fit
                // Fit shrinks a side to stay inside the box: 1000 x 1000 at 16:9 gives h = 562.
                if(relDiff > 0) {
                    h = (int) (w / aspectRatio);
                } else {
                    w = (int) (h * aspectRatio);
                }
        }

        Logger2.debug("ARFL", "final " + w + " x " + h);
        // EXACTLY specs make the children measure against the adjusted size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    /**
     * Sets the aspect ratio that this {@code AspectRatioFrameLayout} should enforce on its children.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    public void setAspectRatio(float widthHeightRatio) {
        if (this.aspectRatio != widthHeightRatio) {
            this.aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    /**
     * Sets the resize mode.
     */
    public void setResizeMode(int newResizeMode) {
        if(this.resizeMode != newResizeMode) {
            this.resizeMode = newResizeMode;
            requestLayout();
        }
    }
}
