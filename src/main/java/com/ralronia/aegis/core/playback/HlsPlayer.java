/*
 * Plays an HLS stream whose address and descriptive fields come from a base64-encoded JSON
 * metadata response, and attaches captions from the session metadata as WebVTT side tracks.
 * onSessionReady runs on the calling thread: it rebuilds the caption list and player options,
 * installs the process-wide cookie handler, then queues loadMetadata on a private network thread.
 * fetchMetadata fills targetUrl, the media fields and currentMedia there before it signals the
 * handler. createMediaItem reads that targetUrl field, so it depends on a finished fetch.
 * mapPlaybackError turns player failures into numeric launch codes with table messages.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.Download;

import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.network.HttpClient;
import com.ralronia.aegis.core.response.VdoApiResponse;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.core.watermark.SubtitleEntry;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.offline.DownloadStatus;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HLS playback whose stream URL comes from a metadata call. onSessionReady parses captions and
 * options on the calling thread, then fetches metadata on a dedicated network thread. Results
 * reach the handler as message 2 on success or message 1 carrying a PlaybackError.
 */
public final class HlsPlayer extends BasePlayer {

    /**
     * Shared by every instance and accepts cookies only from the server that set them. It becomes
     * the process default only when no handler was set earlier.
     */
    private static final CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Runs the blocking metadata call off the caller's thread. It is started in the constructor
     * and quit in clearState, and a HandlerThread cannot be started twice.
     */
    private final HandlerThread networkThread = new HandlerThread("VdoHls:NetworkThread");
    private final Handler networkHandler;

    /**
     * Decoded metadata text. It is set before the JSON is parsed and cleared by stop.
     */
    private String metaJson;
    /**
     * Stream address taken from the metadata "url" field. createMediaItem uses this field, not its
     * own parameter of the same name.
     */
    private String targetUrl;

    public HlsPlayer(
            @NonNull Context context,
            @NonNull Player exoInstance,
            @NonNull SurfaceView surfaceView,
            @NonNull PlayerSession eventLogger
    ) {
        super(context, exoInstance, surfaceView, eventLogger);

        // The thread must be running before getLooper is called, because getLooper returns null
        // for a thread that has not started.
        networkThread.start();
        networkHandler = new Handler(networkThread.getLooper());

    }

    private void storeCookies(final Map<String, List<String>> headers) {
        if (headers == null) {
            return;
        }
        // Reads the process-wide handler, which installCookieHandler sets to cookieManager when no
        // other handler had been installed.
        CookieManager cm = (CookieManager) CookieHandler.getDefault();
        // The lookup uses the exact key "Set-Cookie". When the map has no such entry, nothing is
        // stored.
        List<String> setCookies = headers.get("Set-Cookie");
        if (setCookies == null) {
            return;
        }
        for (String theCookie : setCookies) {
            // there may be cookies having multiple values, only the first one is stored
            HttpCookie cookie = HttpCookie.parse(theCookie).get(0);
            // A null URI adds the cookie to the store without tying it to a request address; its
            // own domain attributes still apply.
            cm.getCookieStore().add(null, cookie);
        }
    }



    /**
     * Runs on the handler thread when posted by parseAnnotations. If the listener reference has
     * been cleared, the entries are dropped.
     */
    void notifyTracks(SubtitleEntry[] subtitleEntries) {
        PlaybackCallbacks.WatermarkCallback cl = (PlaybackCallbacks.WatermarkCallback) captionListenerRef.get();
        if (cl != null) {
            cl.onWatermarks(subtitleEntries);
        }
    }

    /**
     * Called on the network thread. Parsed entries are handed to the handler thread, and an empty
     * array posts nothing.
     */
    private void parseAnnotations(@NonNull String json) throws JSONException {

        final SubtitleEntry[] subtitleEntries = Logger2.parseSubtitles(json);
        if (subtitleEntries.length != 0) {
            handler.post(() -> notifyTracks(subtitleEntries));
        }
    }

    /**
     * Runs on networkThread. Both failure kinds become message 1 with response code -1, because no
     * HTTP status applies. IOException, which includes MalformedURLException, maps to 5124, and
     * JSONException maps to 3100.
     */
    void loadMetadata(@NonNull PlaybackCallbacks.LoadRequest request) {
        String otp = request.initParams.token;
        try {
            fetchMetadata(otp);
        } catch (IOException e) {
            Logger2.logError("VdoHls", "meta data error: " + Log.getStackTraceString(e));
            String errorMessage = ErrorMessages.getMessage(5124);
            LoadError loadError = new LoadError(
                "IOException",-1, null, e.getMessage()
            );
            handler.obtainMessage(1, new PlaybackError(
                5124,
                errorMessage,
                loadError
            )).sendToTarget();
        } catch (JSONException e) {
            Logger2.logError("VdoHls", "meta data error: " + Log.getStackTraceString(e));
            String errorMessage = ErrorMessages.getMessage(3100);
            LoadError loadError = new LoadError("JSONException",-1, null, e.getMessage());
            handler.obtainMessage(1, new PlaybackError(
                3100,
                errorMessage,
                loadError
            )).sendToTarget();
        }
    }

    /**
     * @param encodedMessage b64 encoded error message
     */
    private static @Nullable String parseErrorMessage(@NonNull String encodedMessage) {
        // Decodes the base64 body with default flags, parses it as JSON and returns its "message"
        // field. Bad base64, bad JSON or a missing key all give null, so the caller falls back to
        // the table message.
        try {
              byte[] _data =  Base64.decode(encodedMessage,0);
            final String loadError = new String(_data);
            final JSONObject jsonObject = new JSONObject(loadError);
            return jsonObject.getString("message");
        } catch (Exception ignored){
            return null;
        }
    }

    /**
     * Success needs both isSuccessful and code 200. For example, a 204 reply goes to the error
     * branch and, being neither 4xx nor 5xx, maps to 5120. A non-numeric duration throws
     * NumberFormatException, which loadMetadata does not catch.
     */
    private void fetchMetadata (final String otp) throws MalformedURLException, JSONException {
        String url = "https://d0.cdn.example/a/?p=hls&o=" + otp;
        URL mediaURL = new URL(url);
        HttpClient client = new HttpClient(context);
        VdoApiResponse vdoApiResponse = client.get(mediaURL);
        int code = vdoApiResponse.getCode();
        if (vdoApiResponse.isSuccessful() && code == 200) {
            final byte[] _data = vdoApiResponse.getBody().getBytes();
            // The body is base64 text that wraps the JSON metadata.
            String responseJson = new String(Base64.decode(_data,0));// decode response
            Logger2.log("response_decoded" , responseJson);
            metaJson = responseJson;
            JSONObject mobj = new JSONObject(responseJson);
            String url1 = mobj.getString("url");
            Logger2.log("targetUrl",url1);
            targetUrl = url1;// set target URL
            // The id, title and description fields fill mediaId, playbackToken and contentId, and
            // currentMedia is built from them.
            mediaId = mobj.getString("id");
            playbackToken = mobj.getString("title");
            contentId = mobj.has("description")
                    ? mobj.getString("description") : "NA";
            // The duration arrives as a string of seconds. For example, "125" becomes 125000 ms.
            durationMs = Integer.parseInt(mobj.getString("duration"))*1000;
            currentMedia = new MediaInfo(1, mediaId, playbackToken, contentId, durationMs);

            // Annotation and reporting failures are only logged, so they never stop message 2 from
            // being sent.
            try {
                if(mobj.has("annotations")) {
                   parseAnnotations(mobj.getString("annotations"));
                }
            } catch(Exception ex) {
                Logger2.logError("VdoHls", Log.getStackTraceString(ex));
            }

            try {
                reportMetadata(responseJson);
            } catch (Exception ignored) {
                Logger2.logError("VdoHls", Log.getStackTraceString(ignored));
            }

            // Cookies are stored before the success message, so they are already in the store when
            // the handler reacts.
            if (vdoApiResponse.getHeaders() != null) {
                Map < String, List<String >> respHeaders = vdoApiResponse.getHeaders().toMultimap();
                storeCookies(respHeaders);
            }
            handler.obtainMessage(2).sendToTarget();
        } else {
            Logger2.log("VdoHls", "meta call failed: " + code);
            int errorCode;
            String message;
            // Uses "metaError" when the response has no error message or an empty one.
            String _error = vdoApiResponse.getErrorMessage() != null && ! vdoApiResponse.getErrorMessage().isEmpty() ?
                    vdoApiResponse.getErrorMessage() : "metaError";
            // 4xx gives 5122 and tries to decode a server message from the error body. 5xx gives
            // 5123. Any other code, such as a redirect or 0, gives 5120. Whenever no message was
            // decoded, the table message for the code is used.
            if (code >= 400 && code < 500) {
                errorCode = 5122;
                message = parseErrorMessage(_error);
            } else if (code >= 500 && code < 600) {
                errorCode = 5123;
                message = null;
            } else {
                errorCode = 5120;
                message = null;
            }
            if(message == null) {
                message = ErrorMessages.getMessage(errorCode);
            }
            LoadError loadError = new LoadError("metaError", code, url, _error);
            final PlaybackError playerError = new PlaybackError(errorCode, message, loadError);
            handler.obtainMessage(1, playerError)
                    .sendToTarget();
        }
    }

    private void reportMetadata(String metaData) {
        if(this.eventLogger != null) {
            eventLogger.recordEventWithData("hlsMeta", metaData);
        }
    }

    /**
     * Clears the fetched address and metadata, so no stale stream address outlives the stop.
     */
    @Override
    public void stop() {
        super.stop();
        targetUrl = null;
        metaJson = null;
    }

    /**
     * Quitting the looper means later loadMetadata posts are dropped. Because the thread cannot be
     * restarted, this instance cannot fetch metadata again.
     */
    @Override
    public void clearState() {
        super.clearState();
        networkThread.quit();
    }

    /**
     * An application-installed handler is kept. Only an empty default is replaced.
     */
    private void installCookieHandler() {
        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler == null) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    /**
     * Does nothing. The media source is described entirely by createMediaItem.
     */
    @Override
    public final void prepareSource() {
    }

    @Override
    public final MediaItem createMediaItem(String targetUrl, PlayerUtils.SecurityLevel securityLevel) {

        // Parses the field set by fetchMetadata; the targetUrl parameter is not used.
        Uri uri = Uri.parse(this.targetUrl);
        // The MIME type marks the item as HLS, and the media id comes from the session source.
        MediaItem mediaItem = new MediaItem.Builder().setMediaId(sessionInfo.source.getId())
                .setUri(uri).setMimeType("application/x-mpegURL").build();
        ArrayList<Caption> captions = this.captions;
        // With no captions, the bare stream item is returned.
        if (captions.isEmpty()) {
            return mediaItem;
        }
        // update caption configs in mediaItem
        try {
            int length = captions.size();
            ArrayList<MediaItem.SubtitleConfiguration> subtitleConfigurations = new ArrayList<MediaItem.SubtitleConfiguration>();
            for (int i = 0; i < length; i++) {
                Caption captionTrack = captions.get(i);
                Uri captionUri = Uri.parse(captionTrack.getUrl());
                final String lang = captionTrack.getLang();
                final String label = captionTrack.getLabel();
                // Each caption becomes a WebVTT side track carrying its language and label.
                subtitleConfigurations.add(
                        new MediaItem.SubtitleConfiguration.Builder(captionUri)
                            .setMimeType("text/vtt")
                            .setLanguage(lang)
                            .setLabel(label)
                            .build()
                );
            }
            return mediaItem.buildUpon()
                    .setSubtitleConfigurations(subtitleConfigurations)
                    .build();
        } catch (Exception e) {
            // If any caption fails to build, the item is returned without captions instead of
            // failing playback.
            Logger2.logError("VdoHls", Log.getStackTraceString(e));
            return mediaItem;
        }

    }

    @Override
    public PlayerOption getPlayerOptions() {
        return playerOptions;
    }

    /**
     * Source errors with an HTTP cause are split by whether the URL contains "m3u8". For
     * playlists, 4xx gives 5132, 5xx 5133 and anything else 5130. For other URLs, 4xx gives 5112,
     * 5xx 5113 and anything else 5114. For example, a 404 on index.m3u8 gives 5132, and a 503 on a
     * segment gives 5113.
     */
    @Override
    public final PlaybackError mapPlaybackError(ExoPlaybackException error) {
        int launchError;
        Exception targetError = null;
        String type = "";

        int responseCode = -1;
        String url = null;

        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:{
                type = "source";
                targetError = error.getSourceException();
                if (targetError instanceof HttpDataSource.HttpDataSourceException) {
                    url = null;
                    try {
                        // A missing data spec or URI leaves url null, which puts the error in the
                        // non-playlist group.
                        url = ((HttpDataSource.HttpDataSourceException) targetError).dataSpec.uri.toString();
                    } catch (NullPointerException ignored) {
                    }
                    if (targetError instanceof HttpDataSource.InvalidResponseCodeException) {
                        responseCode = ((HttpDataSource.InvalidResponseCodeException) targetError).responseCode;
                    }
                    if( url != null && url.contains("m3u8")) {
                        if (responseCode >= 400 && responseCode < 500) {
                            launchError = 5132;
                        } else if (responseCode >= 500 && responseCode < 600) {
                            launchError = 5133;
                        } else {
                            launchError = 5130;
                        }

                    } else {
                        if (responseCode >= 400 && responseCode < 500) {
                            launchError = 5112;
                        } else if (responseCode >= 500 && responseCode < 600) {
                            launchError = 5113;
                        } else {
                            launchError = 5114;
                        }
                    }

                } else {
                    // A source error without an HTTP cause gives 6130 when it is a parse failure
                    // and 5110 otherwise.
                    if (targetError instanceof ParserException) {
                        launchError = 6130;
                    } else {
                        launchError = 5110;
                    }
                }
            }
                break;
            case ExoPlaybackException.TYPE_RENDERER: {
                type = "renderer";
                targetError = error.getRendererException();
                // Decoder setup failures give 6122. Other renderer errors give 6120.
                if (targetError instanceof MediaCodecRenderer.DecoderInitializationException) {
                    launchError = 6122;
                } else {
                    launchError = 6120;
                }
                break;
            }
            // Any type not matched above is handled as unexpected. Surface-setting failures give
            // 6121, and everything else gives 6101.
            case ExoPlaybackException.TYPE_UNEXPECTED:
            default:
                type = "unexpected";
                targetError = error.getUnexpectedException();
                if (isSetSurfaceError((RuntimeException) targetError)) {
                    launchError = 6121;
                } else {
                    launchError = 6101;
                }
                break;
        }

        // Keeps the cause's stack trace, or null when there is no cause.
        LoadError loadError = new LoadError(type, responseCode, url, targetError != null ? Log.getStackTraceString(targetError) : null);
        Logger2.logError("VdoHls", "epError: " + loadError + "--" + Log.getStackTraceString(error));
        String errorMessage = ErrorMessages.getMessage(launchError);
        return new PlaybackError(launchError, errorMessage, loadError);
    }

    @Override
    public final void onSessionReady(@NonNull PlaybackCallbacks.LoadRequest args) {
        // Captions are cleared and refilled only for online sources, so an offline source plays
        // without side captions. If MetaParser throws, mediaConfig keeps its earlier value.
        ArrayList<Caption> captions = this.captions;
        try {
            mediaConfig = new MetaParser(args.metadata);
            captions.clear();
            if(args.source.isOnline()) {
                mediaConfig.addCaptions(captions);
            }
        } catch (MetaParseException | org.json.JSONException e) {
            Logger2.logError("VdoHls", Log.getStackTraceString(e));
        }
        installCookieHandler();
        try {
            Download download = args.download;
            // An offline download supplies its scrubbing preview URL; otherwise an empty string is
            // passed.
            String url = download != null ? DownloadStatus.getOfflineScrubbingPreviewUrl(download) : "";
            playerOptions = mediaConfig.getPlayerOption(
                    args.initParams.mediaId,
                    args.initParams.configMap,
                    url
            );
        } catch (Exception e) {
            Logger2.logError("VdoHls", Log.getStackTraceString(e));
            // Any failure while building options falls back to a default PlayerOption, so
            // playerOptions is never left unset.
            playerOptions = new PlayerOption();
        }
        // metadata is fetched on the network thread
        networkHandler.post(() -> loadMetadata(args));
    }

}
