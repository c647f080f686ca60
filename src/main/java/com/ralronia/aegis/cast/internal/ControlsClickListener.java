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
        // Kind 0 is volume, 1 chapters, 2 search. Every other value, negatives included, falls to
        // the speed handler.
        switch (kind) {
            case 0:
                CustomExpandedControlsActivity.handleVolumeClick(localActivity, view);
                return;
            case 1:
                CustomExpandedControlsActivity.onChapterButtonClick(localActivity, view);
                return;
            case 2:
                CustomExpandedControlsActivity.handleSearchClick(localActivity, view);
                return;
            default:
                CustomExpandedControlsActivity.onSpeedButtonClick(localActivity, view);
                return;
        }
    }
}
