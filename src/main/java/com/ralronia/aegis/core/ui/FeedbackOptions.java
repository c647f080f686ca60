/*
 * Each category holds the string resource id of its label, and labelResIds copies those ids into
 * an array whose index matches each constant's ordinal.
 */
package com.ralronia.aegis.core.ui;

import com.ralronia.aegis.R;

/**
 * Categories offered by the feedback dialog, each with its label.
 */
public enum FeedbackOptions {
    VIDEO_NOT_PLAYING(R.string.vdo_feedback_video_not_playing),
    BUFFERING(R.string.vdo_feedback_buffering),
    AUDIO_ISSUE(R.string.vdo_feedback_audio_issue),
    CAPTION_ISSUE(R.string.vdo_feedback_caption_issue),
    OTHER(R.string.vdo_feedback_other);

    private final int labelResId;

    FeedbackOptions(int labelResId) {
        this.labelResId = labelResId;
    }

    /**
     * The label string ids in declaration order, as the dialog's picker lists them.
     */
    public static int[] labelResIds() {
        FeedbackOptions[] options = values();
        // A fresh array is made on every call; with five constants it has length 5, and index 1
        // holds the buffering label.
        int[] ids = new int[options.length];
        for (int i = 0; i < options.length; i++) {
            ids[i] = options[i].labelResId;
        }
        return ids;
    }
}
