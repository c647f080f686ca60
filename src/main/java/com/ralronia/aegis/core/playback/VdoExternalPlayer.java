/*
 * Plays a media URL, with an optional Widevine license URL, taken from a load request, on top of
 * BasePlayer. onSessionReady stores the URIs, installs a shared cookie handler, derives player
 * options from the metadata and posts message 2 to the handler, or posts message 1 with a
 * PlaybackError when the URLs fail to parse. createMediaItem then turns the stored URIs into a
 * MediaItem, adding a DrmConfiguration only when a license URI exists. mapPlaybackError converts
 * ExoPlayer failures into numeric codes, messages and load details.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;
import androidx.media3.common.Player;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;

import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.appinfo.PlayerUtils.SecurityLevel;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.media.PlayerOption;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public final class VdoExternalPlayer extends BasePlayer {

    /**
     * Shared by all instances and installed as the JVM-wide default cookie handler only if none is
     * set yet.
     */
    private static final CookieManager cookieManager;
    private Uri mediaUri;

    /**
     * Assigned only when a load request includes a license URL.
     */
    @Nullable//null: clear streams
    private Uri licenseUri;

    public VdoExternalPlayer(
            Context context,
            Player player,
            SurfaceView surfaceView,
            PlayerSession session
    ) {
        super(context, player, surfaceView, session);
    }

    @Override
    public final void prepareSource() {
        // no-op
    }

    /**
     * The media id comes from sessionInfo's source; with a null licenseUri the item carries no DRM
     * configuration at all.
     */
    @Override
    public final MediaItem createMediaItem(String playerId, SecurityLevel securityLevel) {
        MediaItem.Builder itemBuilder = new MediaItem.Builder().setMediaId(sessionInfo.source.getId()).setUri(mediaUri);
        MediaItem.DrmConfiguration drmConfiguration = licenseUri == null ? null :
                new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(licenseUri).build();
        itemBuilder.setDrmConfiguration(drmConfiguration);
        return itemBuilder.build();
    }

    @Override
    public PlayerOption getPlayerOptions() {
        return playerOptions;
    }

    /**
     * Picks a code from the failure type and its cause: source failures by DRM, HTTP, parser or
     * file cause, renderer failures by crypto or decoder-init cause, the rest by the surface
     * check. Example: HTTP 404 on a URL containing m3u8 gives 5132, a 503 on any other URL gives
     * 5113, and a DrmSessionException gives 5155.
     */
    @Override
    public final PlaybackError mapPlaybackError(ExoPlaybackException error) {
        String errorType;
        int errorCode;

        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE -> errorType = "source";
            case ExoPlaybackException.TYPE_RENDERER -> errorType = "renderer";
            default -> errorType = "unexpected";
        }

        // Stays -1 unless the cause is InvalidResponseCodeException, so HTTP failures without a
        // status fall into the 5162 or 5114 branches.
        int responseCode = -1;
        String url = null;

        Exception cause;

        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            cause = error.getSourceException();

            if (cause instanceof DrmSession.DrmSessionException) {
                errorCode = 5155;
            } else if (cause instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException httpDataSourceError =
                        (HttpDataSource.HttpDataSourceException) cause;
                // If dataSpec or its uri is missing, url stays null and the error is treated as
                // not coming from a playlist.
                try {
                    url = httpDataSourceError.dataSpec.uri.toString();
                } catch (NullPointerException e) {
                    // cannot get url
                }
                if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException invalidResponseCodeError =
                            (HttpDataSource.InvalidResponseCodeException) cause;
                    responseCode = invalidResponseCodeError.responseCode;
                }
                // A substring match on the whole URL, so m3u8 appearing in a query string also
                // selects the playlist codes.
                if (url != null && url.contains("m3u8")) {
                    if (responseCode >= 400 && responseCode < 500) {
                        errorCode = 5132;
                    } else if (responseCode >= 500 && responseCode < 600) {
                        errorCode = 5133;
                    } else {
                        errorCode = 5162;
                    }
                } else {
                    if (responseCode >= 400 && responseCode < 500) {
                        errorCode = 5112;
                    } else if (responseCode >= 500 && responseCode < 600) {
                        errorCode = 5113;
                    } else {
                        errorCode = 5114;
                    }
                }
            } else if (cause instanceof ParserException) {
                errorCode = 6130;
            } else if (cause instanceof FileDataSource.FileDataSourceException) {
                errorCode = 5162;
            } else {
                errorCode = 5110;
            }
        } else if (error.type == ExoPlaybackException.TYPE_RENDERER) {
            cause = error.getRendererException();

            if (cause instanceof MediaCodec.CryptoException) {
                MediaCodec.CryptoException cryptoException = (MediaCodec.CryptoException) cause;
                errorCode = mapCryptoError(cryptoException);
            } else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                errorCode = 6122;
            } else {
                errorCode = 6120;
            }
        } else {
            RuntimeException unexpectedException = error.getUnexpectedException();
            cause = unexpectedException;
            // 6121 when BasePlayer's isSetSurfaceError recognises the exception, 6101 otherwise.
            errorCode = isSetSurfaceError(unexpectedException) ? 6121 : 6101;
        }

        // For non-HTTP causes responseCode stays -1 and url null.
        LoadError loadError = new LoadError(errorType, responseCode, url, Log.getStackTraceString(cause));
        Logger2.log("VdoExternalPlayer", "epError: " + loadError.toString() + "--" + Log.getStackTraceString(error));
        String errorMsg = ErrorMessages.getMessage(errorCode);
        return new PlaybackError(errorCode, errorMsg, loadError);
    }

    /**
     * Maps platform CryptoException error codes 1 to 5 one-to-one onto 6190 to 6194; any other
     * code, including 0, gives 6196.
     */
    private static int mapCryptoError(MediaCodec.CryptoException e) {
        switch (e.getErrorCode()) {
            case 1:
                return 6190;
            case 2:
                return 6191;
            case 3:
                return 6192;
            case 4:
                return 6193;
            case 5:
                return 6194;
            default:
                return 6196;
        }
    }

    @Override
    public final void onSessionReady(PlaybackCallbacks.LoadRequest loadRequest) {
        // A null mediaUrl makes Uri.parse throw, so the request ends here with code 4101 and
        // nothing else in this method runs.
        try {
            this.mediaUri = Uri.parse(loadRequest.initParams.mediaUrl);
            if (loadRequest.initParams.licenseUrl != null) {
                this.licenseUri = Uri.parse(loadRequest.initParams.licenseUrl);
            }
        } catch (Exception e) {
            Logger2.log("VdoExternalPlayer", Log.getStackTraceString(e));

            final int errorCode = 4101;
            String errorMsg = ErrorMessages.getMessage(errorCode);
            LoadError loadError = new LoadError(e.getClass().getSimpleName(), -1, null, e.getMessage());

            Message msg = handler.obtainMessage(1, new PlaybackError(errorCode, errorMsg, loadError));
            msg.sendToTarget();
            return;
        }

        // Installed before options are parsed and the ready message is posted, so the handler is
        // in place before playback requests start.
        installCookieHandler();

        try {
            MetaParser metaParser = new MetaParser(loadRequest.metadata);
            // Any failure falls back to a default PlayerOption, so bad metadata never stops the
            // session.
            playerOptions = metaParser.getPlayerOption(loadRequest.initParams.mediaId, loadRequest.initParams.configMap);
        } catch (Exception e) {
            Logger2.log("VdoExternalPlayer", Log.getStackTraceString(e));
            playerOptions = new PlayerOption();
        }

        // Posted last, after playerOptions is assigned on both paths.
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void clearState() {
        super.clearState();
    }

    private void installCookieHandler() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    static {
        // Runs once when the class loads; ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain
        // matches the server that sent them.
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
}
