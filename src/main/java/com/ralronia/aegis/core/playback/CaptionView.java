/*
 * A FrameLayout holding one bottom-centred TextView that media3 feeds with cue groups through
 * TextOutput. onCues joins the cue texts into that view, while hide and setStyle flip a shared
 * hidden flag that onCues checks before showing anything. setStyle applies the style's colours and
 * typeface, then shows any text already set, and setTextSize scales from a fixed default.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.ui.CaptionStyleCompat;

/**
 * Shows the current caption cues at the bottom of the video, in the caption style of the
 * metadata. Hidden captions stay hidden until a style is set again.
 */
public class CaptionView extends FrameLayout implements TextOutput {

    private static final float DEFAULT_TEXT_SIZE_SP = 16f;

    private final TextView textView;
    /**
     * Set by hide and cleared only by setStyle; while it is true, onCues still replaces the text
     * but keeps the view gone.
     */
    private boolean hidden;

    public CaptionView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(CaptionStyleCompat.DEFAULT.foregroundColor);
        textView.setBackgroundColor(CaptionStyleCompat.DEFAULT.backgroundColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
        // Starts gone, so no empty caption box is drawn before the first cues arrive.
        textView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(textView, params);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        StringBuilder text = new StringBuilder();
        // A null group leaves the text empty, which then hides the view.
        if (cueGroup != null) {
            for (Cue cue : cueGroup.cues) {
                // Cues without text, such as bitmap cues, are skipped, so a group holding only
                // those hides the view.
                if (cue.text != null) {
                    // Cues are joined one per line: cues "A" and "B" become "A\nB".
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(cue.text);
                }
            }
        }
        textView.setText(text);
        textView.setVisibility(!hidden && text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Whether a caption is on screen now. */
    public boolean isShowing() {
        return !hidden && textView.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        hidden = true;
        textView.setVisibility(View.GONE);
    }

    public void setStyle(CaptionStyleCompat style) {
        hidden = false;
        textView.setTextColor(style.foregroundColor);
        textView.setBackgroundColor(style.backgroundColor);
        // The window colour fills the whole frame behind the text box; zero leaves the frame
        // transparent.
        setBackgroundColor(style.windowColor != 0 ? style.windowColor : Color.TRANSPARENT);
        // A null typeface keeps whatever typeface the text view already had.
        if (style.typeface != null) {
            textView.setTypeface(style.typeface);
        }
        // Brings back text that onCues set while the view was hidden; textView.length() is the
        // length of the current text.
        textView.setVisibility(textView.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** The default size times the scale, at most maxSize (sp) when maxSize is positive. */
    public void setTextSize(float scale, float maxSize) {
        // With scale 1.5 the size is 24 sp, and with maxSize 20 it is capped to 20 sp; a maxSize
        // of 0 or less applies no cap.
        float size = DEFAULT_TEXT_SIZE_SP * scale;
        if (maxSize > 0) {
            size = Math.min(size, maxSize);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
