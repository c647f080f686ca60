/*
 * Forwards picture-in-picture mode changes from an androidx Consumer to the fragment's static
 * dispatcher. The argument is cast to PictureInPictureModeChangedInfo, so any other type throws
 * ClassCastException.
 */
package com.ralronia.aegis.ui.view;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;

public final class PictureInPictureListener implements Consumer {
    public final VdoPlayerUIFragment fragment;

    public PictureInPictureListener(VdoPlayerUIFragment vdoPlayerUIFragment) {
        this.fragment = vdoPlayerUIFragment;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        VdoPlayerUIFragment.dispatchPipModeChange(this.fragment, (PictureInPictureModeChangedInfo) obj);
    }
}
