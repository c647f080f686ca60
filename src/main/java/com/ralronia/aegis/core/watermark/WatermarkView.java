/*
 * Draws up to four text watermarks over its area, each at a fixed percentage position or at random
 * spots, appearing and disappearing on its own timer. setWms turns subtitle entries into
 * WatermarkItem runnables and posts them on this view; each run flips the item's visibility, picks
 * its position, invalidates the view and reposts itself. onDraw paints the visible items, onLayout
 * rescales their text against the smaller screen side, and clear stops every timer.
 */
package com.ralronia.aegis.core.watermark;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralronia.aegis.core.logging.Logger2;

import java.util.Locale;

public class WatermarkView extends View {
    /**
     * Smaller screen side in pixels, taken once at construction; layout widths are compared with
     * it to scale text.
     */
    private float baseSize;
    private WatermarkItem[] items;
    /**
     * Set only through setWmDimensionDp; stored in pixels and read back in dp.
     */
    private float dimensionPx = 0.f;

    public WatermarkView(Context context) {
        super(context);
        this.items = new WatermarkItem[4];
        init();
    }

    /**
     * Returns a value strictly between start and end when they differ by at least 2, e.g. start 10
     * and end 20 give 11 to 19; otherwise start + 1.
     */
    private static int pickRandom(int start, int end) {
        final int length = end - start;
        if (length < 2) {
            return start + 1;
        }
        return length - 1 > 0 ? (1 + start) + ((int) (Math.random() * (length - 1))) : start;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public void clear() {
        Logger2.debug("VO", "cleanUp");
        for (WatermarkItem watermarkItem : items) {
            if (watermarkItem != null) {
                // Stops the item's pending self-reposting run; the array is then replaced, so
                // nothing draws until setWms.
                removeCallbacks(watermarkItem);
            }
        }
        items = new WatermarkItem[4];
        invalidate();
    }

    public int getWmDimensionDp() {
        // Converts back to dp, adding 0.5 to round to the nearest whole value.
        return (int) (dimensionPx / getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (WatermarkItem watermarkItem : items) {
            if (watermarkItem != null && WatermarkItem.isVisible(watermarkItem)) {
                final int x = WatermarkItem.getX(watermarkItem);
                final int y = WatermarkItem.getY(watermarkItem);
                canvas.save();
                // The layout draws from its own origin, so translating puts the text block's
                // top-left at x, y.
                canvas.translate(x, y);
                WatermarkItem.getLayout(watermarkItem).draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int currentSize = getWidth();
        // Example: baseSize 1080 and width 720 give about 0.67; width 500 gives 0.46, raised to
        // 0.6; width 1920 gives 1.78, lowered to 1.0.
        float ratio = currentSize / baseSize;
        // 60% of baseSize is the minimum size, beyond which font size is not scaled
        ratio = Math.max(ratio, 0.6f);
        // never scale above the original size
        ratio = Math.min(ratio, 1.0f);

        for (WatermarkItem watermarkItem : items) {
            if (watermarkItem != null) {
                // Scales from the item's original size each time, so repeated layouts do not
                // compound.
                watermarkItem.scaleText(ratio);
            }
        }
    }

    public void setWmDimensionDp(int dimension) {
        dimensionPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, getResources().getDisplayMetrics());
        Logger2.debug("VO", "dim px = " + dimensionPx);
        invalidate();
    }

    /**
     * Only the first four entries are used; slots beyond subtitles.length keep whatever item they
     * held before and are posted again.
     */
    public void setWms(@NonNull SubtitleEntry[] subtitles) {
        Logger2.debug("VO", "setting wms");
        for (WatermarkItem watermarkItem : items) {
            if (watermarkItem != null) {
                removeCallbacks(watermarkItem);
            }
        }
        for (int i = 0; i < items.length && i < subtitles.length; i++) {
            items[i] = new WatermarkItem(subtitles[i]);
        }

        for (WatermarkItem watermarkItem : items) {
            if (watermarkItem != null) {
                // post runs each item once on the UI thread, which starts its show and hide cycle.
                post(watermarkItem);
            }
        }
    }

    private void init() {
        baseSize = Math.min(getScreenWidth(), getScreenHeight());
    }

    /**
     * Strips percent signs and wraps negatives by adding 100, so "-20%" gives 80 and "50%" gives
     * 50; anything unparseable, null included, gives 0, which updatePosition treats as unset.
     */
    public static int parsePercent(String str) {
        try {
            final String replace = str.replace("%", "");
            final int ans = Integer.parseInt(replace);
            return ans < 0 ? ans + 100 : ans;
        } catch (Exception exception) {
            return 0;
        }
    }

    public static int randomStart(int start, int end) {
        return pickRandom(start, end);
    }

    /**
     * Runnable tied to the outer view: it owns one text's paint and layout, and each run schedules
     * the next on that view.
     */
    public class WatermarkItem implements Runnable {
        private final String text;
        private final int color, alpha;
        private final int showDelay, hideDelay;
        private final int sizeDp;
        private final TextPaint textPaint;
        private int x = 0;
        private int y = 0;
        private StaticLayout layout;
        private float textWidth, textHeight;
        private int xPercent, yPercent;
        private boolean visible;
        private float textSizePx;

        /**
         * measureText here uses the view's current width, which may be 0 before layout; scaleText
         * from onLayout measures again.
         */
        private WatermarkItem(SubtitleEntry subtitleEntry) {
            textPaint = new TextPaint();
            textPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.LEFT);

            text = subtitleEntry.text;
            color = subtitleEntry.color;
            alpha = subtitleEntry.alpha;
            sizeDp = subtitleEntry.size;
            textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, getResources().getDisplayMetrics());
            Logger2.debug("VO", sizeDp + " -> " + textSizePx + " px");
            textPaint.setTextSize(textSizePx);
            textPaint.setColor(color);
            textPaint.setAlpha(alpha);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            Logger2.debug("VO", String.format(Locale.US, "tadbl [%f, %f, %f, %f, %f]",
                    fontMetrics.top, fontMetrics.ascent, fontMetrics.descent, fontMetrics.bottom, fontMetrics.leading));

            showDelay = subtitleEntry.showDelay;
            hideDelay = subtitleEntry.hideDelay;
            measureText();
            xPercent = parsePercent(subtitleEntry.xPercent);
            yPercent = parsePercent(subtitleEntry.yPercent);
        }

        /**
         * Updates visibility and position; returns whether the item is shown.
         */
        private boolean updatePosition() {
            // with no hide delay the item stays visible,
            // otherwise visibility toggles between show and hide states on each run
            visible = !visible || hideDelay <= 0;

            // Bounds keep the whole text block inside the padding, since maxX and maxY subtract
            // the measured text size.
            final int paddedWidth = WatermarkView.this.getWidth() - getPaddingLeft() - getPaddingRight();
            final int paddedHeight = WatermarkView.this.getHeight() - getPaddingTop() - getPaddingBottom();

            final int minX = getPaddingLeft();
            final int minY = getPaddingTop();
            final int maxX = (int) (minX + paddedWidth - textWidth);
            final int maxY = (int) (minY + paddedHeight - textHeight);

            // Random starts stay at least one text size below the top padding.
            final int minStartY = (int) (minY + textSizePx);
            final int maxStartY = (int) (minY + paddedHeight - textHeight);

            // if both percentages are set, the position is fixed
            // otherwise a visible item moves randomly within padded boundaries

            if (0 != xPercent && 0 != yPercent) {
                // Example with no padding, width 1000 and text width 200: maxX is 800, so xPercent
                // 50 gives x 400. A hidden item with random placement keeps its last position.
                x = minX + ((maxX - minX) * xPercent / 100);
                y = minStartY + ((maxY - minStartY) * yPercent / 100);
            } else if (visible) {
                x = WatermarkView.randomStart(minX, maxX);
                y = WatermarkView.randomStart(minStartY, maxStartY);
            }
            return visible;
        }

        private void measureText() {
            // The view width sets the wrap point; only the first line's width becomes textWidth.
            layout = new StaticLayout(text, textPaint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            textWidth = layout.getLineWidth(0);
            textHeight = layout.getHeight();
        }

        public static int getX(WatermarkItem watermarkItem) {
            return watermarkItem.x;
        }

        public static int getY(WatermarkItem watermarkItem) {
            return watermarkItem.y;
        }

        public static StaticLayout getLayout(WatermarkItem watermarkItem) {
            return watermarkItem.layout;
        }

        @Override
        public void run() {
            // The first run makes a new item visible, because visible starts false.
            final boolean visible = updatePosition();
            WatermarkView.this.invalidate();
            // on display, schedule the next check position/visibility after showDelay
            // when hidden wait for hideDelay
            WatermarkView.this.postDelayed(this, visible ? showDelay : hideDelay);
        }

        public static boolean isVisible(WatermarkItem watermarkItem) {
            return watermarkItem.visible;
        }

        public void scaleText(float ratio) {
            // Rounded to whole pixels; textSizePx itself is never changed.
            final float newSize = Math.round(textSizePx * ratio);
            textPaint.setTextSize(newSize);
            measureText();
        }
    }
}
