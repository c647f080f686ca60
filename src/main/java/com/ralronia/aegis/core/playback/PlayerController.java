/*
 * Extends VdoPlayer with the hooks the SDK drives an engine through: WeakReference setters for the
 * view, caption and video-size listeners, initSession taking a LoadRequest, and clearState. The
 * references are raw WeakReference types, so their targets are not type-checked.
 */
package com.ralronia.aegis.core.playback;

import com.ralronia.aegis.player.VdoPlayer;

import java.lang.ref.WeakReference;

/**
 * What a playback engine offers beyond {@link VdoPlayer}: the view's listeners (held weakly),
 * the start of a session from a load request, and the reset of its state.
 */
public interface PlayerController extends VdoPlayer {

    void setPlayerRef(WeakReference playerRef);

    void setCaptionListenerRef(WeakReference captionListenerRef);

    void setVideoSizeListenerRef(WeakReference videoSizeListenerRef);

    void initSession(PlaybackCallbacks.LoadRequest loadRequest);

    void clearState();
}
