// Stand-in for the interactive media ads SDK's BaseManager: plays the served ad through the app's
// VideoAdPlayer and tells the registered listeners what happens. The player's callback (the app
// telling the SDK) moves it on: played, paused, resumed, ended, failed, progress.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseManager {
    protected final VideoAdPlayer player;
    protected final Ad ad = new Ad();
    /**
     * Every ad in this stub plays this one fixed URL, unlike the SDK, which takes each ad's media
     * from the served ad response.
     */
    protected final AdMediaInfo adMediaInfo = new AdMediaInfo("https://ads.example/stand-in-ad.mp4");
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<>();
    private VideoProgressUpdate progress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    private boolean destroyed;

    protected final VideoAdPlayer.VideoAdPlayerCallback callback = new VideoAdPlayer.VideoAdPlayerCallback() {
        @Override
        public void onAdProgress(AdMediaInfo info, VideoProgressUpdate update) {
            progress = update;
        }

        @Override
        public void onBuffering(AdMediaInfo info) {
        }

        @Override
        public void onContentComplete() {
        }

        @Override
        public void onEnded(AdMediaInfo info) {
            fire(AdEvent.AdEventType.COMPLETED);
            fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
            fire(AdEvent.AdEventType.ALL_ADS_COMPLETED);
        }

        @Override
        public void onError(AdMediaInfo info) {
            AdErrorEvent event = new AdErrorEvent(new AdError(AdError.AdErrorType.PLAY,
                    AdError.AdErrorCode.VIDEO_PLAY_ERROR, "The player could not play the ad"));
            for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                listener.onAdError(event);
            }
        }

        @Override
        public void onLoaded(AdMediaInfo info) {
        }

        @Override
        public void onPause(AdMediaInfo info) {
            fire(AdEvent.AdEventType.PAUSED);
        }

        @Override
        public void onPlay(AdMediaInfo info) {
            fire(AdEvent.AdEventType.STARTED);
        }

        @Override
        public void onResume(AdMediaInfo info) {
            fire(AdEvent.AdEventType.RESUMED);
        }

        @Override
        public void onVolumeChanged(AdMediaInfo info, int percentage) {
        }
    };

    protected BaseManager(VideoAdPlayer player) {
        this.player = player;
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.remove(listener);
    }

    public void init() {
        init(null);
    }

    /**
     * This stub ignores the settings, unlike the SDK, which applies them, for example the
     * preferred MIME types and the UI elements to show.
     */
    public void init(AdsRenderingSettings settings) {
        player.addCallback(callback);
        player.loadAd(adMediaInfo, ad.getAdPodInfo());
        fire(AdEvent.AdEventType.LOADED);
    }

    public boolean focus() {
        return !destroyed;
    }

    public AdProgressInfo getAdProgressInfo() {
        if (progress == VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            return null;
        }
        return new AdProgressInfo(progress.getCurrentTimeMs() / 1000.0, progress.getDurationMs() / 1000.0);
    }

    public Ad getCurrentAd() {
        return destroyed ? null : ad;
    }

    public void destroy() {
        destroyed = true;
        player.removeCallback(callback);
        player.release();
    }

    protected void fire(AdEvent.AdEventType type) {
        AdEvent event = new AdEvent(type, ad, new HashMap<>());
        for (AdEvent.AdEventListener listener : new ArrayList<>(eventListeners)) {
            listener.onAdEvent(event);
        }
    }
}
