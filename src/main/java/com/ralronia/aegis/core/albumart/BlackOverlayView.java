/*
 * Draws an opaque black rectangle over its whole area while its own flag is set; show and hide
 * flip that flag and request a redraw, and setVisibility keeps the flag in step with the view's
 * visibility.
 */
package com.ralronia.aegis.core.albumart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class BlackOverlayView extends View {
    private boolean visible = false;
    private Paint paint;

    public BlackOverlayView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(0xff000000);
    }

    public void hide() {
        visible = false;
        invalidate();
    }

    public void show() {
        visible = true;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (visible) {
            // background rect when visible
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE turns the overlay on, so INVISIBLE and GONE both clear the flag as well as
        // the view state.
        visible = visibility == VISIBLE;
        invalidate();
    }
}
