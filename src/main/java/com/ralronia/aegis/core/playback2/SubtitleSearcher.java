/*
 * Searches the cues of a caption file for a case-insensitive substring on a background thread.
 * Matches or an error are delivered to the listener on the main thread. search passes the caption
 * URL to searchUrl, which starts a fresh thread for performSearch. performSearch opens the URL,
 * parses it with SubtitleParser and caches the parsed track by URL. Later queries on the same file
 * therefore skip downloading and parsing. The null-caption error is the one case reported directly
 * on the calling thread.
 */
package com.ralronia.aegis.core.playback2;

import android.os.Handler;
import android.os.Looper;

import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.subtitle.SubtitleTrack;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;
import com.ralronia.aegis.player.internal.subtitle.SubtitleParser;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

public final class SubtitleSearcher {
    private String tag = "Caption Search";
    /**
     * Maps a URL string to its parsed SubtitleTrack. Only successful parses are stored, so a
     * failed URL is fetched again on the next search. Two concurrent first searches of one URL may
     * both parse it; the later put wins.
     */
    private final ConcurrentHashMap parsedCache = new ConcurrentHashMap();

    private static final void performSearch(SubtitleSearcher this_, String url, String query, SubtitleSearchListener listener) {
        SubtitleTrack subtitleTrack;
        ArrayList cueList = new ArrayList();
        if (!this_.parsedCache.containsKey(url)) {
            try {
                InputStream is;
                if (!StringsKt.startsWith(url, "https://", false) && !StringsKt.startsWith(url, "http://", false)) {
                    String mangledURL = "file://" + url;
                    is = new URL(mangledURL).openStream();
                } else {
                    is = new URL(url).openStream();
                }
                subtitleTrack = new SubtitleParser().parse(is);
            } catch (Exception e) {
                String tag = this_.tag;
                Logger2.log(tag, "Subtitle parser failed with msg:" + e.getMessage());
                // The error is posted to the main thread, and the early return means onResult is
                // never called for this search.
                new Handler(Looper.getMainLooper()).post(() -> reportError(e, listener));
                return;
            }
            cueList.addAll(subtitleTrack.getCues());
            this_.parsedCache.put(url, subtitleTrack);
        } else if (this_.parsedCache.get(url) != null) {
            subtitleTrack = (SubtitleTrack) this_.parsedCache.get(url);
            cueList.addAll(subtitleTrack.getCues());
        }
        ArrayList matchedCues = new ArrayList();
        Iterator iterator = cueList.iterator();
        while (iterator.hasNext()) {
            SubtitleCue cue = (SubtitleCue)iterator.next();
            String cueText = cue.getText();
            // Matching ignores case, so the query "hello" matches the cue "Say Hello". A cue with
            // null text is skipped, a null query matches nothing, and an empty query matches every
            // cue with text.
            if (cueText == null || query == null || !StringsKt.contains(cueText, query, true)) continue;
            matchedCues.add(cue);
        }
        new Handler(Looper.getMainLooper()).post(() -> notifyResult(listener, matchedCues));
    }

    /**
     * Maps the failure to a listener error. An unresolved host gives NETWORK_ERROR, a bad URL
     * gives INVALID_FILE_URL, and any other exception, including a parse failure, gives
     * UNABLE_TO_PARSE_CAPTION_FILE.
     */
    private static final void reportError(Exception e, SubtitleSearchListener listener) {
        if (e instanceof UnknownHostException) {
            listener.onError(SubtitleSearchListener.Error.NETWORK_ERROR);
        } else if (e instanceof MalformedURLException) {
            listener.onError(SubtitleSearchListener.Error.INVALID_FILE_URL);
        } else {
            listener.onError(SubtitleSearchListener.Error.UNABLE_TO_PARSE_CAPTION_FILE);
        }
    }

    /**
     * If the caption has a null URL, nothing is searched and the listener is never called.
     */
    public final void search(Caption caption, String query, SubtitleSearchListener callback) {
        if (caption == null) {
            callback.onError(SubtitleSearchListener.Error.CAPTION_NOT_SELECTED);
        } else {
            String it = caption.getUrl();
            if (it != null) {
                this.searchUrl(it, query, callback);
            }
        }
    }

    private final void searchUrl(String url, String query, SubtitleSearchListener listener) {
        Runnable r = () -> performSearch(this, url, query, listener);
        // Each search starts a new unpooled thread, so overlapping searches run in parallel and
        // may finish in any order.
        new Thread(r).start();
    }

    private static final void notifyResult(SubtitleSearchListener listener, List matchedCues2) {
        listener.onResult(matchedCues2);
    }
}
