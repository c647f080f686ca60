// Stand-in for the interactive media ads SDK's AdDisplayContainer: a display container with the app's
// VideoAdPlayer.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class AdDisplayContainer extends BaseDisplayContainer {
    private final VideoAdPlayer player;

    public AdDisplayContainer(ViewGroup adContainer, VideoAdPlayer player) {
        super(adContainer);
        this.player = player;
    }

    public VideoAdPlayer getPlayer() {
        return player;
    }
}
