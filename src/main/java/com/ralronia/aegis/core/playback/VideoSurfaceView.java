/*
 * A FrameLayout that holds one full-size SurfaceView for video output and passes on surface and
 * shutter events. The constructor creates the child SurfaceView as secure, adds it to fill the
 * layout and keeps its SurfaceHolder. Callers register SurfaceHolder.Callback listeners through
 * setSurfCallback and get shutter and ready signals through one ShutterListener.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.ralronia.aegis.player.VdoInitParams;

public final class VideoSurfaceView extends FrameLayout {

    public final SurfaceHolder surfaceHolder;

    private ShutterListener shutterCallback;
    public SurfaceView surfaceView;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Green is used only when no background was already set, for example from XML attributes,
        // so a styled background is kept.
        if (this.getBackground() == null) {
            this.setBackgroundColor(Color.GREEN);
        }
        this.surfaceView = new SurfaceView(context);
        // A secure surface keeps its content out of screenshots and non-secure displays; Android
        // requires this before the view's window is attached.
        this.surfaceView.setSecure(true);

        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(this.surfaceView, params);
        this.surfaceHolder = surfaceView.getHolder();
    }

    public void notifyShutter() {
        // Only one listener is held, and setting a new one replaces the old one; with none set,
        // notifyShutter and notifyReady do nothing.
        if (shutterCallback != null) {
            shutterCallback.onShutter();
        }
    }

    public void setShutterCallback(ShutterListener shutterCallback) {
        this.shutterCallback = shutterCallback;
    }

    public void setSurfCallback(SurfaceHolder.Callback surfListener) {
        // Null is ignored, and each non-null call adds another holder callback rather than
        // replacing the previous one.
        if (surfListener != null) {
            this.surfaceHolder.addCallback(surfListener);
        }
    }

    public void notifyReady(VdoInitParams params) {
        if (shutterCallback != null) {
            shutterCallback.onReady(params);
        }
    }

    public interface ShutterListener {
        void onShutter();

        void onReady(VdoInitParams params);
    }

}
