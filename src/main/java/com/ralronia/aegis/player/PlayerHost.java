/*
 * A host reports readiness through InitializationListener: success brings the player with a
 * wasRestored flag, failure brings an ErrorDescription, and de-initialization has a call of its
 * own. getPlayer throws PlayerHostNotReadyException until the host is ready.
 */
package com.ralronia.aegis.player;

import com.ralronia.aegis.media.ErrorDescription;

/**
 * A view or fragment that owns a player and hands it to its listeners once it is ready.
 */
public interface PlayerHost {

    void initialize(InitializationListener initializationListener);

    VdoPlayer getPlayer() throws PlayerHostNotReadyException;

    void addInitializationListener(InitializationListener initializationListener);

    void removeInitializationListener(InitializationListener initializationListener);

    void setAspectRatio(float aspectRatio);

    interface InitializationListener {

        void onInitializationSuccess(PlayerHost playerHost, VdoPlayer player, boolean wasRestored);

        void onInitializationFailure(PlayerHost playerHost, ErrorDescription errorDescription);

        void onDeInitializationSuccess();
    }
}
