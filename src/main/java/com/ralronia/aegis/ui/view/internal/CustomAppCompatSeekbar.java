/*
 * Draws a seek bar with optional chapter markers behind the track and, when clipping UI is
 * enabled, two arrows marking a clip range. It relays the framework's seek callbacks and focus
 * loss to a single OnSeekListener. The bar registers itself as its own change listener, so touch
 * and progress events arrive here and are forwarded with this view and the current progress.
 * setChapters and setPlaybackInfo each store a duration in whole seconds, and onDraw uses it to
 * map times onto the padded track width.
 */
package com.ralronia.aegis.ui.view.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import com.ralronia.aegis.R;
import com.ralronia.aegis.media.Chapter;

import java.util.ArrayList;
import java.util.List;

public class CustomAppCompatSeekbar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * Receives the forwarded events; it is set through setSeekBarChangeListener, and every
     * callback is skipped while none is set.
     */
    public interface OnSeekListener {
        void onTrackingStarted(CustomAppCompatSeekbar seekbar, int progress);
        void onSeekProgress(CustomAppCompatSeekbar seekbar, int progress, boolean fromUser);
        void onTrackingStopped(CustomAppCompatSeekbar seekbar, int progress);
        void onFocusLost();
    }

    private List<Chapter> chapters;
    private Drawable chapterMarker, arrowDrawable;
    private Paint paint;
    /**
     * Duration in whole seconds, truncated from milliseconds; marker and arrow positions are
     * computed as time times track width divided by this value.
     */
    private long durationSeconds = 0;
    /**
     * Clip bounds in milliseconds; a start of -1 means no arrows are drawn.
     */
    private long rangeStart = -1; // only used when clipping ui is enabled
    private long rangeEnd = -1; // only used when clipping ui is enabled
    /**
     * Starts true, so arrows appear only after setPlaybackInfo or setClippingUiDisabled turns it
     * off.
     */
    private boolean clippingUiDisabled = true;
    private int arrowColor = Color.WHITE;

    private OnSeekListener seekListener;

    public CustomAppCompatSeekbar(@NonNull Context context) {
        super(context);
        // Registers this view through super so framework callbacks reach the forwarding methods
        // below; calling setOnSeekBarChangeListener from outside would replace it and stop
        // forwarding to seekListener.
        super.setOnSeekBarChangeListener(this);
    }

    public CustomAppCompatSeekbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(this);
    }

    public CustomAppCompatSeekbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnSeekBarChangeListener(this);
    }

    /**
     * duration is in milliseconds and is truncated to seconds. Chapter start times are scaled
     * against that seconds value, so they line up only if they are given in seconds. Drawables are
     * loaded with the current theme, and the view is invalidated to redraw.
     */
    public void setChapters(List<Chapter> chapters, long duration) {
        this.chapters = chapters;
        this.durationSeconds = duration / 1000;
        this.chapterMarker = ResourcesCompat.getDrawable(getResources(), R.drawable.vdo_ic_chapter_marker, getContext().getTheme());
        this.arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.vdo_arrow_up, getContext().getTheme());
        paint = new Paint();
        paint.setColor(Color.parseColor("#cc000000"));
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (chapters != null && !chapters.isEmpty() && chapters != null) {
            int chapterCount = chapters.size();
            // A single chapter has no boundary, so markers are drawn only for two or more; then
            // one marker is drawn at each chapter's start, the first included.
            if (chapterCount > 1) {
                int chapterWidth = chapterMarker.getIntrinsicWidth();
                int chapterHeight = chapterMarker.getIntrinsicHeight();
                // The bounds center the marker on the translated origin; a negative intrinsic size
                // falls back to a 2 by 2 box.
                int dx = chapterWidth >= 0 ? chapterWidth / 2 : 1;
                int dy = chapterHeight >= 0 ? chapterHeight / 2 : 1;
                chapterMarker.setBounds(-dx, -dy, dx, dy);
                float range = (float) getWidth() - (float) getPaddingStart() - (float) getPaddingEnd();
                // Example: width 1000 with padding 20 on each side gives range 960; with a 600 s
                // duration, a start of 150 lands at 150*960/600+20 = 260 px.
                float left = (((long) chapters.get(0).getStartTime() * range) / durationSeconds)
                        + (float) getPaddingStart();
                int saveCount = canvas.save();
                canvas.translate(left, (float) getHeight() / 2.0F);
                // Each step moves by the gap to the next chapter's start, so the origin walks
                // across the track and the draw after the loop lands on the last chapter.
                for (int ix = 1; ix < chapterCount; ++ix) {
                    chapterMarker.draw(canvas);
                    canvas.translate((long) (chapters.get(ix).getStartTime()
                            - chapters.get(ix - 1).getStartTime()) * range / durationSeconds, 0.0F);
                }
                chapterMarker.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }

        // Called after the markers so the track and thumb paint over them.
        super.onDraw(canvas);

        if (clippingUiDisabled) {
            return;
        }

        // draw clip range (if set) as two arrows
        if (arrowDrawable == null) {
            arrowDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.vdo_arrow_up, getContext().getTheme());
        }
        arrowDrawable.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
        // Example: duration 600 s with range 30000..700000 ms gives 30..700 s; the start fits, so
        // the end is clamped to 600 and the second arrow sits at the track's end.
        long rangeStartSec = rangeStart / 1000, rangeEndSec = rangeEnd / 1000;
        if (rangeStartSec > durationSeconds || rangeStart == -1) {
            return;
        } else if (rangeStartSec < durationSeconds && rangeEndSec > durationSeconds) {
            rangeEndSec = (int) durationSeconds;
        }

        ArrayList<Long> amazingRanges = new ArrayList<>();
        amazingRanges.add(rangeStartSec);
        amazingRanges.add(rangeEndSec);
        int w = arrowDrawable.getIntrinsicWidth();
        int h = arrowDrawable.getIntrinsicHeight();
        w = w >= 0 ? w : 1;
        h = h >= 0 ? h : 1;
        // The bounds span twice the intrinsic size centered on the origin, so centerX and centerY
        // are 0 and the later translations by them do not move the canvas.
        arrowDrawable.setBounds(-w, -h, w, h);
        float range = (float) getWidth() - (float) getPaddingStart() - (float) getPaddingEnd();
        float left = (((float) amazingRanges.get(0) * range) / durationSeconds)
                + (float) getPaddingStart();
        int saveCount = canvas.save();
        // The first arrow is drawn at the range start along the view's bottom edge; the second is
        // shifted by the range length scaled to the track.
        canvas.translate(left, 0);
        canvas.translate(arrowDrawable.getBounds().centerX(), getHeight());
        arrowDrawable.draw(canvas);
        canvas.translate((amazingRanges.get(1) - amazingRanges.get(0)) * range / durationSeconds, arrowDrawable.getBounds().centerY());
        arrowDrawable.draw(canvas);
        canvas.save();
        canvas.restoreToCount(saveCount);
    }

    /**
     * Only focus loss is reported; gaining focus sends nothing.
     */
    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (!gainFocus) {
            if (seekListener != null) {
                seekListener.onFocusLost();
            }
        }
    }

    // any key other than center, enter or space starts tracking; those keys stop it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!(keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            onStartTrackingTouch(this);
        } else {
            onStopTrackingTouch(this);
        }
        // Returning super's result keeps the framework's key handling, so arrow keys still move
        // progress and reach onProgressChanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekListener != null) {
            seekListener.onSeekProgress(this, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekListener != null) {
            seekListener.onTrackingStarted(this, getProgress());
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekListener != null) {
            seekListener.onTrackingStopped(this, getProgress());
        }
    }

    public void setClippingUiDisabled(boolean disabled) {
        this.clippingUiDisabled = disabled;
    }

    /**
     * Times are in milliseconds. Unlike setChapters, this does not invalidate, so changes show on
     * the next redraw.
     */
    public void setPlaybackInfo(long duration, long rangeStart, long rangeEnd, boolean clippingUiDisabled, int arrowColor) {
        this.durationSeconds = duration / 1000;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.clippingUiDisabled = clippingUiDisabled;
        this.arrowColor = arrowColor;
    }

    public void setSeekBarChangeListener(OnSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public boolean isClippingUiDisabled() {
        return clippingUiDisabled;
    }
}
