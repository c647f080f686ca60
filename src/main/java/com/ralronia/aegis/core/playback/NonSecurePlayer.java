/*
 * Plays unencrypted HLS content on a BasePlayer. onSessionReady parses session metadata into
 * captions, the media url, media info and player options. It then sends message 2 to the shared
 * handler on success, or message 1 carrying a PlaybackError on failure. createMediaItem later
 * builds the item from the stored url, with captions as WebVTT subtitle tracks. mapPlaybackError
 * turns ExoPlayer failures into numbered PlaybackErrors, and stop clears the url, so each playback
 * needs a fresh session.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.Download;

import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.offline.DownloadStatus;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

import org.json.JSONException;

/*
non-secure player
 - plays the HLS media url taken from the meta, with its captions as side-loaded text tracks
*/
public final class NonSecurePlayer extends BasePlayer {
    /**
     * Set by a successful onSessionReady and cleared by stop.
     */
    private String mediaUrl; // extracted from meta
    /**
     * Static, so every instance shares one cookie store, installed process-wide at most once.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public NonSecurePlayer(Context context, Player player, SurfaceView surfaceView, PlayerSession playerSession) {
        super(context, player, surfaceView, playerSession);
    }

    /**
     * Maps the MediaCodec crypto error code to a player error code; ERROR_KEY_EXPIRED gives 6191,
     * and any code not listed gives 6196.
     */
    private static int toPlayerErrorCode(MediaCodec.CryptoException e) {
        switch (e.getErrorCode()) {
            case MediaCodec.CryptoException.ERROR_NO_KEY:
                return 6190;
            case MediaCodec.CryptoException.ERROR_KEY_EXPIRED:
                return 6191;
            case MediaCodec.CryptoException.ERROR_RESOURCE_BUSY:
                return 6192;
            case MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
                return 6193;
            case MediaCodec.CryptoException.ERROR_SESSION_NOT_OPENED:
                return 6194;
            default:
                return 6196;
        }
    }

    /**
     * Runs on each successful session; a handler already installed, by the app or by an earlier
     * session, is left in place.
     */
    private void installCookieHandler() {
        if (CookieHandler.getDefault() == null) { // may have been installed by app
            // install own CookieManager for cookie persistence
            CookieHandler.setDefault(cookieManager);
        }
    }

    @Override
    public final void prepareSource() {
        // no-op for non-secure playback
    }

    @Override
    public final MediaItem createMediaItem(String licenseServer, PlayerUtils.SecurityLevel sxpkgLevel /* ignored */) {
        // Depends on mediaUrl from onSessionReady, so this must follow a successful session.
        Uri uri = Uri.parse(mediaUrl);
        MediaItem mediaItem = new MediaItem.Builder()
                .setMediaId(sessionInfo.source.getId())
                .setUri(uri)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build();

        // The captions list is filled by onSessionReady; when it is empty the plain item is
        // returned.
        ArrayList<Caption> current = captions;
        if (current.isEmpty()) {
            return mediaItem;
        }

        // Any failure while building the subtitle tracks drops every caption but keeps the media
        // item playable.
        try {
            // media3
            ArrayList<MediaItem.SubtitleConfiguration> t3TextTracks = new ArrayList<>();
            for(Caption caption: current) {
                Uri captionUri = Uri.parse(caption.getUrl());
                t3TextTracks.add(
                        new MediaItem.SubtitleConfiguration.Builder(captionUri)
                                .setMimeType(MimeTypes.TEXT_VTT)
                                .setLanguage(caption.getLang())
                                .setLabel(caption.getLabel())
                                .build()
                );
            }
            return mediaItem.buildUpon().setSubtitleConfigurations(t3TextTracks).build();

        } catch (Exception e) {
            Logger2.log("VdoNonSecure", Log.getStackTraceString(e));
            return mediaItem;
        }
    }

    @Override
    public PlayerOption getPlayerOptions() {
        // Set by onSessionReady and replaced with a default PlayerOption when option parsing
        // fails.
        return playerOptions;
    }

    @Override
    public final PlaybackError mapPlaybackError(ExoPlaybackException e) {
        String type, customData;
        int httpCode = -1;

        Exception exo = null;
        int resultErrorCode;

        // Source, renderer and unexpected failures each choose a type label, the underlying
        // exception and a code; only source HTTP failures set httpCode and customData.
        switch (e.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                type = "source";
                exo = e.getSourceException();
                if (exo instanceof HttpDataSource.HttpDataSourceException) {
                    String urlInfo = null;
                    try {
                        HttpDataSource.HttpDataSourceException hde
                                = (HttpDataSource.HttpDataSourceException) exo;
                        // A missing dataSpec or uri leaves urlInfo null, which then sends the
                        // error to the non-playlist codes.
                        urlInfo = hde.dataSpec.uri.toString();
                    } catch (NullPointerException ignore) {}
                    customData = urlInfo;
                    if (exo instanceof HttpDataSource.InvalidResponseCodeException) {
                        HttpDataSource.InvalidResponseCodeException irce =
                                (HttpDataSource.InvalidResponseCodeException) exo;
                        // Only InvalidResponseCodeException carries a status, so other HTTP
                        // failures keep httpCode -1 and fall to 5130 or 5114.
                        httpCode = irce.responseCode;
                    }
                    // A URL containing "m3u8" selects the playlist codes: a 404 on
                    // ".../index.m3u8" gives 5132, while a 503 on a segment URL gives 5113.
                    if (customData != null && customData.contains("m3u8")) {
                        // include http code info
                        if (httpCode >= 400 && httpCode < 500) {
                            resultErrorCode = 5132;
                        } else if (httpCode >= 500 && httpCode < 600) {
                            resultErrorCode = 5133;
                        } else {
                            resultErrorCode = 5130;
                        }
                    } else {
                        if (httpCode >= 400 && httpCode < 500) {
                            resultErrorCode = 5112;
                        } else if (httpCode >= 500 && httpCode < 600) {
                            resultErrorCode = 5113;
                        } else {
                            resultErrorCode = 5114;
                        }
                    }
                } else if (exo instanceof ParserException) {
                    // parse error
                    customData = null;
                    resultErrorCode = 6130;
                } else if (exo instanceof FileNotFoundException) {
                    resultErrorCode = 5162;
                    customData = null;
                } else {
                    resultErrorCode = 5110;
                    customData = null;
                }
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                type = "renderer";
                exo = e.getRendererException();
                customData = null;
                if (exo instanceof MediaCodec.CryptoException) {
                    // Crypto failures get the per-reason codes from toPlayerErrorCode.
                    resultErrorCode = toPlayerErrorCode((MediaCodec.CryptoException) exo);
                } else if (exo instanceof MediaCodecRenderer.DecoderInitializationException) {
                    resultErrorCode = 6122;
                } else {
                    resultErrorCode = 6120;
                }
                break;
            default:
                customData = null;
                type = "unexpected";
                RuntimeException unExp = e.getUnexpectedException();
                exo = unExp;
                // A surface-setting failure gets its own code, and any other unexpected exception
                // gets 6101.
                if (BasePlayer.isSetSurfaceError(unExp)) {
                    resultErrorCode = 6121;
                } else {
                    resultErrorCode = 6101;
                }
                break;
        }

        // The LoadError keeps the type, the status, the URL when known and the cause's stack
        // trace.
        LoadError loadError = new LoadError(type, httpCode, customData,
                null != exo ? Log.getStackTraceString(exo) : null);
        Logger2.log("VdoNonSecure", "epError: " + loadError.toString() + "--" + Log.getStackTraceString(e));

        String errorMessage = ErrorMessages.getMessage(resultErrorCode);

        return new PlaybackError(resultErrorCode, errorMessage, loadError);
    }

    @Override
    public final void onSessionReady(PlaybackCallbacks.LoadRequest sessionInfo) {
        // parse meta, and handle it
        ArrayList<Caption> current = captions;
        MetaParser metaParser;
        try {
            // Any exception while parsing reports 3100 through message 1 and returns before the
            // url, media id and options are set.
            metaParser = new MetaParser(sessionInfo.metadata);
            captureMediaInfo(metaParser);
            current.clear();
            // do not show captions when playing offline content until online
            if(!sessionInfo.initParams.offlinePlayback || sessionInfo.source.isOnline()) {
                metaParser.addCaptions(current);
            }
            // extract media url
            mediaUrl = metaParser.getMediaUrl();
        } catch (Exception e) {
            Logger2.log("VdoNonSecure", Log.getStackTraceString(e));
            String errorMessage = ErrorMessages.getMessage(3100);
            LoadError loadError = new LoadError(e.getClass().getSimpleName(), -1, null, e.getMessage());
            PlaybackError playbackError = new PlaybackError(3100, errorMessage, loadError);
            handler.obtainMessage(1, playbackError).sendToTarget();
            return; // session ready has failed
        }

        // capture mediaId from playbackInfo in vdoInitParams
        try {
            // A media id that cannot be read reports 4101 through message 1 and stops the session.
            mediaId = Logger2.mediaIdFromPlaybackInfo(sessionInfo.initParams.playbackInfo);
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            Logger2.log("VdoNonSecure", Log.getStackTraceString(e));
            String errorMessage = ErrorMessages.getMessage(4101);
            LoadError loadError = new LoadError(e.getClass().getSimpleName(), -1, null, e.getMessage());
            PlaybackError playbackError = new PlaybackError(
                    4101, errorMessage, loadError);
            handler.obtainMessage(1, playbackError).sendToTarget();
            return; // session ready has failed
        }

        // session ready is success if reached here

        // for media info
        int playbackType = 1; // online
        // Both conditions must hold for offline type 2; a downloaded item played while the source
        // is online reports type 1.
        if (sessionInfo.initParams.offlinePlayback && !sessionInfo.source.isOnline())
            playbackType = 2; // offline
        // Built from the title, description and duration captured from the metadata and from the
        // parsed media id.
        currentMedia = new MediaInfo(playbackType, mediaId, playbackToken, contentId, durationMs);

        // create player options
        installCookieHandler();
        // Failures here do not fail the session: default options are used and message 2 is still
        // sent.
        try {
            Download offlineDownload = sessionInfo.download;
            String sxPreviewLink = "";
            if(null != offlineDownload) {
                // scrubbing preview from the download
                sxPreviewLink = DownloadStatus.getOfflineScrubbingPreviewUrl(offlineDownload);
            }
            playerOptions = metaParser.getPlayerOption(sessionInfo.initParams.mediaId,
                    sessionInfo.initParams.configMap, sxPreviewLink);
        } catch (Exception ex) {
            Logger2.log("VdoNonSecure", Log.getStackTraceString(ex));
            playerOptions = new PlayerOption();
        }

        // send ready to finish
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void stop() {
        super.stop();
        // Clearing the url means createMediaItem needs a new successful session after stop.
        mediaUrl = null;
    }

    private void captureMediaInfo(MetaParser metaParser) {
        // The metadata title is stored as playbackToken, and the duration in milliseconds as
        // durationMs.
        this.playbackToken = metaParser.getTitle();
        // An empty description is stored as "NA".
        this.contentId = metaParser.getDescription().isEmpty() ? "NA" : metaParser.getDescription();
        this.durationMs = metaParser.getDurationMs();
    }

    @Override
    public void clearState() {
        super.clearState();
    }
}
