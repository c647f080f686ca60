/*
 * Reacts to the first video frame rendered by the view's active player: it shows the watermark,
 * leaves audio items alone, and decides when to hide the shutter and album art. It compares the
 * init params decoded from the current media item with those stored on the VdoPlayerView, and
 * reads and writes that view's state only through its static accessors. Delayed resets are posted
 * on the view's own handler, which the surface's onReady callback clears.
 */
package com.ralronia.aegis.player;

import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.ralronia.aegis.core.appinfo.PlayerUtils;

class PlayerListener implements Player.Listener {


    public final VdoPlayerView playerView;

    public PlayerListener(VdoPlayerView playerView) {
        this.playerView = playerView;
    }


    @Override
    public void onRenderedFirstFrame() {
        if (VdoPlayerView.getActivePlayer(playerView) == null) {
            return;
        }
        VdoPlayerView.getWatermarkView(playerView).setVisibility(View.VISIBLE);
        MediaItem item = VdoPlayerView.getActivePlayer(playerView).getCurrentMediaItem();
        if (item == null) {
            VdoPlayerView.onPlaybackChanged(playerView);
            return;
        }
        if (item.mediaMetadata != null && item.mediaMetadata.extras != null && item.mediaMetadata.extras.getBoolean("isAudio")) {
            // audio player active, do nothing
            return;
        }
        // params may be null when the item carries none; the null check below sends that case to
        // the mismatch path.
        VdoInitParams params = PlayerUtils.paramsFromMediaItem(item);
        if (VdoPlayerView.getInitParams(playerView) == null) {
            VdoPlayerView.setInitParams(playerView, params);
            // First frame with no stored params: the item's params become the reference, and the
            // shutter is reset 150 ms later unless onReady clears the handler first.
            VdoPlayerView.getHandler(playerView).postDelayed(this::onRenderComplete, 150);
            return;
        }
        try {
            // The frame belongs to other content. The delayed reset is posted only while
            // initPending is false, since onReady sets it and handles the reset itself.
            if (params == null || !params.equals(VdoPlayerView.getInitParams(playerView))) {
                if (!VdoPlayerView.isInitPending(playerView)) {
                    VdoPlayerView.getHandler(playerView).postDelayed(this::onPlaybackEnded, 100);
                }
                return;
            }
        }catch (NullPointerException npe) {
            VdoPlayerView.onPlaybackChanged(playerView);
            return;
        }
        VdoPlayerView.onPlaybackChanged(playerView);
    }

    private void onPlaybackEnded() {
        VdoPlayerView.onPlaybackChanged(playerView);
    }

    private void onRenderComplete() {
        VdoPlayerView.onPlaybackChanged(playerView);
    }
}
