/*
 * Fetches a video's download options in two stages: a meta request, then a DownloadController that
 * receives the meta body and reports to the caller's Callback. Each public overload turns its
 * input into a videoId and playbackInfo pair and calls fetchOptions, which stores them along with
 * the credential, library id, language and callback as fields that the listener reads later. The
 * protected meta path is requested first; a response with no license URL, tokens or assets
 * triggers one retry on the plain path. HTTP and network failures become an ErrorDescription
 * passed to onOptionsNotReceived. cancel stops both stages and clears the callback.
 */
package com.ralronia.aegis.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.MetaFetcher;
import com.ralronia.aegis.core.caption.MetaParseException;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.license.DownloadController;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.telemetry.DownloadSessionManager;
import com.ralronia.aegis.media.ErrorDescription;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * Fetches the download options of a video.
 */
public final class OptionsDownloader {

    public interface Callback {
        void onOptionsReceived(DownloadOptions options);

        void onOptionsNotReceived(ErrorDescription errorDescription);
    }

    /**
     * Reads the state fields stored by fetchOptions at the time each response arrives, so a newer
     * fetchOptions call replaces the values a pending response will use.
     */
    private final MetaFetcher.MetaListener metaListener = new MetaFetcher.MetaListener() {

        @Override
        public void onMetaReceived(Object clientData, int statusCode, String responseBody, long elapsedMillis, String requestUrl, String requestMethod) {
            // The retry below goes to "/api/meta/", whose URL lacks "/api/meta/o/", so the plain
            // response skips this check and cannot trigger another retry.
            boolean isProtected = requestUrl.contains("/api/meta/o/");
            if (isProtected) {
                boolean isValid = false;
                try {
                    //pre-emptive parsing to verify if the responseBody contains valid data
                    MetaParser metaParser = new MetaParser(responseBody);
                    // The meta counts as usable if any one of a non-empty license URL, a token or
                    // an asset is present. A parse exception leaves isValid false.
                    isValid = (metaParser.getLicenseUrl() != null && !metaParser.getLicenseUrl().isEmpty())
                            || !metaParser.getTokens().isEmpty()
                            || !metaParser.getAssets().isEmpty();
                } catch (MetaParseException e) {
                    // handled below as invalid meta
                }
                if (!isValid) {
                    // protected meta malformed and missing the fields required for playback/download
                    DownloadSessionManager.getInstance().addInvalidMeta(videoId, "protectedMetaParseError", responseBody);

                    // try with the plain response
                    fetchPlainMeta(videoId, libraryId);
                    return;
                }
            }

            // Stops any controller left from an earlier response before starting a new one, so at
            // most one controller is held at a time.
            if (optionsFetcher != null) {
                optionsFetcher.stop();
            }
            optionsFetcher = new DownloadController();
            optionsFetcher.start(context, playbackInfo, credential, responseBody, libraryId, requestMethod, callback);
        }

        @Override
        public void onMetaNotReceived(Object clientData, int statusCode, String responseBody, Throwable error, String requestUrl, String requestMethod) {
            String errorDesc = null;
            int errorCode;

            // For 4xx responses, 404 defaults to 5135 and other codes to 5127. A code or message
            // in the error body replaces the default; for example, a 403 whose body carries
            // neither ends with 5127.
            if (statusCode >= 400 && statusCode < 500) {
                Pair<Integer, String> errorBody =
                        Logger2.parseErrorBody(responseBody);

                if (statusCode == 404) {
                    errorCode = 5135;
                } else {
                    errorCode = 5127;
                }

                if (errorBody.first != null) {
                    errorCode = errorBody.first;
                }
                if (errorBody.second != null) {
                    errorDesc = errorBody.second;
                }
            } else if (statusCode >= 500 && statusCode < 600) {
                errorCode = 5128;
            } else if (error instanceof IOException) {
                errorCode = 5129; // network error
            } else {
                errorCode = 5126; // unknown error
            }

            // Only 4xx bodies can supply a message, so for 5xx, network and unknown errors the
            // text always comes from ErrorMessages.
            if (errorDesc == null || errorDesc.isEmpty()) {
                errorDesc = ErrorMessages.getMessage(errorCode);
            }

            ErrorDescription errorObj = new ErrorDescription(errorCode, errorDesc, statusCode);
            reportError(errorObj);
        }

        @Override
        public void onMetaUrlFailed(Object clientData, int statusCode, String responseBody, boolean willRetry, String requestUrl) {
            // Only recorded with DownloadSessionManager; the caller's callback is not told,
            // whether or not a retry will follow.
            DownloadSessionManager.getInstance().addMetaFailure(videoId, statusCode, responseBody, willRetry, requestUrl);
        }

    };

    private final Context context;
    //config
    private String language = "en";
    //state data
    private String credential;
    private Callback callback;
    private String libraryId;
    private String playbackInfo;
    private String videoId;
    private MetaFetcher metaRequester;
    private DownloadController optionsFetcher;

    public OptionsDownloader(Context context) {
        this.context = context;
    }

    /**
     * Clearing callback first means a failure that arrives after cancellation is dropped by
     * notifyOptionsNotReceived.
     */
    public void cancel() {
        callback = null;
        if (metaRequester != null) {
            metaRequester.stop();
        }

        if (optionsFetcher != null) {
            optionsFetcher.stop();
        }
    }

    /**
     * Derives videoId from playbackInfo and uses the stored language. Any conversion failure
     * becomes IllegalArgumentException before any request is made.
     */
    public void downloadOptionsWithOtp(@NonNull String otp, @NonNull String playbackInfo,
                                       String libraryId, @NonNull Callback callback) throws IllegalArgumentException {
        String videoId;
        try {
            videoId = Logger2.mediaIdFromPlaybackInfo(playbackInfo);
        } catch (UnsupportedEncodingException | JSONException e) {
            throw new IllegalArgumentException("Invalid playbackInfo");
        }

        fetchOptions(otp, videoId, playbackInfo, libraryId, this.language, callback);
    }

    /**
     * The reverse of the OTP form: playbackInfo is built from videoId, and a conversion failure is
     * reported as IllegalArgumentException.
     */
    public void downloadOptionsWithToken(@NonNull String playbackToken, @NonNull String videoId,
                                         String libraryId, @NonNull Callback callback) throws IllegalArgumentException {
        String playbackInfo;
        try {
            playbackInfo = Logger2.toPlaybackInfo(videoId);
        } catch (UnsupportedEncodingException | JSONException e) {
            throw new IllegalArgumentException("Invalid videoId");
        }

        fetchOptions(playbackToken, videoId, playbackInfo, libraryId, this.language, callback);
    }

    public void downloadOptionsWithOtp(@NonNull String otp, @NonNull String playbackInfo,
                                       String libraryId, @NonNull String language, @NonNull Callback callback) throws IllegalArgumentException {
        String videoId;
        try {
            videoId = Logger2.mediaIdFromPlaybackInfo(playbackInfo);
        } catch (UnsupportedEncodingException | JSONException e) {
            throw new IllegalArgumentException("Invalid playbackInfo");
        }

        fetchOptions(otp, videoId, playbackInfo, libraryId, language, callback);
    }

    public void downloadOptionsWithToken(@NonNull String playbackToken, @NonNull String videoId,
                                         String libraryId, @NonNull String language,
                                         @NonNull Callback callback) throws IllegalArgumentException {
        String playbackInfo;
        try {
            playbackInfo = Logger2.toPlaybackInfo(videoId);
        } catch (UnsupportedEncodingException | JSONException e) {
            throw new IllegalArgumentException("Invalid videoId");
        }

        fetchOptions(playbackToken, videoId, playbackInfo, libraryId, language, callback);
    }

    /**
     * Must store all the fields before the request is posted, because the listener and loadMeta
     * read them when the response or the posted task runs.
     */
    private void fetchOptions(String credential, String videoId, String playbackInfo, String libraryId,
                              String language,
                              Callback callback) {
        this.credential = credential;
        this.callback = callback;
        this.libraryId = libraryId;
        this.playbackInfo = playbackInfo;
        this.language = language;
        this.videoId = videoId;

        postMetaRequest(videoId, libraryId, "/api/meta/o/");
    }

    /**
     * Stops any meta request still running, so a second fetch or the plain retry replaces the
     * first rather than running alongside it.
     */
    private void postMetaRequest(String videoId, String libraryId, String method) {
        if (metaRequester != null) {
            metaRequester.stop();
        }
        metaRequester = new MetaFetcher(context);
        // The request starts later on the main thread. loadMeta reads metaRequester and language
        // when it runs, so it uses whatever values are current at that point.
        new Handler(Looper.getMainLooper()).post(() -> loadMeta(method, videoId, libraryId));
    }


    private void loadMeta(String pathFormat, String videoId, String libraryId) {
        final String metaHost = "https://api.example";
        // For example, the path "/api/meta/o/", videoId "abc" and libraryId "lib" give the host
        // followed by "/api/meta/o/abc/player/lib". A null or empty libraryId drops the "/player/"
        // part.
        String metaUrl = metaHost + pathFormat + videoId;
        if (libraryId != null && !libraryId.isEmpty()) {
            metaUrl += "/player/" + libraryId;
        }
        metaRequester.start(metaUrl, language, new Object(), metaListener);
    }

    private void reportError(ErrorDescription errorObj) {
        notifyOptionsNotReceived(errorObj);
    }

    private void notifyOptionsNotReceived(ErrorDescription errorObj) {
        // Copies the field to a local first, so a cancel that clears it between the check and the
        // call cannot cause a NullPointerException.
        Callback callback = this.callback;
        if (callback != null) {
            callback.onOptionsNotReceived(errorObj);
        }

    }
    private void fetchPlainMeta(String videoId, String libraryId) {
        postMetaRequest(videoId, libraryId, "/api/meta/");
    }
}
