/*
 * Plays Widevine-protected DASH manifests through media3, both online and from downloads.
 * onSessionReady parses the load request's metadata and fills contentUri, licenseUrl, keySetId and
 * downloadRequest, then posts either an error message (what 1) or a ready message (what 2) to the
 * handler. createMediaItem and prepareSource read fields that only onSessionReady sets, so they
 * depend on it having run first; createMediaItem goes through createDrmConfig to attach license
 * headers and, for newer downloads, the stored key set. mapPlaybackError turns an
 * ExoPlaybackException into a PlaybackError with a numeric code, using toErrorPair,
 * cryptoErrorCode and toSourceErrorCode. stop clears the per-session fields.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaCryptoException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.caption.MetaParser;
import com.ralronia.aegis.core.download.DownloadUtil;
import com.ralronia.aegis.core.integrity.PlayIntegrityClient;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.logging.MpdUtils;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.player.VdoInitParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DASH+DRM player implementation
 */
public final class DashDrmPlayer extends BasePlayer {

  private static final String TAG = "VdoDash";

  /**
   * One CookieManager shared by every instance, built in the static block at the end;
   * ensureCookieHandler installs it as the process-wide default only when no default handler
   * exists yet.
   */
  private final static CookieManager cookieManager;

  /**
   * Set in onSessionReady only when the load request carries a download; createMediaItem's offline
   * branch calls toMediaItem on it.
   */
  private DownloadRequest downloadRequest;

  /**
   * Manifest location: the metadata's manifest URL for online sessions, the "ext_manf" value of
   * the download extras for non-legacy offline sessions, and empty for legacy offline ones.
   */
  private String contentUri;

  /**
   * Server license URL cut at the first "/wv" by stripWidevineSuffix, except for non-legacy
   * offline sessions, which keep it whole.
   */
  private String licenseUrl;

  /**
   * Decoded from the base64 "ext_k" extra only for non-legacy offline sessions and null otherwise;
   * prepareSource and buildOfflineDrmConfig both use it.
   */
  private byte[] keySetId;



  public DashDrmPlayer(Context context, Player player, SurfaceView surfaceView,
                       PlayerSession eventLogger) {
    super(context, player, surfaceView, eventLogger);
  }

  /**
   * Asks a Widevine OfflineLicenseHelper how many seconds remain on the license and on playback
   * for keySetId, then records both as a "licenseDuration" event. If anything in the lookup
   * throws, both values stay -1 and are still recorded, for example {"license":-1,"playback":-1}.
   */
  @Override
  public final void prepareSource() {
    /* query remaining license duration */
    long licenseDuration = -1;
    long playbackDuration = -1;
    try {
      // The "VdoDash" user agent matches the userAgent header that buildOfflineDrmConfig sends.
      OfflineLicenseHelper offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
          licenseUrl, new DefaultHttpDataSource.Factory().setUserAgent("VdoDash"),
          new DrmSessionEventListener.EventDispatcher());

      final Pair<Long, Long> durationPair;
      // The first element of the pair is the remaining license time and the second is the
      // remaining playback time, both in seconds.
      durationPair = offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId);
      licenseDuration = durationPair.first;
      playbackDuration = durationPair.second;
      Logger2.debug(TAG, "lic rem " + licenseDuration + ", playback " + playbackDuration);
      offlineLicenseHelper.release();
    } catch (Exception e) {
      Logger2.error(TAG, Log.getStackTraceString(e));
    }

    // This is a separate try so that a JSON or telemetry failure is only logged and never affects
    // the duration lookup above.
    try {
      if (this.eventLogger != null) {
        final JSONObject j = new JSONObject();
        j.put("license", licenseDuration);
        j.put("playback", playbackDuration);
        this.eventLogger.recordEventWithData("licenseDuration", j.toString());
      }
    } catch (Exception e) {
      Logger2.error(TAG, Log.getStackTraceString(e));
    }
  }

  /**
   * Creates {@link MediaItem} for next playback:
   *   - online/offline source uri
   *   - drm config: license url, request headers, keyset id if offline
   *   - captions if available
  */
  @Override
  public final MediaItem createMediaItem(String userAgent, PlayerUtils.SecurityLevel securityLevel) {

    // Offline contentUri holds a filesystem path and becomes a file URI; online contentUri is
    // already a URL. The else branch below may still replace this.
    Uri mediaUri = sessionInfo.source.isOffline()
        ? Uri.fromFile(new File(contentUri))/* downloaded mpd */
        : Uri.parse(contentUri);

    // The DRM configuration is built once so that both branches below attach the same settings.
    final MediaItem.DrmConfiguration drmConfiguration = createDrmConfig(userAgent, securityLevel);

    // create mediaItem or mediaItem with caption
    MediaItem mediaItem = null;
    // With a download record, the item is derived from the download request so playback reads the
    // downloaded data. Its media id is initParams.mediaId, whereas the other branch uses the
    // source id.
    if (sessionInfo.source.isOffline() && sessionInfo.download != null) {// offline playback and download is available

      final MediaItem baseMediaItem = downloadRequest.toMediaItem();
      mediaItem = baseMediaItem.buildUpon()
          .setMediaId(sessionInfo.initParams.mediaId)
          .setDrmConfiguration(drmConfiguration)
          .build();
      // build captions from configuration available while playing offline
      final List<Pair<String, Caption>> offlineCaptions;
      // In each pair, first is a local file path and second the original caption. The copy changes
      // only the URL, and it is added only if that file exists, so missing subtitle files are
      // skipped silently.
      offlineCaptions = DownloadUtil.getCaptionPairs(downloadRequest);
      for (Pair<String, Caption> pair : offlineCaptions) {
        final Caption localRefCapt, existingRefCapt;
        existingRefCapt = pair.second;// reference captions to local only for path, rest are same
        localRefCapt = new Caption(
            pair.first/*local path*/,
            existingRefCapt.getLang(),
            existingRefCapt.getLabel(),
            existingRefCapt.isDefault(),
            existingRefCapt.getCaptionName()
        );
        if ((new File(pair.first)).exists()) {// add only locally saved captions
          captions.add(localRefCapt);
        }
      }
    } else {/* online, or offline without a download */

      try {
        // Tries to save the metadata's manifest locally and use that URI. A null result falls back
        // to the metadata's manifest URL, while an exception keeps the URI built from contentUri.
        final Uri localMpdUri = MpdUtils.saveMpd(this.context, mediaId, sessionInfo.metadata);
        mediaUri = (localMpdUri != null) ? localMpdUri : Uri.parse(mediaConfig.getManifestUrl());
      } catch (Exception e) {/* keep the uri built from contentUri */}

      mediaItem = new MediaItem.Builder()
          .setMediaId(sessionInfo.source.getId())
          .setUri(mediaUri)
          .setMimeType(MimeTypes.APPLICATION_MPD)
          .setDrmConfiguration(drmConfiguration)
          .build();
    }

    if (captions.isEmpty()) {// no captions to add to mediaItem

    } else {
      /* add captions to mediaItem */
      try {
        // Every caption is declared as WebVTT regardless of its URL. If any entry throws, the item
        // keeps no added subtitles, because the list is applied only after the loop completes.
        final ArrayList<MediaItem.SubtitleConfiguration> captionsOld = new ArrayList<>();
        for (Caption caption : captions) {
          Uri uri = Uri.parse(caption.getUrl());
          final MediaItem.SubtitleConfiguration subtitleConfiguration
              = new MediaItem.SubtitleConfiguration.Builder(uri)
              .setMimeType(MimeTypes.TEXT_VTT)
              .setLanguage(caption.getLang())
              .setLabel(caption.getLabel())
              .build();
          captionsOld.add(subtitleConfiguration);
        }
        // setSubtitleConfigurations replaces the item's subtitle list as a whole rather than
        // appending to it.
        mediaItem = mediaItem.buildUpon().setSubtitleConfigurations(captionsOld).build();
      } catch (Exception e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
      }
    }

    return mediaItem;
  }

  @Override
  public PlayerOption getPlayerOptions() {
    return playerOptions;
  }

  /**
   * Maps an ExoPlaybackException to a PlaybackError by error type and then by the cause's class.
   * DRM-specific detail from toErrorPair takes precedence over the generic message for the code.
   */
  @Override
  public final PlaybackError mapPlaybackError(ExoPlaybackException error) {
    final int ticErrorCode;
    String exoDetailedMsg = null;
    int sourceCode = -1;
    String sourceUrl = null;
    String stackTrace = null;
    String requestId = null;

    // identify error type
    final String typeString;
    // typeString is used only as the LoadError label; any type other than source or renderer is
    // labelled "unexpected".
    switch (error.type) {
      case ExoPlaybackException.TYPE_SOURCE:
        typeString = "source";
        break;
      case ExoPlaybackException.TYPE_RENDERER:
        typeString = "renderer";
        break;
      case ExoPlaybackException.TYPE_UNEXPECTED:
        typeString = "unexpected";
        break;
      default:
        typeString = "unexpected";
        break;
    }
    /*
     * determine ticErrorCode from the error type and its cause
     */
    final Exception errorCause;
    // Source errors split into DRM session failures, HTTP failures, parse failures, offline file
    // failures and everything else (5110).
    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
      errorCause = error.getSourceException();
      if (errorCause instanceof DrmSession.DrmSessionException) {
        final Pair<Integer, String> p = toErrorPair((DrmSession.DrmSessionException) errorCause);
        ticErrorCode = p.first;
        // read drm specific error detail
        exoDetailedMsg = p.second;
      } else if (errorCause instanceof HttpDataSource.HttpDataSourceException) {
        // responseCode stays -1 when the exception carries no HTTP status, such as a connection
        // failure, which leads to 5130 or 5114.
        int responseCode = -1;
        try {
          final HttpDataSource.HttpDataSourceException httpException =
              (HttpDataSource.HttpDataSourceException) errorCause;
          sourceUrl = httpException.dataSpec.uri.toString();
        } catch (NullPointerException npe) {/* ignore */}
        if (errorCause instanceof HttpDataSource.InvalidResponseCodeException) {
          final HttpDataSource.InvalidResponseCodeException responseException =
              (HttpDataSource.InvalidResponseCodeException) errorCause;
          responseCode = responseException.responseCode;
        }
        // Any URL containing "mpd" anywhere counts as a manifest request. For example, a 404 on a
        // manifest gives 5132, a 503 on a segment gives 5113, and a status-less segment failure
        // gives 5114.
        if (sourceUrl != null && sourceUrl.contains("mpd")) {
          if (responseCode >= 400 && responseCode < 500) {
            ticErrorCode = 5132;
          } else if (responseCode >= 500 && responseCode < 600) {
            ticErrorCode = 5133;
          } else {
            ticErrorCode = 5130;
          }
        } else {
          if (responseCode >= 400 && responseCode < 500) {
            ticErrorCode = 5112;
          } else if (responseCode >= 500 && responseCode < 600) {
            ticErrorCode = 5113;
          } else {
            ticErrorCode = 5114;
          }
          // Response trace and request id are collected only for non-manifest failures that carry
          // an HTTP status.
          if (errorCause instanceof HttpDataSource.InvalidResponseCodeException) {
            final HttpDataSource.InvalidResponseCodeException rc
                = (HttpDataSource.InvalidResponseCodeException) errorCause;
            stackTrace = Logger2.getResponseTrace(rc);
            requestId  = Logger2.getRequestId(rc);
          }
        }
        // sourceCode ends up as the HTTP status, or -1 when there was none.
        sourceCode = responseCode;
      } else if (errorCause instanceof ParserException) {
        ticErrorCode = 6130;
      } else if (sessionInfo.source.isOffline()) {
        // Offline sources get their own codes so that a missing local file (5161) can be told
        // apart from other read failures (5160).
        ticErrorCode = toSourceErrorCode(errorCause);
      } else {
        ticErrorCode = 5110;
      }
    } else if (error.type == ExoPlaybackException.TYPE_RENDERER) {
      // Renderer errors distinguish DRM session failures, decrypt failures, decoder initialisation
      // failures (6122) and everything else (6120).
      errorCause = error.getRendererException();
      if (errorCause instanceof DrmSession.DrmSessionException) {
        final Pair<Integer, String> p = toErrorPair((DrmSession.DrmSessionException) errorCause);
        ticErrorCode = p.first;
        // read drm specific error detail
        exoDetailedMsg = p.second;
      } else if (errorCause instanceof MediaCodec.CryptoException) {
        ticErrorCode = cryptoErrorCode((MediaCodec.CryptoException) errorCause);
      } else if (errorCause instanceof MediaCodecRenderer.DecoderInitializationException) {
        ticErrorCode = 6122;
      } else {
        ticErrorCode = 6120;
      }
    } else {
      // Every remaining type lands here. isSetSurfaceError picks 6121 for surface-setting failures
      // and 6101 otherwise.
      final RuntimeException unexpectedException = error.getUnexpectedException();
      errorCause = unexpectedException;
      final int surfaceErrorCode = isSetSurfaceError(unexpectedException) ? 6121 : 6101;
      ticErrorCode = surfaceErrorCode;
    }

    final LoadError loadErrorInfo = new LoadError(typeString, sourceCode, sourceUrl,
        (errorCause != null) ? Log.getStackTraceString(errorCause) : null,
        stackTrace, requestId);

    Logger2.error(TAG, "epError: " + loadErrorInfo.toString() + "--" + Log.getStackTraceString(error));

    // No branch in this class assigns 2036 or 2039 directly; these codes can arrive only as a
    // server-supplied LicenseException code returned by toErrorPair.
    if (ticErrorCode == 2036 || ticErrorCode == 2039) {
      PlayIntegrityClient.getInstance(context).clearProvider();
    }

    // For pairs built by buildErrorPair the detail already equals ErrorMessages.getMessage(code).
    // A server-supplied pair carries the server's detail, and if that detail is null the code's
    // stock message is used.
    String errorMessage = exoDetailedMsg;
    if (errorMessage == null) {
      errorMessage = ErrorMessages.getMessage(ticErrorCode);
    }
    final PlaybackError playbackError =
        new PlaybackError(ticErrorCode, errorMessage, loadErrorInfo);

    return playbackError;
  }

  /**
   * Classifies a DrmSession failure by its cause and returns a raw Pair that callers read as
   * (code, message). A null or unrecognised cause yields 1250.
   */
  private static Pair toErrorPair(DrmSession.DrmSessionException e) {
    Throwable cause = e.getCause();
    int ticErrorCode = 1250;
    if (cause == null) {
      return buildErrorPair(ticErrorCode);
    }
    if (cause instanceof NotProvisionedException) {
      ticErrorCode = 1253;
    } else if (cause instanceof ResourceBusyException) {
      ticErrorCode = 6161;
    } else if (cause instanceof MediaDrmCallbackException) {
      /* a media drm callback failed; unwrap exception to get to the cause */
      cause = cause.getCause();
      if (cause instanceof KeysExpiredException) {
        ticErrorCode = 6187;
      } else if (cause instanceof VdoDrmCallback.LicenseException) {
        final VdoDrmCallback.LicenseException licenseException
            = (VdoDrmCallback.LicenseException) cause;
        /* key (license) request, otherwise provisioning request */
        final boolean isLicenseRequest = licenseException.type == VdoDrmCallback.RequestType.KEY;
        // The LicenseException's cause, when present, holds the transport failure that ended the
        // request.
        final Throwable httpEx = cause.getCause();
        if (httpEx instanceof HttpDataSource.InvalidResponseCodeException) {
          final HttpDataSource.InvalidResponseCodeException responseException =
              (HttpDataSource.InvalidResponseCodeException) httpEx;
          final int responseCode = responseException.responseCode;
          if (responseCode >= 400 && responseCode < 500) {
            ticErrorCode = isLicenseRequest ? 2005 : 6178;
          } else if (responseCode >= 500 && responseCode < 600) {
            ticErrorCode = isLicenseRequest ? 5152 : 6179;
          } else {
            ticErrorCode = isLicenseRequest ? 5153 : 6197;
          }
        } else if (httpEx instanceof SSLHandshakeException) {
          // TLS failures get 5154 when a certificate problem caused the handshake failure and 5156
          // otherwise, for both request types.
          ticErrorCode = (httpEx.getCause() instanceof CertificateException)
              ? 5154 : 5156;
        } else if (httpEx instanceof IOException) {
          ticErrorCode = isLicenseRequest ? 5151 : 6198;
        } else if (licenseException.code > 0) {
          // server supplied error code and message
          return Pair.create(licenseException.code, licenseException.detail);
        } else {
          // subCode is read as an HTTP status. A value outside 400 to 599, such as 0, gives 5150
          // or 6177, unlike the 5153 or 6197 used when a real response exception carried the
          // status.
          final int responseCode = licenseException.subCode;
          if (responseCode >= 400 && responseCode < 500) {
            ticErrorCode = isLicenseRequest ? 2005 : 6178;
          } else if (responseCode >= 500 && responseCode < 600) {
            ticErrorCode = isLicenseRequest ? 5152 : 6179;
          } else {
            ticErrorCode = isLicenseRequest ? 5150 : 6177;
          }
        }
      } else {
        ticErrorCode = 1250;
      }
    } else if (cause instanceof MediaCryptoException) {
      ticErrorCode = 6163;
    } else if (cause instanceof DeniedByServerException) {
      ticErrorCode = 6164;
    } else if (cause instanceof MediaDrm.MediaDrmStateException) {
      // Message substrings are tested in order and the first match wins; a null or unmatched
      // message gives 6156.
      final String mediaDrmMsg = cause.getMessage();
      if (mediaDrmMsg != null && mediaDrmMsg.contains("Failed to get provision request")) {
        ticErrorCode = 6176;
      } else if (mediaDrmMsg != null && mediaDrmMsg.contains("Failed to handle provision response")) {
        ticErrorCode = 6181;
      } else if (mediaDrmMsg != null && mediaDrmMsg.contains("Failed to get key request")) {
        ticErrorCode = 6166;
      } else if (mediaDrmMsg != null && mediaDrmMsg.contains("Failed to handle key response")) {
        ticErrorCode = 6172;
      } else if (mediaDrmMsg != null && mediaDrmMsg.contains("Failed to restore keys")) {
        ticErrorCode = 6186;
      } else {
        ticErrorCode = 6156;
      }
    } else if (cause instanceof MediaDrmResetException) {
      ticErrorCode = 6157;
    } else if (cause instanceof IllegalStateException) {
      // MediaDrmStateException extends IllegalStateException, so it must be tested before this
      // branch. The "Media does not support uuid" case gets the same 1250 as the default.
      final String msg = cause.getMessage();
      if (msg != null && msg.contains("Media does not support uuid")) {
        ticErrorCode = 1250;
      } else {
        ticErrorCode = 6155;
      }
    } else {
      ticErrorCode = 1250;
    }
    return buildErrorPair(ticErrorCode);
  }

  /**
   * Pairs a code with its stock message from ErrorMessages; toErrorPair uses this for every path
   * except the server-supplied code.
   */
  private static Pair buildErrorPair(int ticErrorCode) {
    String errorDetail = ErrorMessages.getMessage(ticErrorCode);
    Pair<Integer, String> errorPair = Pair.create(ticErrorCode, errorDetail);
    return errorPair;
  }

  /**
   * Cuts at the first "/wv" wherever it occurs, not only at the end: "a/b/wv/c" becomes "a/b", and
   * a string without "/wv" is returned unchanged. url must not be null.
   */
  private static String stripWidevineSuffix(String url) {
    String stripped = url;
    final String pattern = "/wv";
    final int index = stripped.indexOf(pattern);
    if (index >= 0) {
      stripped = stripped.substring(0, index);
    }
    return stripped;
  }

  /**
   * Reads "href" from the app-private preferences file and returns null when it was never stored;
   * buildLicenseDrmConfig sends it as a license header only if present.
   */
  private String getSavedHref() {
    final SharedPreferences sharedPref = this.context.getSharedPreferences(
        "VdoZenPlayerSharedPreference", Context.MODE_PRIVATE);
    final String hrefKey = "href";
    final String href;
    href = sharedPref.getString(hrefKey, null);
    return href;
  }

  /**
   * Keeps any default handler already installed elsewhere in the process and installs the shared
   * manager only when there is none.
   */
  private void ensureCookieHandler() {
    if (CookieHandler.getDefault() == null) {
      CookieHandler.setDefault(cookieManager);
    }
  }

  /**
   * Clears the per-session fields after the base stop, so a later session cannot reuse a stale key
   * set or download request.
   */
  @Override
  public void stop() {
    super.stop();
    this.contentUri = null;
    this.licenseUrl = null;
    this.keySetId = null;
    this.downloadRequest = null;
  }

  /**
   * Parses the metadata, fills the session fields for the online or offline case, builds
   * currentMedia and player options, and posts ready. Any failure posts an error (3100 for
   * metadata, 4101 for offline extras or online media id) and returns without posting ready.
   */
  @Override
  public final void onSessionReady(PlaybackCallbacks.LoadRequest loadRequest) {
    final String serverLicenseUrl;
    try {
      mediaConfig = new MetaParser(loadRequest.metadata);
      copyMediaInfo(mediaConfig);
      try {
        // Captions are cleared every session and filled from metadata only for online sources;
        // offline captions are added later in createMediaItem. A failure here is logged but is not
        // fatal.
        captions.clear();
        if (loadRequest.source.isOnline()) {
          mediaConfig.addCaptions(captions);
        }
      } catch (Exception e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
      }

      if (loadRequest.source.isOnline()) {
        contentUri = mediaConfig.getManifestUrl();
      }
      serverLicenseUrl = mediaConfig.getLicenseUrl();
    } catch (Exception e) {
      Logger2.error(TAG, Log.getStackTraceString(e));
      final int errorCode = 3100;
      final LoadError loadErrorInfo = new LoadError(e.getClass().getSimpleName(), -1, null,
          e.getMessage());
      final PlaybackError playbackError = new PlaybackError(
          errorCode, ErrorMessages.getMessage(errorCode), loadErrorInfo
      );
      // Message what 1 carries the PlaybackError; returning here ensures the ready message is
      // never sent after an error.
      handler.obtainMessage(1/* error */, playbackError).sendToTarget();
      return;
    }

    final VdoInitParams initParams = loadRequest.initParams;
    if (loadRequest.source.isOffline()) {// offline drm mpd
      try {
        mediaId = initParams.mediaId;

        // Legacy offline and online sessions strip the URL, while non-legacy offline sessions keep
        // the server URL unchanged.
        this.licenseUrl = loadRequest.source.isLegacyOffline()
            ? stripWidevineSuffix(serverLicenseUrl)// offline v1
            : serverLicenseUrl;

        // A missing "ext_manf" key or malformed extras JSON throws, and the catch below reports it
        // as 4101.
        this.contentUri = loadRequest.source.isLegacyOffline()
            ? ""// offline v1
            : new JSONObject(loadRequest.downloadExtras).getString("ext_manf");

        if (loadRequest.download != null) {
          this.downloadRequest = loadRequest.download.request;
        }
        if (!loadRequest.source.isLegacyOffline()) {
          // Invalid base64 makes Base64.decode throw IllegalArgumentException, which is also
          // reported as 4101.
          this.keySetId = Base64.decode(new JSONObject(loadRequest.downloadExtras).getString("ext_k"),
              Base64.DEFAULT);
        }
      } catch (JSONException | IllegalArgumentException | NullPointerException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
        final int errorCode = 4101;
        final LoadError loadErrorInfo = new LoadError(e.getClass().getSimpleName(), -1, null,
            e.getMessage());
        final PlaybackError playbackError = new PlaybackError(
            errorCode, ErrorMessages.getMessage(errorCode), loadErrorInfo
        );
        handler.obtainMessage(1/* error */, playbackError).sendToTarget();
        return;
      }
    } else {// online drm mpd
      try {
        // Online sessions take their media id from the playback info through Logger2; a JSON or
        // encoding failure there is reported as 4101.
        mediaId = Logger2.mediaIdFromPlaybackInfo(initParams.playbackInfo);
        licenseUrl = stripWidevineSuffix(serverLicenseUrl);
      } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
        Logger2.error(TAG, Log.getStackTraceString(e));
        final int errorCode = 4101;
        final LoadError loadErrorInfo = new LoadError(e.getClass().getSimpleName(), -1, null,
            e.getMessage());
        final PlaybackError playbackError = new PlaybackError(
            errorCode, ErrorMessages.getMessage(errorCode), loadErrorInfo
        );
        handler.obtainMessage(1/* error */, playbackError).sendToTarget();
        return;
      }
    }
    Logger2.debug(TAG, "[" + contentUri + ", " + licenseUrl + "]");

    // currentMedia is tagged 2 for offline sources and 1 for online ones.
    final int mediaType = loadRequest.source.isOffline() ? 2 : 1;

    // playbackToken, contentId and durationMs come from copyMediaInfo, which ran when the metadata
    // was parsed above.
    currentMedia = new MediaInfo(mediaType, mediaId, playbackToken, contentId, durationMs);
    // The cookie handler is installed before the ready message, so it is in place before any media
    // is requested.
    ensureCookieHandler();
    try {
      // player options
      final String offlineScrubbingPreviewUrl;
      // The scrubbing preview URL comes from the download record when there is one; otherwise an
      // empty preview URL is passed.
      if (loadRequest.download != null) {
        offlineScrubbingPreviewUrl = DownloadStatus.getOfflineScrubbingPreviewUrl(loadRequest.download);
      } else {
        offlineScrubbingPreviewUrl = "";
      }
      playerOptions = mediaConfig.getPlayerOption(loadRequest.initParams.mediaId,
          loadRequest.initParams.configMap, offlineScrubbingPreviewUrl);
    } catch (Exception e) {
      Logger2.error(TAG, Log.getStackTraceString(e));
      playerOptions = new PlayerOption();
    }
    handler.obtainMessage(2/* ready */).sendToTarget();
  }

  @Override
  public void clearState() {
    super.clearState();
  }

  /**
   * Non-legacy offline sessions play from the stored keySetId, while online and legacy offline
   * sessions fetch licenses from licenseUrl.
   */
  private MediaItem.DrmConfiguration createDrmConfig(
      String userAgent, PlayerUtils.SecurityLevel securityLevel) {
    final MediaItem.DrmConfiguration drmConfiguration;
    if (this.sessionInfo.source.isOffline() && !this.sessionInfo.source.isLegacyOffline()) {// offline v2
      drmConfiguration = buildOfflineDrmConfig(keySetId, licenseUrl, securityLevel);
    } else {// online, offline v1
      drmConfiguration = buildLicenseDrmConfig(userAgent, licenseUrl, this.sessionInfo, securityLevel);
    }
    return drmConfiguration;
  }

  /**
   * Every value collected here is sent as a license request header. Most are added only when
   * non-null, but "wrapped" and "l3EnforcementValue" are always present.
   */
  private MediaItem.DrmConfiguration buildLicenseDrmConfig(String userAgent, String mediaDrmUrl,
      PlaybackCallbacks.LoadRequest loadRequest, PlayerUtils.SecurityLevel securityLevel) {
    final UUID drmSchemeUuid = C.WIDEVINE_UUID;
    final String packageName  = Logger2.getPackageName(this.context);
    final HashMap<String, String> optionalKeyRequestParameters = new HashMap<>();
    final String href = getSavedHref();

    // Fallback servers are read only when a load request exists; any exception is logged and the
    // header is omitted.
    String fallbackLicenseServers = null;
    try {
      if (loadRequest != null) {
        fallbackLicenseServers = mediaConfig.getFallbackLicenseServers();
      }
    } catch (Exception e) {
      Logger2.error(TAG, Log.getStackTraceString(e));
    }

    // L3 security level always enforces L3, otherwise the media metadata decides
    final boolean l3EnforcementValue;
    if (securityLevel == PlayerUtils.SecurityLevel.L3) {
      l3EnforcementValue = true;
    } else if (loadRequest != null && loadRequest.metadata != null) {
      l3EnforcementValue = Logger2.isL3Enforced(loadRequest.metadata);
    } else {
      l3EnforcementValue = false;
    }

    if (packageName != null) {
      optionalKeyRequestParameters.put("packageName", packageName);
    }
    // "wrapped" is sent with its own name as the value.
    optionalKeyRequestParameters.put("wrapped", "wrapped");

    if (loadRequest.initParams.otp != null) {
      optionalKeyRequestParameters.put("otp", loadRequest.initParams.otp);
    }
    if (loadRequest.initParams.playbackInfo != null) {
      optionalKeyRequestParameters.put("playbackInfo", loadRequest.initParams.playbackInfo);
    }
    if (loadRequest.playerViewId != null) {
      optionalKeyRequestParameters.put("playerViewId", loadRequest.playerViewId);
    }
    if (loadRequest.initParams.mediaId != null) {
      optionalKeyRequestParameters.put("videoId", loadRequest.initParams.mediaId);
    }
    if (loadRequest.initParams.languageCode != null) {
      optionalKeyRequestParameters.put("languageCode", loadRequest.initParams.languageCode);
    }
    optionalKeyRequestParameters.put("l3EnforcementValue", l3EnforcementValue ? "true" : "false");
    if (loadRequest.integrityCloudId != null) {
      optionalKeyRequestParameters.put("integrityCloudId", loadRequest.integrityCloudId);
    }
    if (mediaConfig != null) {
      optionalKeyRequestParameters.put("enforceHardwareAttestation",
          mediaConfig.isHardwareAttestationEnforced() ? "true" : "false");
    }
    if (href != null) {
      optionalKeyRequestParameters.put("href", href);
    }
    if (userAgent != null) {
      optionalKeyRequestParameters.put("userAgent", userAgent);
    }

    if (fallbackLicenseServers != null) {
      optionalKeyRequestParameters.put("fallbackLicenseServerArray", fallbackLicenseServers);
    }

    final MediaItem.DrmConfiguration drmConfiguration;
    drmConfiguration = new MediaItem.DrmConfiguration.Builder(drmSchemeUuid)
        .setLicenseUri(mediaDrmUrl)
        .setLicenseRequestHeaders(optionalKeyRequestParameters)
        .build();
    return drmConfiguration;
  }

  /**
   * Sends the same core headers as the online builder plus the "failOnKeyRequestWithExpiry" and
   * "offlinePlayback" flags and a fixed "VdoDash" user agent. It omits href, integrityCloudId and
   * fallback servers, and attaches keySetId so media3 uses the stored offline license.
   */
  private MediaItem.DrmConfiguration buildOfflineDrmConfig(byte[] keySetId, String mediaDrmUrl,
      PlayerUtils.SecurityLevel securityLevel) {
    final UUID drmSchemeUuid = C.WIDEVINE_UUID;
    final String packageName  = Logger2.getPackageName(context);
    final HashMap<String, String> optionalKeyRequestParameters = new HashMap<>();

    // L3 security level always enforces L3, otherwise the media metadata decides
    final boolean l3EnforcementValue;
    if (securityLevel == PlayerUtils.SecurityLevel.L3) {
      l3EnforcementValue = true;
    } else if (sessionInfo.metadata != null) {
      l3EnforcementValue = Logger2.isL3Enforced(sessionInfo.metadata);
    } else {
      l3EnforcementValue = false;
    }

    if (packageName != null) {
      optionalKeyRequestParameters.put("packageName", packageName);
    }
    optionalKeyRequestParameters.put("failOnKeyRequestWithExpiry", "failOnKeyRequestWithExpiry");
    optionalKeyRequestParameters.put("wrapped", "wrapped");

    if (this.sessionInfo.initParams.otp != null) {
      optionalKeyRequestParameters.put("otp", this.sessionInfo.initParams.otp);
    }
    if (this.sessionInfo.initParams.playbackInfo != null) {
      optionalKeyRequestParameters.put("playbackInfo", this.sessionInfo.initParams.playbackInfo);
    }
    if (this.sessionInfo.playerViewId != null) {
      optionalKeyRequestParameters.put("playerViewId", this.sessionInfo.playerViewId);
    }
    if (this.sessionInfo.initParams.mediaId != null) {
      optionalKeyRequestParameters.put("videoId", this.sessionInfo.initParams.mediaId);
    }
    if (this.sessionInfo.initParams.languageCode != null) {
      optionalKeyRequestParameters.put("languageCode", this.sessionInfo.initParams.languageCode);
    }
    if (this.mediaConfig != null) {
      optionalKeyRequestParameters.put(
          "enforceHardwareAttestation", mediaConfig.isHardwareAttestationEnforced() ? "true" : "false"
      );
    }
    optionalKeyRequestParameters.put("l3EnforcementValue", l3EnforcementValue ? "true" : "false");

    optionalKeyRequestParameters.put("userAgent", "VdoDash");
    optionalKeyRequestParameters.put("offlinePlayback", "offlinePlayback");

    MediaItem.DrmConfiguration drmConfiguration;
    drmConfiguration = new MediaItem.DrmConfiguration.Builder(drmSchemeUuid)
        .setLicenseUri(mediaDrmUrl)
        .setLicenseRequestHeaders(optionalKeyRequestParameters)
        .setKeySetId(keySetId)
        .build();
    return drmConfiguration;
  }

  /**
   * Defaults to 5160. A FileDataSourceException whose cause chain, including itself, contains a
   * FileNotFoundException gives 5161, as does an exception whose message exactly matches the
   * placeholder text.
   */
  private int toSourceErrorCode(Exception e) {
    int errCode = 5160;
    if (e instanceof FileDataSource.FileDataSourceException) {
      // look for a missing file anywhere in the cause chain
      Throwable cause = e;
      do {
        if (cause instanceof FileNotFoundException) {
          errCode = 5161;
          break;
        }
        cause = cause.getCause();
      } while (cause != null);
    } else if ("PlaceholderDataSource cannot be opened".equals(e.getMessage())) {
      errCode = 5161;
    }
    return errCode;
  }

  /**
   * CryptoException error codes 1 to 5 map to 6190 to 6194 in order, so 3 gives 6192; any other
   * value gives 6196, which means 6195 is never produced.
   */
  private static int cryptoErrorCode(MediaCodec.CryptoException e) {
    final int cryptoErrCode;
    switch (e.getErrorCode()) {
      case 1:
        cryptoErrCode = 6190;
        break;
      case 2:
        cryptoErrCode = 6191;
        break;
      case 3:
        cryptoErrCode = 6192;
        break;
      case 4:
        cryptoErrCode = 6193;
        break;
      case 5:
        cryptoErrCode = 6194;
        break;
      default:
        cryptoErrCode = 6196;
        break;
    }
    return cryptoErrCode;
  }

  /**
   * Fills the fields that onSessionReady passes to MediaInfo: title into playbackToken,
   * description into contentId, and the duration into durationMs.
   */
  private void copyMediaInfo(MetaParser mediaConfig) {
    this.playbackToken = mediaConfig.getTitle();
    this.contentId = mediaConfig.getDescription();
    this.durationMs = mediaConfig.getDurationMs();
  }


  static {
    cookieManager = new CookieManager();
    // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent them,
    // for every player sharing this manager.
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
  }
}
