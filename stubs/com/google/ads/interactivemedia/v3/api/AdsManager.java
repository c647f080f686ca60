// Stand-in for the interactive media ads SDK's AdsManager: starts, pauses, resumes and skips the
// served ad on the app's VideoAdPlayer.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Collections;
import java.util.List;

public class AdsManager extends BaseManager {
    public AdsManager(VideoAdPlayer player) {
        super(player);
    }

    public void start() {
        fire(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED);
        player.playAd(adMediaInfo);
    }

    public void pause() {
        player.pauseAd(adMediaInfo);
    }

    public void resume() {
        player.playAd(adMediaInfo);
    }

    /**
     * Skips at once here; the SDK skips only a skippable ad after its skip offset.
     */
    public void skip() {
        player.stopAd(adMediaInfo);
        fire(AdEvent.AdEventType.SKIPPED);
        fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
        fire(AdEvent.AdEventType.ALL_ADS_COMPLETED);
    }

    public void discardAdBreak() {
        player.stopAd(adMediaInfo);
        fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
    }

    public List<Float> getAdCuePoints() {
        return Collections.singletonList(0f);
    }
}
