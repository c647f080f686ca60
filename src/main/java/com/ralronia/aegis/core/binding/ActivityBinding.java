/*
 * View binding for the expanded Cast controls layout. inflate creates the layout's views, and bind
 * looks up each required view by id once and keeps it in a final field, so callers need no
 * repeated findViewById calls. A binding is created only when all fifteen views are present and
 * the root is a FrameLayout. Otherwise bind throws, so a layout that no longer matches fails at
 * inflation rather than later.
 */
package com.ralronia.aegis.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.ralronia.aegis.R;

/**
 * Binding of layout activity: the expanded Cast controls (artwork, title, device, option buttons,
 * seek bar with times, and the transport buttons).
 */
public class ActivityBinding extends ViewDataBinding {
    public final ImageView ivBackground;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvCastDevice;
    public final ImageButton btnVolume;
    public final ImageButton btnChapters;
    public final ImageButton btnCaptionSearch;
    public final ImageButton btnClosedCaption;
    public final TextView tvSpeed;
    public final TextView tvPosition;
    public final SeekBar seekBar;
    public final TextView tvDuration;
    public final ImageButton btnRewind;
    public final ImageButton btnPlayPause;
    public final ImageButton btnForward;

    /**
     * Arguments must come in the same order that bind passes them. Several share a type (TextView,
     * ImageButton), so a swapped pair would still compile but wire the wrong view to a field.
     */
    protected ActivityBinding(FrameLayout rootView, ImageView ivBackground, TextView tvTitle, TextView tvSubtitle, TextView tvCastDevice, ImageButton btnVolume, ImageButton btnChapters, ImageButton btnCaptionSearch, ImageButton btnClosedCaption, TextView tvSpeed, TextView tvPosition, SeekBar seekBar, TextView tvDuration, ImageButton btnRewind, ImageButton btnPlayPause, ImageButton btnForward) {
        // The binding has no binding component and zero locally observed fields, so it tracks no
        // data-binding expressions and only holds views.
        super(null, rootView, 0);
        this.ivBackground = ivBackground;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCastDevice = tvCastDevice;
        this.btnVolume = btnVolume;
        this.btnChapters = btnChapters;
        this.btnCaptionSearch = btnCaptionSearch;
        this.btnClosedCaption = btnClosedCaption;
        this.tvSpeed = tvSpeed;
        this.tvPosition = tvPosition;
        this.seekBar = seekBar;
        this.tvDuration = tvDuration;
        this.btnRewind = btnRewind;
        this.btnPlayPause = btnPlayPause;
        this.btnForward = btnForward;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes produce no layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the parent only supplies
        // layout params. Attaching happens separately below, which keeps root as the layout's own
        // root view rather than the parent.
        View root = inflater.inflate(R.layout.activity, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBinding bind(View root) {
        ImageView ivBackground = root.findViewById(R.id.iv_background);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvSubtitle = root.findViewById(R.id.tv_subtitle);
        TextView tvCastDevice = root.findViewById(R.id.tv_cast_device);
        ImageButton btnVolume = root.findViewById(R.id.btn_volume);
        ImageButton btnChapters = root.findViewById(R.id.btn_chapters);
        ImageButton btnCaptionSearch = root.findViewById(R.id.btn_caption_search);
        ImageButton btnClosedCaption = root.findViewById(R.id.btn_closed_caption);
        TextView tvSpeed = root.findViewById(R.id.tv_speed);
        TextView tvPosition = root.findViewById(R.id.tv_position);
        SeekBar seekBar = root.findViewById(R.id.seek_bar);
        TextView tvDuration = root.findViewById(R.id.tv_duration);
        ImageButton btnRewind = root.findViewById(R.id.btn_rewind);
        ImageButton btnPlayPause = root.findViewById(R.id.btn_play_pause);
        ImageButton btnForward = root.findViewById(R.id.btn_forward);
        // Any missing id fails the whole bind, so every field of a constructed binding is
        // non-null.
        if (ivBackground == null || tvTitle == null || tvSubtitle == null || tvCastDevice == null || btnVolume == null || btnChapters == null || btnCaptionSearch == null || btnClosedCaption == null || tvSpeed == null || tvPosition == null || seekBar == null || tvDuration == null || btnRewind == null || btnPlayPause == null || btnForward == null) {
            throw new NullPointerException("Missing required view in layout activity");
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityBinding((FrameLayout) root, ivBackground, tvTitle, tvSubtitle, tvCastDevice, btnVolume, btnChapters, btnCaptionSearch, btnClosedCaption, tvSpeed, tvPosition, seekBar, tvDuration, btnRewind, btnPlayPause, btnForward);
    }
}
