/*
 * Lets one listener class serve four buttons of the expanded cast controls: each instance holds
 * the activity and a selector, and a click opens the matching dialog.
 */
package com.ralronia.aegis.cast.internal;

import android.view.View;

/**
 * Routes a click to one of the {@link CustomExpandedControlsActivity} handlers, selected by {@code kind}.
 */
public final class ControlsClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomExpandedControlsActivity activity;

    public ControlsClickListener(CustomExpandedControlsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CustomExpandedControlsActivity localActivity = activity;
        // 0 opens volume, 1 chapters and 2 caption search, and any other value falls through to
        // the speed dialog.
        switch (kind) {
            case 0:
                localActivity.showVolumeDialog();
                return;
            case 1:
                localActivity.showChapterDialog();
                return;
            case 2:
                localActivity.showCaptionSearchDialog();
                return;
            default:
                localActivity.showSpeedDialog();
                return;
        }
    }
}
