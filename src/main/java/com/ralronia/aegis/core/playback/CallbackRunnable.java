/*
 * Wraps one of two delayed calls in a Runnable so it can be posted to a thread or handler and run
 * later. Kind 0 calls prepare on a LoadSpecPreparer, and kind 1 calls searchSubtitleCues on a
 * BasePlayer; each constructor fixes the kind and stores its arguments in untyped fields that run
 * casts back.
 */
package com.ralronia.aegis.core.playback;

import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object listener;
    public final String tag;
    public final String text;

    public CallbackRunnable(LoadSpecPreparer owner, TechType request, String loadSource, String url) {
        this.kind = 0;
        this.owner = owner;
        this.listener = request;
        this.tag = loadSource;
        this.text = url;
    }

    public CallbackRunnable(BasePlayer owner, String url, SubtitleSearchListener callback, String query) {
        this.kind = 1;
        this.owner = owner;
        // Field use differs from the other constructor: tag holds the url and text holds the
        // query, in the order searchSubtitleCues takes them.
        this.tag = url;
        this.listener = callback;
        this.text = query;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((LoadSpecPreparer) owner).prepare((TechType) listener, tag, text);
                break;
            // Only the constructors set kind, to 0 or 1, so this branch handles kind 1.
            default:
                ((BasePlayer) owner).searchSubtitleCues(tag, (SubtitleSearchListener) listener, text);
                break;
        }
    }
}
