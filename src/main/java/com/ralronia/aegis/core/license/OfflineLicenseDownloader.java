/*
 * Wraps a media3 OfflineLicenseHelper that is set up for Widevine, so it can fetch an offline
 * license and inspect it. The constructor builds a DefaultDrmSessionManager whose key requests go
 * through a VdoDrmCallback wrapping an HttpMediaDrmCallback to licUrl. The callback's lambda calls
 * applyMetadataTo, which fills annotationCode, metaData and licenseId. Callers construct the
 * object, call downloadLicense, read the getters and getLicenseDurationRemaining, and then call
 * release. The getters return null until that callback has stored values.
 */
package com.ralronia.aegis.core.license;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import com.ralronia.aegis.analytics.internal.AppAnalytics;
import com.ralronia.aegis.core.appinfo.FallbackDataSource;
import com.ralronia.aegis.core.integrity.AttestationParams;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.model.AnalyticsContext;
import com.ralronia.aegis.core.playback.VdoDrmCallback;
import com.ralronia.aegis.player.VdoInitParams;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineLicenseDownloader {

    private OfflineLicenseHelper offlineLicenseHelper;
    /**
     * These three fields are written only by applyLicenseMetadata, during the license request.
     */
    private String annotationCode;
    private String metaData;
    private String licenseId;

    public OfflineLicenseDownloader(Context ctx,
                                     FallbackDataSource.Factory2 httpDataSourceFactory,
                                     String licUrl,
                                     ArrayList tracks,
                                     String vdoInitJson,
                                     AttestationParams attestationParams,
                                     boolean isPlayToken,
                                     String drmToken) throws JSONException {
        // A non-null vdoInitJson switches on the simple path: the license URL is trimmed and
        // player params are built from the JSON.
        boolean simple = vdoInitJson != null;
        VdoInitParams playerParams = null;
        if (simple) {
            try {
                // Trims the URL at its first "/wv"; for example, "a/b/wv/c" becomes "a/b".
                licUrl = stripWvPath(licUrl);
            } catch (Exception e) {
                com.stripe.android.uicore.image.f.j(e.getMessage());
                throw null;
            }
            // getString throws JSONException if "token", "videoId" or "playbackInfo" is missing,
            // and that exception leaves the constructor.
            JSONObject vdoInitObj = new JSONObject(vdoInitJson);
            // Both branches take the "token" value. The token form pairs it with "videoId", and
            // the otp form pairs it with "playbackInfo".
            if (Logger2.isToken(vdoInitObj.getString("token"))) {
                playerParams = VdoInitParams.createParamsWithToken(
                        vdoInitObj.getString("token"), vdoInitObj.getString("videoId"));
            } else {
                playerParams = VdoInitParams.createParamsWithOtp(
                        vdoInitObj.getString("token"), vdoInitObj.getString("playbackInfo"));
            }
        }

        // The client version goes to VdoDrmCallback, and the analytics id is wrapped in the
        // AnalyticsContext passed with it.
        String uaFragment = Logger2.getClientVersion(ctx);
        String dispositionPrefix = new AppAnalytics().getAnalyticsId(ctx);
        try {
            // When isPlayToken is set, the provider is DrmProviderRunnable(0), which returns the
            // L3 instance from createExoMediaDrm; otherwise the framework default provider is
            // used. License loads retry under LicenseRetryPolicy, no key request parameters are
            // set, and the event dispatcher has no listeners attached.
            this.offlineLicenseHelper = new OfflineLicenseHelper(
                    new DefaultDrmSessionManager.Builder()
                            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID,
                                    isPlayToken ? new DrmProviderRunnable(0) : FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .setLoadErrorHandlingPolicy(new VdoDrmCallback.LicenseRetryPolicy())
                            .setKeyRequestParameters(null)
                            .build(new VdoDrmCallback(
                                    ctx, uaFragment, false, simple,
                                    playerParams != null ? playerParams.otp : null,
                                    playerParams != null ? playerParams.playbackInfo : null,
                                    null, attestationParams, licUrl, tracks,
                                    new HttpMediaDrmCallback(licUrl, false, httpDataSourceFactory),
                                    (cached, userIdHash, jweType, responseBody, latency, keySource) -> applyMetadataTo(
                                            this, cached, userIdHash, jweType, responseBody, latency, keySource),
                                    new AnalyticsContext(dispositionPrefix),
                                    drmToken
                            )),
                    new DrmSessionEventListener.EventDispatcher());
        } catch (Exception e) {
            // The failure is only logged and not rethrown, so offlineLicenseHelper stays null in
            // that case.
            Log.e(OfflineLicenseDownloader.class.getName(), Log.getStackTraceString(e));
        }
    }

    /**
     * Ignores the uuid argument and always opens Widevine with securityLevel set to L3. If the
     * device rejects Widevine, it returns a DummyExoMediaDrm instead of throwing.
     */
    private static ExoMediaDrm createWidevineDrm(UUID uuid) {
        try {
            FrameworkMediaDrm newInstance = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
            newInstance.setPropertyString("securityLevel", "L3");
            return newInstance;
        } catch (UnsupportedDrmException e) {
            return new DummyExoMediaDrm();
        }
    }

    /**
     * Reads only licSuccDetailStr and extLicId. annotationCode and metaData are each set only when
     * their key is present, and metaData is stored after Logger2.decodeMetadata.
     */
    private void applyLicenseMetadata(boolean simple, String licId, String keyTime, String licSuccDetailStr, long extJwtExp, String extLicId) {
        try {
            JSONObject giveObj = new JSONObject(licSuccDetailStr);
            if (giveObj.has("annotationCode")) {
                this.annotationCode = giveObj.getString("annotationCode");
            }
            if (giveObj.has("metaData")) {
                this.metaData = Logger2.decodeMetadata(giveObj.getString("metaData"));
            }
            // Set only after the JSON parses; if parsing fails, licenseId keeps its previous
            // value, which is null on a fresh instance.
            this.licenseId = extLicId;
        } catch (JSONException e) {
            Logger2.logError("OfflineLicenseDownloader", Log.getStackTraceString(e));
            kotlin.uuid.a.t(e);
        }
    }

    /**
     * Entry point used by DrmProviderRunnable for kinds 0 and 1.
     */
    public static ExoMediaDrm createExoMediaDrm(UUID uuid) {
        return createWidevineDrm(uuid);
    }

    /**
     * Static bridge that the constructor's lambda uses to reach the private applyLicenseMetadata
     * on this instance.
     */
    public static void applyMetadataTo(OfflineLicenseDownloader target, boolean simple, String licId, String keyTime, String licSuccDetailStr, long extJwtExp, String extLicId) {
        target.applyLicenseMetadata(simple, licId, keyTime, licSuccDetailStr, extJwtExp, extLicId);
    }

    /**
     * Returns the key set id that OfflineLicenseStep later passes to getLicenseDurationRemaining.
     */
    public byte[] downloadLicense(Format format) throws DrmSession.DrmSessionException {
        return offlineLicenseHelper.downloadLicense(format);
    }

    /**
     * The pair holds the remaining license seconds first and the remaining playback seconds
     * second, for the given key set id.
     */
    public Pair<Long, Long> getLicenseDurationRemaining(byte[] ks)  throws DrmSession.DrmSessionException {
        return offlineLicenseHelper.getLicenseDurationRemainingSec(ks);
    }

    /**
     * Must come after the last helper call, because getLicenseDurationRemaining also goes through
     * the helper.
     */
    public void release() {
        offlineLicenseHelper.release();
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getAnnotationCode() { return annotationCode; }

    // drops everything from the first "/wv" on
    private static String stripWvPath(String licUrl) {
        int wvStartIndex = licUrl.indexOf("/wv");
        // With no "/wv" anywhere in the URL, it is returned unchanged. Any occurrence counts,
        // including one that runs on into a longer segment such as "/wvx".
        if (wvStartIndex < 0) {
            return licUrl;
        }
        return licUrl.substring(0, wvStartIndex);
    }
}
