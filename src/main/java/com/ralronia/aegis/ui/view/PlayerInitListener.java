/*
 * Receives the player host's initialization results for the UI fragment, updates the fragment's
 * state and then passes each result on to the listener the app gave to initialize. On success it
 * stores the player and, when the control view exists, wires playback events, picture-in-picture,
 * fullscreen, visibility and menu listeners and the gesture detector into it. It then reloads
 * restored parameters and may hand playback to the local player. On teardown or failure it sets
 * the deinitialized flag that the gesture and playback callbacks check before acting.
 */
package com.ralronia.aegis.ui.view;

import android.util.Log;

import com.ralronia.aegis.core.ui.PlayerGestureDetector;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.player.PlayerHost;
import com.ralronia.aegis.player.VdoPlayer;

class PlayerInitListener implements PlayerHost.InitializationListener {
    public final VdoPlayerUIFragment owner;

    public PlayerInitListener(VdoPlayerUIFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializationSuccess(PlayerHost host, VdoPlayer vdoPlayer, boolean wasRestored) {
        Log.i("VdoPlayerUIFragment", "onInitializationSuccess");
        // Cleared first, so gesture and playback callbacks that arrive from here on act again.
        VdoPlayerUIFragment.setDeinitialized(owner, false);

        VdoPlayerUIFragment.setPlayer(owner, vdoPlayer);
        // The control view is only created when controls are shown, so a fragment without controls
        // gets none of this wiring.
        if (VdoPlayerUIFragment.getControlView(owner) != null) {

            Log.i("VdoPlayerUIFragment", "onInitializationSuccess addPlaybackEventListener");
            vdoPlayer.addPlaybackEventListener(VdoPlayerUIFragment.getPlaybackEventListener(owner));


            VdoPlayerUIFragment.getControlView(owner).setPlayer(vdoPlayer);


            VdoPlayerUIFragment.getControlView(owner).setPipRequestListener(VdoPlayerUIFragment.getPipRequestListener(owner));
            VdoPlayerUIFragment.getControlView(owner).setFullscreenActionListener(VdoPlayerUIFragment.getFullscreenToggleListener(owner));

            VdoPlayerUIFragment.getControlView(owner).setControllerVisibilityListener(VdoPlayerUIFragment.getControllerVisibilityListener(owner));
            VdoPlayerUIFragment.getControlView(owner).setMenuListener(owner.menuListener);

            // The detector gets the fast-forward layout and the seek texts, which onViewCreated
            // looks up under the same showControls condition as the control view. The gesture
            // listener holds this listener so it can reach the fragment later.
            owner.gestureListener = new PlayerGestureDetector(owner.requireActivity(),
                    VdoPlayerUIFragment.getControlView(owner), VdoPlayerUIFragment.getFastForwardLayout(owner),
                    VdoPlayerUIFragment.getRightSeekText(owner), VdoPlayerUIFragment.getLeftSeekText(owner),
                    new PlayerControlsListener(this));
            VdoPlayerUIFragment.getControlView(owner).setOnTouchListener(owner.gestureListener);
        }

        // Restored parameters come from the saved instance state read in onViewCreated; loading
        // them brings back the media that was playing before the fragment was recreated.
        if (wasRestored && VdoPlayerUIFragment.getInitParams(owner) != null) {
            vdoPlayer.load(VdoPlayerUIFragment.getInitParams(owner));
        }


        // The app listener is called without a null check, so initialize must have stored it
        // before the host reports success.
        VdoPlayerUIFragment.getInitializationListener(owner).onInitializationSuccess(host, vdoPlayer, wasRestored);

        // Playback moves onto the local player only when a Cast player exists and reports no
        // available session; with a session, the Cast player stays active.
        if (VdoPlayerUIFragment.getCastPlayer(owner) != null) {
            if (!VdoPlayerUIFragment.getCastPlayer(owner).isCastSessionAvailable()) {
                VdoPlayerUIFragment.switchActivePlayer(owner, vdoPlayer, wasRestored);

            }
        }
    }

    @Override
    public void onDeInitializationSuccess() {

        // Set before the controls are stalled, so playback and gesture callbacks that check the
        // flag stop changing state at once.
        VdoPlayerUIFragment.setDeinitialized(owner, true);
        if (VdoPlayerUIFragment.getControlView(owner) != null) {
            // prevent updating UI after deInit
            VdoPlayerUIFragment.getControlView(owner).stallPlayerControls(new VdoPlayerCallbacks(this));
        }
        // Audio focus is given up here as well as in onStop, so a deinitialized player holds no
        // focus.
        if (VdoPlayerUIFragment.getAudioFocusHelper(owner) != null) {

            VdoPlayerUIFragment.getAudioFocusHelper(owner).abandon();
        }
        // Forwarded after the local cleanup, so the app sees the fragment already marked
        // deinitialized.
        VdoPlayerUIFragment.getInitializationListener(owner).onDeInitializationSuccess();
    }

    @Override
    public void onInitializationFailure(PlayerHost host, ErrorDescription info) {
        // Marked deinitialized so gesture and playback callbacks ignore the player that failed to
        // start.
        VdoPlayerUIFragment.setDeinitialized(owner, true);
        Log.e("VdoPlayerUIFragment", "onInitializationFailure: " + "errorCode = " + info.errorCode + ": " + info.errorMsg);

        VdoPlayerUIFragment.getInitializationListener(owner).onInitializationFailure(host, info);


    }

    private void initializePlayer() {
        VdoPlayerUIFragment.startInitialization(owner);
    }

    /**
     * Static entry point for other classes. It reruns the child fragment's initialization with
     * this same listener and keeps the app listener stored earlier, unlike initialize, which
     * replaces it.
     */
    public static void reinitializePlayer(PlayerInitListener listener) {
        listener.initializePlayer();
    }
}
