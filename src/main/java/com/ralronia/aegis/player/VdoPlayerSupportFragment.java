/*
 * Defers every configuration call until the fragment has a view. While playerView is null, the
 * setters and listener calls store their arguments in the pending fields, and onCreateView builds
 * a full-size VdoPlayerView and replays them onto it. A pending initialize waits one step longer,
 * until onViewCreated, so the view has already been returned to the fragment when initialization
 * starts. Once a view exists, calls go straight to it; after onDestroyView they are stored again
 * for the next view. getPlayer is the one call that does not wait: it throws instead.
 */
package com.ralronia.aegis.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that hosts a {@link VdoPlayerView} and offers it as a {@link PlayerHost}. Calls made
 * before the view exists are kept and applied when it is created.
 */
public class VdoPlayerSupportFragment extends Fragment implements PlayerHost {

    private VdoPlayerView playerView;
    /**
     * Listeners added before the view exists, kept in the order they were added. A null argument
     * never enters this list, and the list is emptied once its listeners are handed to the view.
     */
    private final List<InitializationListener> pendingListeners = new ArrayList<>();
    /**
     * Only the latest initialize call made before the view exists is kept; an earlier one is
     * replaced, not queued.
     */
    private InitializationListener pendingInitialization;
    /**
     * Boxed so that null means never set, letting onCreateView keep the view's own value instead
     * of forcing 0.
     */
    private Float pendingAspectRatio;
    private Integer pendingResizeMode;
    private Integer pendingStretchMode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        playerView = new VdoPlayerView(requireContext());
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (pendingAspectRatio != null) {
            playerView.setAspectRatio(pendingAspectRatio);
        }
        if (pendingResizeMode != null) {
            playerView.setResizeMode(pendingResizeMode);
        }
        if (pendingStretchMode != null) {
            playerView.setVideoStretchMode(pendingStretchMode);
        }
        // Listeners are added here, while initialize waits until onViewCreated, so every early
        // listener is registered by the time initialization runs.
        for (InitializationListener listener : pendingListeners) {
            playerView.addInitializationListener(listener);
        }
        // Cleared so a later view does not receive the same listeners a second time.
        pendingListeners.clear();
        return playerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nulled before initialize runs so the request is used once; a view created later will not
        // initialize unless asked again.
        if (pendingInitialization != null) {
            InitializationListener listener = pendingInitialization;
            pendingInitialization = null;
            playerView.initialize(listener);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference sends later calls back to the pending fields and makes getPlayer
        // throw until a new view is created.
        playerView = null;
        super.onDestroyView();
    }

    /** The hosted view, or null before onCreateView and after onDestroyView. */
    @Nullable
    public VdoPlayerView getPlayerView() {
        return playerView;
    }

    @Override
    public void initialize(InitializationListener initializationListener) {
        if (playerView != null) {
            playerView.initialize(initializationListener);
        } else {
            pendingInitialization = initializationListener;
        }
    }

    @Override
    public VdoPlayer getPlayer() throws PlayerHostNotReadyException {
        if (playerView == null) {
            throw new PlayerHostNotReadyException();
        }
        return playerView.getPlayer();
    }

    @Override
    public void addInitializationListener(InitializationListener initializationListener) {
        if (playerView != null) {
            playerView.addInitializationListener(initializationListener);
        } else if (initializationListener != null) {
            pendingListeners.add(initializationListener);
        }
    }

    @Override
    public void removeInitializationListener(InitializationListener initializationListener) {
        // Removal reaches all three places a listener can be held: the pending list, the pending
        // initialization (compared by identity) and the live view.
        pendingListeners.remove(initializationListener);
        if (pendingInitialization == initializationListener) {
            pendingInitialization = null;
        }
        if (playerView != null) {
            playerView.removeInitializationListener(initializationListener);
        }
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        if (playerView != null) {
            playerView.setAspectRatio(aspectRatio);
        } else {
            pendingAspectRatio = aspectRatio;
        }
    }

    public void setResizeMode(int resizeMode) {
        if (playerView != null) {
            playerView.setResizeMode(resizeMode);
        } else {
            pendingResizeMode = resizeMode;
        }
    }

    public int getResizeMode() {
        // Reads the view if there is one, else the pending value, else 0; e.g. setResizeMode(2)
        // before the view exists makes this return 2.
        return playerView != null ? playerView.getResizeMode() : pendingResizeMode != null ? pendingResizeMode : 0;
    }

    public void setVideoStretchMode(int stretchMode) {
        if (playerView != null) {
            playerView.setVideoStretchMode(stretchMode);
        } else {
            pendingStretchMode = stretchMode;
        }
    }

    public int getVideoStretchMode() {
        // Same fallback order as getResizeMode, for the stretch mode.
        return playerView != null ? playerView.getVideoStretchMode() : pendingStretchMode != null ? pendingStretchMode : 0;
    }
}
