/*
 * Runs the offline license fetch for an OfflineDownloadRequest. It loads the DASH manifest through
 * a Cronet-backed data source (or from a local path), takes the DRM-bearing format of the first
 * period, and has OfflineLicenseDownloader fetch the Widevine license. The key set id, metadata
 * and remaining durations are then packaged into an OfflineLicenseResult. fetchLicenseSafely wraps
 * this and turns any exception into a DownloadLicenseException with an error code and sub-code.
 * createLicenseParams builds the AttestationParams both entry points take, and findVdoException
 * searches a cause chain for a VdoDrmCallback.LicenseException.
 */
package com.ralronia.aegis.core.license;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.dash.DashUtil;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import com.ralronia.aegis.core.appinfo.CronetEngineFactory;
import com.ralronia.aegis.core.appinfo.FallbackDataSource;
import com.ralronia.aegis.core.integrity.AttestationParams;
import com.ralronia.aegis.core.integrity.PlayIntegrityClient;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.playback.VdoDrmCallback;

import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import org.chromium.net.CronetEngine;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OfflineLicenseStep {

    private static final String TAG = "OffLicDlStep";

    /**
     * Returns null, without throwing, when the downloader yields no key set id; otherwise any
     * failure is logged and rethrown unchanged.
     */
    public static OfflineLicenseResult fetchLicense(Context ctx, OfflineDownloadRequest request,
                                                     AttestationParams attestationParams) throws IOException, JSONException {
        Logger2.log(TAG, "get lic");

        String userAgent = Logger2.getUserAgent();
        // A new Cronet engine and data source factory are created on each call; the manifest,
        // format and license requests all share them.
        CronetEngine engine = new CronetEngineFactory(ctx).createEngine();
        FallbackDataSource.Factory2 httpDataSourceFactory = new FallbackDataSource.Factory2(engine)
                .setUserAgent2(userAgent);

        DashManifest manifest = null;
        if (request.manifestUrl.startsWith("http")) {
            manifest = DashUtil.loadManifest(
                    httpDataSourceFactory.createDataSource(),
                    Uri.parse(request.manifestUrl));
        } else {
            String path = request.manifestUrl.replace("file://", "");
            manifest = DashUtil.loadManifest(
                    httpDataSourceFactory.createDataSource(),
                    Uri.fromFile(new File(path)));
        }

        // Only period 0 is examined, so the DRM init data comes from the first period alone.
        Format format = DashUtil.loadFormatWithDrmInitData(
                httpDataSourceFactory.createDataSource(),
                manifest.getPeriod(0));

        OfflineLicenseDownloader licDownloader;
        byte[] ks;
        try {
            // The play-token flag is true only when accessToken is non-null and Logger2.isToken
            // accepts it; that flag selects the L3 DRM provider.
            licDownloader = new OfflineLicenseDownloader(
                    ctx,
                    httpDataSourceFactory,
                    request.licenseUrl,
                    request.selectedTracks,
                    request.vdoInitJson,
                    attestationParams,
                    request.accessToken != null && Logger2.isToken(request.accessToken),
                    request.drmToken);
            ks = licDownloader.downloadLicense(format);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw e;
        }

        byte[] keySetId;
        // A null key set id ends the step with a null result, and fetchLicenseSafely passes that
        // null on to its caller as well.
        if (ks != null) {
            keySetId = ks;
        } else {
            okio.a.o("null ks");
            return null;
        }

        try {
            Logger2.log(TAG, "ksid " + keySetId.length + " bytes");
            // These getters are read after downloadLicense because the callback that fills them
            // runs during that request.
            String metaData = licDownloader.getMetaData();
            Logger2.log(TAG, "sl " + metaData);
            String annotationCode = licDownloader.getAnnotationCode();
            Logger2.log(TAG, "ac " + annotationCode);
            Pair<Long, Long> licenseDurationRemaining = licDownloader.getLicenseDurationRemaining(keySetId);
            long durationLicense = licenseDurationRemaining.first;
            long durationPlayback = licenseDurationRemaining.second;
            String licenseId = licDownloader.getLicenseId();
            Logger2.log(TAG, "duration license " + licenseDurationRemaining.first + ", playback " + licenseDurationRemaining.second);

            // Release comes after the duration query, which needs the still-open helper.
            licDownloader.release();
            return new OfflineLicenseResult(keySetId, annotationCode, metaData, durationLicense, durationPlayback, licenseId);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw e;
        }
    }

    /**
     * Exceptions start from code 1060 with sub-code -1 and are refined by type. A null result from
     * fetchLicense is returned as is.
     */
    public static OfflineLicenseResult fetchLicenseSafely(Context context, OfflineDownloadRequest request,
                                                           AttestationParams attestationParams) throws DownloadLicenseException {
        try {
            return fetchLicense(context, request, attestationParams);
        } catch (Exception e) {
            int errorCode = 1060;
            int errorSubCode = -1;
            String msg;
            VdoDrmCallback.LicenseException licExc = null;

            if (e instanceof DrmSession.DrmSessionException) {
                msg = e.getClass().getSimpleName() + ": " + e.getMessage();
                // Only the cause chain is searched for a LicenseException, not the outer exception
                // itself.
                licExc = findVdoException((DrmSession.DrmSessionException) e);
                if (licExc != null) {
                    int drmCode = licExc.code;
                    // clear the integrity provider on these license error codes
                    if (drmCode >= 2029 && drmCode <= 2039) {
                        // Within that range, only 2036 and 2039 call clearProvider; for example,
                        // 2030 passes the outer check and does nothing here.
                        if (drmCode == 2036 || drmCode == 2039) {
                            PlayIntegrityClient.getInstance(context).clearProvider();
                        }
                    }
                    if (licExc.getCause() instanceof SSLHandshakeException) {
                        // A handshake failure caused by a CertificateException maps to 1052, and
                        // any other handshake failure maps to 1053; the sub-code still comes from
                        // the license exception.
                        errorCode = licExc.getCause().getCause() instanceof CertificateException ? 1052 : 1053;
                        errorSubCode = licExc.subCode;
                        msg = "Unable to establish a secure connection";
                    } else {
                        // Otherwise the license exception's own code and sub-code are used, and
                        // the message falls back to its class name when detail is null.
                        errorCode = licExc.code;
                        errorSubCode = licExc.subCode;
                        msg = licExc.detail != null ? licExc.detail : licExc.getClass().getSimpleName();
                    }
                } else if (e.getCause() instanceof HttpDataSource.HttpDataSourceException) {
                    if (e.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                        errorSubCode = ((HttpDataSource.InvalidResponseCodeException) e.getCause()).responseCode;
                        msg = "License denied" + ": " + errorSubCode;
                    }
                    errorCode = 1050;
                }
            } else if (e instanceof UnsupportedDrmException || e instanceof IllegalStateException) {
                msg = e.getClass().getSimpleName() + ": " + e.getMessage();
                errorCode = 1060;
            } else if (e instanceof InterruptedException) {
                msg = e.getClass().getSimpleName() + ": " + e.getMessage();
                errorCode = 1050;
                // Restores the thread's interrupt flag, because catching the exception cleared it.
                Thread.currentThread().interrupt();
            } else {
                msg = e.getClass().getSimpleName() + ": " + e.getMessage();
                errorCode = 1050;
            }

            // The cause is the LicenseException when one was found, and the original exception
            // otherwise.
            throw new DownloadLicenseException(errorCode, errorSubCode, msg, licExc != null ? licExc : e);
        }
    }

    /**
     * The play token is null when vdoInitJson is null or has no "token" key. Malformed JSON maps
     * to code 1050 with sub-code -1.
     */
    public static AttestationParams createLicenseParams(Context ctx, OfflineDownloadRequest request) throws DownloadLicenseException {
        String play_token = null;
        if (request.vdoInitJson != null) {
            try {
                JSONObject initObj = new JSONObject(request.vdoInitJson);
                if (initObj.has("token")) {
                    play_token = initObj.getString("token");
                }
            } catch (JSONException e) {
                throw new DownloadLicenseException(1050, -1, e.getClass().getSimpleName() + ": " + e.getMessage(), e);
            }
        }
        return new AttestationParams(ctx, play_token, request.otp, request.playbackInfo, request.offlineEnabled);
    }

    public static VdoDrmCallback.LicenseException findVdoException(DrmSession.DrmSessionException drmSessEx) {
        // Walks the cause chain and returns the first LicenseException found, or null once the
        // chain ends.
        Throwable th = drmSessEx.getCause();
        while (th != null) {
            if (th instanceof VdoDrmCallback.LicenseException) {
                return (VdoDrmCallback.LicenseException) th;
            }
            th = th.getCause();
        }
        return null;
    }

}
