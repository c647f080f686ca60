// Stand-in for the interactive media ads SDK's AdsLoader and the ad service behind it: a request
// with an http(s) ad tag URL is answered, on the main looper, with an ads manager for one ad on the
// display container's player; any other ad tag with an AdErrorEvent. Nothing goes to the network.
package com.google.ads.interactivemedia.v3.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {
    private final AdDisplayContainer container;
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdsLoader(AdDisplayContainer container) {
        this.container = container;
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.remove(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void requestAds(AdsRequest request) {
        String tag = request.getAdTagUrl();
        Uri uri = tag == null ? null : Uri.parse(tag);
        boolean served = uri != null && ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme()))
                && uri.getHost() != null && !uri.getHost().isEmpty();
        handler.post(() -> {
            if (served) {
                AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(new AdsManager(container.getPlayer()));
                for (AdsLoadedListener listener : new ArrayList<>(loadedListeners)) {
                    listener.onAdsManagerLoaded(event);
                }
            } else {
                AdErrorEvent event = new AdErrorEvent(new AdError(AdError.AdErrorType.LOAD,
                        AdError.AdErrorCode.INVALID_ARGUMENTS, "Ad tag URL is not valid: " + tag));
                for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                    listener.onAdError(event);
                }
            }
        });
    }

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }
}
