/*
 * Turns touches on the player into zoom, seek and control-toggle actions. onTouch feeds every
 * event to a scale detector and a gesture detector, both calling back into this object. A pinch
 * reports zoom in or out to the GestureListener when it ends; a double tap in the left or right
 * third seeks back or forward by the step, shows a running total with an animation and holds
 * single taps off until 500 ms pass without another double tap. Otherwise a confirmed single tap
 * reaches the control view as a click.
 */
package com.ralronia.aegis.core.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralronia.aegis.R;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.ui.view.VdoPlayerControlView;

import java.util.Locale;

public class PlayerGestureDetector extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Seconds per double tap; static, so shared by every instance.
     */
    private static int seekStepSeconds = 10;
    private final VdoPlayerControlView controlView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final GestureListener listener;
    private final RelativeLayout seekOverlay;
    private final TextView rightSeekText;
    private final TextView leftSeekText;
    private final Animation leftAnimation;
    private final Animation rightAnimation;
    private float scaleFactor = 0.0f;
    /**
     * False while a seek preview runs, so a single tap then does not click the control view.
     */
    private boolean singleTapEnabled = true;
    private boolean doubleTapEnabled = true;
    /**
     * Built with no looper argument, so it posts to the thread that constructs this object;
     * uiHandler always uses the main thread.
     */
    public final Handler seekHandler = new Handler();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Running total shown on screen for the current burst of double taps; lastSeekAmount is the
     * single step each onSeek call gets.
     */
    public int seekOffset = 0;
    public int lastSeekAmount = 0;

    public PlayerGestureDetector(Activity activity, VdoPlayerControlView controlView, RelativeLayout seekOverlay,
                                 TextView rightSeekText, TextView leftSeekText, GestureListener listener) {
        this.controlView = controlView;
        this.seekOverlay = seekOverlay;
        this.leftSeekText = leftSeekText;
        this.rightSeekText = rightSeekText;
        this.scaleDetector = new ScaleGestureDetector(activity.getBaseContext(), this);
        this.gestureDetector = new GestureDetector(activity, this);
        this.listener = listener;
        this.rightAnimation = AnimationUtils.loadAnimation(activity, R.anim.vdo_timer_animation_right);
        this.leftAnimation = AnimationUtils.loadAnimation(activity, R.anim.vdo_timer_animation_left);

        Animation.AnimationListener doubleTapListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hides the overlay 1.5 s after either label starts animating.
                uiHandler.postDelayed(hideRunnable, 1500);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        leftAnimation.setAnimationListener(doubleTapListener);
        rightAnimation.setAnimationListener(doubleTapListener);
    }

    /**
     * Each call pushes the reset back, so the preview ends 500 ms after the last double tap in a
     * burst.
     */
    private void beginSeekPreview() {
        singleTapEnabled = false;
        controlView.updateDoubleTapSeekPreview(true);
        uiHandler.removeCallbacks(resetRunnable);
        uiHandler.postDelayed(resetRunnable, 500);
    }

    public void disableDoubleTap() {
        doubleTapEnabled = false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!doubleTapEnabled) {
            return false;
        }
        // Double taps are ignored while stalled, in error, locked or before a video loads;
        // returning false leaves the event unhandled.
        if (controlView.isPlayerStalled()) {
            return false;
        }
        if (controlView.hasEncounteredError()) {
            return false;
        }
        if (controlView.isControlsLocked()) {
            return false;
        }
        if (!controlView.isVideoLoaded()) {
            return false;
        }
        int width = controlView.getWidth();
        int height = controlView.getHeight();
        float x = e.getX();
        // Active bands are the left and right thirds, between 1/5 and 4/5 of the height; e.g. at
        // 900x500 a tap at x 200, y 250 seeks back. Taps outside them still return true and do
        // nothing.
        if (x < (width / (float) 3) && e.getY() > (height / (double) 5) && e.getY() < (4 * height / (double) 5)) {
            beginSeekPreview();
            // Two left double taps within 500 ms show -20 Seconds, while each onSeek call still
            // gets -10.
            seekOffset -= seekStepSeconds;
            lastSeekAmount = -seekStepSeconds;
            seekHandler.post(seekRunnable);
            seekOverlay.setVisibility(View.VISIBLE);
            leftSeekText.setVisibility(View.VISIBLE);
            // The minus sign comes from the negative value, so no prefix is added here.
            leftSeekText.setText(String.format(Locale.US, "%d Seconds", seekOffset));
            leftSeekText.startAnimation(leftAnimation);
        } else if (e.getX() > (2 * width / (float) 3) && e.getY() > (height / (double) 5) && e.getY() < (4 * height / (double) 5)) {
            beginSeekPreview();
            seekOffset += seekStepSeconds;
            lastSeekAmount = seekStepSeconds;
            seekHandler.post(seekRunnable);
            seekOverlay.setVisibility(View.VISIBLE);
            rightSeekText.setVisibility(View.VISIBLE);
            rightSeekText.setText(String.format(Locale.US, "+%d Seconds", seekOffset));
            rightSeekText.startAnimation(rightAnimation);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // E.g. steps of 1.2 and then 0.9 give 1.08, so the pinch ends as zoom in.
        this.scaleFactor *= detector.getScaleFactor();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        this.scaleFactor = 1.0f;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // The factor accumulated over the whole gesture counts. A total of exactly 1.0, as when
        // onScale never ran, counts as zoom out; the total restarts at each gesture.
        if (scaleFactor > 1.0f) {
            listener.onZoomIn();
        } else {
            listener.onZoomOut();
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (singleTapEnabled) {
            controlView.performClick();
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, so pinches and taps are tracked side by side; returning
        // true keeps the whole event stream coming to this listener.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs once no double tap has come for 500 ms: clears the preview and the total and
            // re-enables single taps before telling the listener the seek is over.
            controlView.updateDoubleTapSeekPreview(false);
            seekOffset = 0;
            singleTapEnabled = true;
            listener.onSeekEnd();
        }
    };

    public final Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports only the latest step, not the running total.
            listener.onSeek(lastSeekAmount);
        }
    };

    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Failures while hiding are only logged at debug level.
            try {
                seekOverlay.setVisibility(View.GONE);
                leftSeekText.setVisibility(View.GONE);
                rightSeekText.setVisibility(View.GONE);
            } catch (Exception e) {
                Logger2.logDebug("PlayerGestureDetector", e.getLocalizedMessage());
            }
        }
    };

    public interface GestureListener {
        void onZoomOut();
        void onZoomIn();
        void onSeek(int offsetInSeconds);
        void onSeekEnd();
    }
}
