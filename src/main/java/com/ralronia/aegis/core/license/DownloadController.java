/*
 * Builds the download options of one media in steps that report on the main looper. start stores
 * the inputs and posts a DispatchRunnable. extract saves the MPD from the metadata and asks
 * TrackExtractor for the tracks, and TrackExtractor answers through onTracksExtracted or
 * onExtractionError. Each outcome sets options or error and posts another DispatchRunnable, and
 * dispatchEnd hands the result to the callback. stop only sets a flag, which is checked before
 * extraction and before delivery.
 */
package com.ralronia.aegis.core.license;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.logging.MpdUtils;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.offline.OptionsDownloader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a media's metadata into its download options: saves the MPD of the metadata, lists the
 * stream's tracks (TrackExtractor) and hands DownloadOptions2 to the callback on the main thread,
 * or an error description (5130: metadata without a usable stream, 5129: tracks not readable).
 */
public final class DownloadController implements TrackExtractor.TrackExtractorListener {
    private static final String TAG = "DownloadController";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String playbackInfo;
    private String credential;
    private String metaJson;
    private String mediaId;
    private OptionsDownloader.Callback callback;
    /**
     * Volatile because stop may be called from a different thread than the one running extract or
     * the track callbacks.
     */
    private volatile boolean stopped;
    /**
     * dispatchEnd checks options first, so error is reported only while options is still null.
     */
    private DownloadOptions2 options;
    private ErrorDescription error;

    public void start(Context context, String playbackInfo, String credential, String metaJson, String libraryId,
                      String language, OptionsDownloader.Callback callback) {
        // The application context is kept, so the controller holds no Activity.
        this.context = context.getApplicationContext();
        this.playbackInfo = playbackInfo;
        this.credential = credential;
        this.metaJson = metaJson;
        this.callback = callback;
        mainHandler.post(new DispatchRunnable(this, 0));
    }

    public void stop() {
        stopped = true;
    }

    /** Reads the metadata and starts listing the tracks of its stream (main thread). */
    static void dispatchStart(DownloadController controller) {
        controller.extract();
    }

    /** Hands the options or the error to the callback unless stopped (main thread). */
    static void dispatchEnd(DownloadController controller) {
        OptionsDownloader.Callback callback = controller.callback;
        // The outcome of a stopped controller, or of one with no callback, is dropped without any
        // notice.
        if (controller.stopped || callback == null) return;
        if (controller.options != null) {
            callback.onOptionsReceived(controller.options);
        } else {
            callback.onOptionsNotReceived(controller.error);
        }
    }

    private void extract() {
        if (stopped) return;
        try {
            // The media id is taken from playbackInfo and kept for onTracksExtracted.
            mediaId = Logger2.mediaIdFromPlaybackInfo(playbackInfo);
            Uri mpdUri = MpdUtils.saveMpd(context, mediaId, metaJson);
            // A null URI is turned into a MetaParseException, so it shares the 5130 path with
            // metadata that cannot be parsed.
            if (mpdUri == null) throw new MetaParseException("no MPD in metadata", null);
            new TrackExtractor().extractTracks(context, mpdUri.toString(), this);
        } catch (MetaParseException | JSONException | IOException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
            fail(5130, "Metadata has no downloadable stream");
        }
    }

    @Override
    public void onTracksExtracted(String mediaUrl, TrackList trackList) {
        try {
            // The metadata is parsed twice: MetaParser supplies the typed fields, and the raw
            // object supplies captions and scrubUrl.
            MetaParser meta = new MetaParser(metaJson);
            JSONObject metaObject = new JSONObject(metaJson);
            List<Caption> captions = new ArrayList<>();
            JSONArray captionArray = metaObject.optJSONArray("captions");
            // A missing captions array gives an empty list; a malformed entry throws JSONException
            // and fails the whole run with 5130.
            for (int i = 0; captionArray != null && i < captionArray.length(); i++) {
                captions.add(Caption.Companion.fromJSON(captionArray.getJSONObject(i)));
            }
            String[] posters = meta.getPosters();
            // isToken decides which of two DownloadOptions2 arguments receives the credential, and
            // the other one gets null.
            boolean isToken = Logger2.isToken(credential);
            String licTokenParams = new JSONObject().put("playbackInfo", playbackInfo).put("token", credential)
                    .toString();
            MediaInfo mediaInfo = new MediaInfo(MediaInfo.TYPE_INFO, mediaId, meta.getTitle(), meta.getDescription(),
                    meta.getDurationMs());
            options = new DownloadOptions2(mediaId, mediaInfo, trackList.tracks, meta.getLicenseUrl(),
                    meta.getDashUrl(), metaJson, metaObject.optString("scrubUrl", null), captions,
                    posters.length > 0 ? posters[0] : null, isToken ? credential : null,
                    isToken ? null : credential, playbackInfo, metaJson, licTokenParams, null,
                    meta.getContentId());
            mainHandler.post(new DispatchRunnable(this, 1));
        } catch (MetaParseException | JSONException e) {
            Logger2.error(TAG, Log.getStackTraceString(e));
            fail(5130, "Metadata has no downloadable stream");
        }
    }

    @Override
    public void onExtractionError(IOException e) {
        // Track-reading failures use 5129, kept apart from metadata problems (5130), and include
        // the IOException message.
        fail(5129, "Tracks of the stream could not be read: " + e.getMessage());
    }

    private void fail(int code, String message) {
        error = new ErrorDescription(code, message, -1);
        // The error is posted like a success, so both outcomes reach the callback on the main
        // thread.
        mainHandler.post(new DispatchRunnable(this, 1));
    }
}
