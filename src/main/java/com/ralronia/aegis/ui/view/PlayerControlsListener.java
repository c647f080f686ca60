/*
 * Turns gestures from the gesture detector into actions on the owning UI fragment, which it
 * reaches through the init listener. Every callback first checks the fragment's deinitialized
 * flag, so nothing touches the player or the controls once teardown or a failed initialization has
 * set it.
 */
package com.ralronia.aegis.ui.view;

import com.ralronia.aegis.core.ui.PlayerGestureDetector;

class PlayerControlsListener implements PlayerGestureDetector.GestureListener {
    public final PlayerInitListener initListener;

    public PlayerControlsListener(PlayerInitListener listener) {
        this.initListener = listener;
    }

    @Override
    public void onZoomIn() {
        VdoPlayerUIFragment owner = initListener.owner;
        // Resize mode is applied to the child player fragment directly, so that fragment is
        // null-checked along with the deinitialized flag.
        if (VdoPlayerUIFragment.isDeinitialized(owner) || VdoPlayerUIFragment.getPlayerFragment(owner) == null) return;
        // resize mode 0: fit
        VdoPlayerUIFragment.getPlayerFragment(owner).setResizeMode(0);

    }

    @Override
    public void onSeekEnd() {
        VdoPlayerUIFragment owner = initListener.owner;
        if (VdoPlayerUIFragment.isDeinitialized(owner)) return;
        // Releases the loader lock that seekBy takes at the start of a gesture seek.
        VdoPlayerUIFragment.getControlView(owner).lockLoader(false);
    }

    @Override
    public void onZoomOut() {
        VdoPlayerUIFragment owner = initListener.owner;
        if (VdoPlayerUIFragment.isDeinitialized(owner) || VdoPlayerUIFragment.getPlayerFragment(owner) == null) return;
        // resize mode 4: zoom
        VdoPlayerUIFragment.getPlayerFragment(owner).setResizeMode(4);

    }

    @Override
    public void onSeek(int seconds) {
        VdoPlayerUIFragment owner = initListener.owner;
        if (VdoPlayerUIFragment.isDeinitialized(owner)) return;
        // A negative count seeks backwards; seekBy clamps the target to the range from zero to the
        // duration.
        owner.seekBy(seconds);
    }
}
