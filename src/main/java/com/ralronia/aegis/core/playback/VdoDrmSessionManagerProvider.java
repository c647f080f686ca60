/*
 * Supplies ExoPlayer with a Widevine DRM session manager built from values carried in the DRM
 * configuration's license request headers. get keeps the last configuration and its manager under
 * a lock, and rebuilds only when a different configuration arrives; items without DRM get the
 * unsupported manager. Each manager wraps an HTTP license callback in VdoDrmCallback, which is
 * also given a listener bound to processAnnotation. processAnnotation stores the annotation code,
 * records tags, position and caption language on the matching telemetry session, and sends local
 * broadcasts for annotation display and blocked playback. When L3 enforcement is requested, media
 * DRM instances come from createMediaDrm, which forces L3 unless an L1 check on the offline key
 * set succeeds.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import com.ralronia.aegis.analytics.internal.AppAnalytics;
import com.ralronia.aegis.core.appinfo.PlayerUtils;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.appinfo.PlayerUtils.SecurityLevel;
import com.ralronia.aegis.core.integrity.AttestationParams;
import com.ralronia.aegis.core.license.AnnotationStore;
import com.ralronia.aegis.core.model.AnalyticsContext;
import com.ralronia.aegis.core.telemetry.PlayerSession;
import com.ralronia.aegis.core.telemetry.SessionRegistry;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VdoDrmSessionManagerProvider implements DrmSessionManagerProvider {
    /**
     * Monitor for get, so concurrent callers never build two managers for one configuration or
     * read a half-updated pair.
     */
    private final Object lock;

    /**
     * Together with lastDrmConfiguration this forms a one-entry cache: this manager was built from
     * that configuration.
     */
    @Nullable//guarded by lock
    private DrmSessionManager drmSessionManager;

    /**
     * Compared by equality in get, so a change in any header, license URI or key set id triggers a
     * rebuild.
     */
    @Nullable//guarded by lock
    private MediaItem.DrmConfiguration lastDrmConfiguration;

    private final Context context;

    /**
     * Fetched once in the constructor and passed into the AnalyticsContext of every callback this
     * provider builds.
     */
    private String analyticsId;

    /**
     * Created once per provider and handed to each VdoDrmCallback, giving it a path back into
     * processAnnotation.
     */
    private final VdoDrmCallback.KeyRequestListener callbackFactory = this::processAnnotation;

    public VdoDrmSessionManagerProvider(Context context) {
        this.context = context;
        this.lock = new Object();

        if (analyticsId == null) {
            analyticsId = new AppAnalytics().getAnalyticsId(context);
        }
    }

    /**
     * Reads every setting from licenseRequestHeaders, so callers pass configuration as headers;
     * missing keys become null, except the two enforcement flags, which default to "false". It
     * builds an HTTP license callback, wraps it in VdoDrmCallback and builds a Widevine
     * DefaultDrmSessionManager around it.
     */
    private DrmSessionManager createDrmSessionManager(MediaItem.DrmConfiguration drmConfiguration) {
        String packageName = drmConfiguration.licenseRequestHeaders.getOrDefault("packageName", null);
        String failOnExpiryKey = drmConfiguration.licenseRequestHeaders.getOrDefault("failOnKeyRequestWithExpiry", null);
        String wrapped = drmConfiguration.licenseRequestHeaders.getOrDefault("wrapped", null);
        String otp = drmConfiguration.licenseRequestHeaders.getOrDefault("otp", null);
        String playbackInfo = drmConfiguration.licenseRequestHeaders.getOrDefault("playbackInfo", null);
        String videoId = drmConfiguration.licenseRequestHeaders.getOrDefault("videoId", null);
        String languageCode = drmConfiguration.licenseRequestHeaders.getOrDefault("languageCode", null);
        String licenseUrlString = drmConfiguration.licenseUri != null ? drmConfiguration.licenseUri.toString() : null;
        String cloudProjectIdStr = drmConfiguration.licenseRequestHeaders.getOrDefault("integrityCloudId", null);
        String enforceHardwareAttestation = drmConfiguration.licenseRequestHeaders.getOrDefault("enforceHardwareAttestation", "false");
        String appGalleryAppId = drmConfiguration.licenseRequestHeaders.getOrDefault("appGalleryAppId", null);
        String fallbackLicenseServerArray = drmConfiguration.licenseRequestHeaders.getOrDefault("fallbackLicenseServerArray", null);
        String href = drmConfiguration.licenseRequestHeaders.getOrDefault("href", null);
        String userAgent = drmConfiguration.licenseRequestHeaders.getOrDefault("userAgent", null);
        String offlinePlayback = drmConfiguration.licenseRequestHeaders.getOrDefault("offlinePlayback", null);
        String playerViewId = drmConfiguration.licenseRequestHeaders.getOrDefault("playerViewId", null);
        String l3EnforcementValue = drmConfiguration.licenseRequestHeaders.getOrDefault("l3EnforcementValue", "false");
        // Only the exact lowercase string "true" enables L3 enforcement; values such as "TRUE" or
        // "1" leave it off.
        boolean enforceL3 = "true".equals(l3EnforcementValue);

        AttestationParams attestationParams = new AttestationParams(
                context,
                otp,
                cloudProjectIdStr,
                appGalleryAppId,
                "true".equals(enforceHardwareAttestation)
        );

        // These three flags are true only when the header value equals its own key name, for
        // example wrapped=wrapped; any other value, including "true", gives false.
        boolean wrappedBoolean = "wrapped".equals(wrapped);
        boolean offlinePlaybackBoolean = "offlinePlayback".equals(offlinePlayback);
        boolean failOnExpiryKeyBoolean = "failOnKeyRequestWithExpiry".equals(failOnExpiryKey);
        byte[] keySetId = drmConfiguration.getKeySetId();

        // Stays empty when the header is absent or its JSON fails to parse; the error is only
        // logged, so the callback is built without fallbacks.
        ArrayList<String> fallbackLicenseServerList = new ArrayList<>();
        if (fallbackLicenseServerArray != null) {
            try {
                fallbackLicenseServerList = PlayerUtils.parseJsonArray(fallbackLicenseServerArray);
            } catch (JSONException e) {
                Logger2.log("VdoDrmSessionManagerProvider", Log.getStackTraceString(e));
            }
        }

        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);

        // The true argument makes the callback use licenseUrlString even when a key request
        // carries its own URL.
        HttpMediaDrmCallback httpMediaDrmCallback = new HttpMediaDrmCallback(
                licenseUrlString,
                true,
                httpDataSourceFactory
        );

        VdoDrmCallback drmCallback = new VdoDrmCallback(
                context,
                packageName,
                failOnExpiryKeyBoolean,
                wrappedBoolean,
                otp,
                playbackInfo,
                videoId,
                attestationParams,
                licenseUrlString,
                fallbackLicenseServerList,
                httpMediaDrmCallback,
                callbackFactory,
                href,
                playerViewId,
                new AnalyticsContext(analyticsId),
                languageCode
        );

        // Set on the same instance VdoDrmCallback holds, so later requests through it carry the
        // header although it is added after construction.
        httpMediaDrmCallback.setKeyRequestProperty("vdo-sdk", "Aegis/1.29.5");

        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        boolean finalEnforceL3 = enforceL3;
        // With enforcement on, each ExoMediaDrm comes from createMediaDrm with this
        // configuration's key set id captured; otherwise the stock framework provider is used.
        DefaultDrmSessionManager.Builder defaultDrmSessionManagerBuilder = builder.setUuidAndExoMediaDrmProvider(
                C.WIDEVINE_UUID,
                finalEnforceL3 ? drmUuid -> createMediaDrm(keySetId, drmUuid) : FrameworkMediaDrm.DEFAULT_PROVIDER
        );

        // Offline playback keeps the library's default load error policy; streaming gets the
        // custom license retry policy.
        if (!offlinePlaybackBoolean) {
            defaultDrmSessionManagerBuilder.setLoadErrorHandlingPolicy(new VdoDrmCallback.LicenseRetryPolicy());
        }

        DefaultDrmSessionManager drmSessionManager = defaultDrmSessionManagerBuilder.build(drmCallback);
        byte[] keySetId2 = drmConfiguration.getKeySetId();
        // A stored key set id puts the manager in playback mode, so sessions use the saved offline
        // keys; without one the default mode stays.
        if (keySetId2 != null) {
            drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, drmConfiguration.getKeySetId());
        }

        return drmSessionManager;
    }

    /**
     * Clear items get DRM_UNSUPPORTED; otherwise the cached manager is returned and rebuilt when
     * the configuration differs. Example: two items with identical Widevine headers share one
     * manager, while a third with a different otp header gets a new one. An item without
     * localConfiguration fails the checkNotNull.
     */
    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        Assertions.checkNotNull(mediaItem.localConfiguration);
        MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
        if (drmConfiguration == null) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        } else {
            synchronized (lock) {
                // The first DRM call always builds, because lastDrmConfiguration starts null and
                // drmConfiguration is non-null on this branch.
                if (!Util.areEqual(drmConfiguration, lastDrmConfiguration)) {
                    lastDrmConfiguration = drmConfiguration;
                    drmSessionManager = createDrmSessionManager(drmConfiguration);
                }

                return Assertions.checkNotNull(drmSessionManager);
            }
        }
    }

    /**
     * The result may be null, and processAnnotation checks for that before each use of the
     * session.
     */
    private PlayerSession createLicenseSession(String mediaId, boolean checkIfExpired) {
        return SessionRegistry.getInstance().getSession(mediaId, checkIfExpired);
    }

    // tries L1 first, then L3; NOT_SET if neither works
    private SecurityLevel detectSecurityLevel(byte[] schemeData) {
        // Only DrmSessionException counts as failure; any other exception from a test leaves this
        // method. createMediaDrm passes the offline key set id as schemeData.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("VdoDrmSessionManagerProvider");

        SecurityLevel securityLevelL1 = SecurityLevel.L1;
        SecurityLevel securityLevel = securityLevelL1;
        try {
            PlayerUtils.testSecurityLevel(httpDataSourceFactory, schemeData, securityLevelL1);
        } catch (DrmSession.DrmSessionException e1) {
            securityLevel = SecurityLevel.L3;
            try {
                PlayerUtils.testSecurityLevel(httpDataSourceFactory, schemeData, SecurityLevel.L3);
            } catch (DrmSession.DrmSessionException e2) {
                securityLevel = SecurityLevel.NOT_SET;
            }
        }
        return securityLevel;
    }

    /**
     * Each stage tolerates failure of the earlier ones, so annotation data that is not JSON still
     * reaches the view broadcast and the position update. isRootSession is passed to the registry
     * as the expiry-check flag.
     */
    private void processAnnotation(boolean isRootSession, String sessionReference, String playerViewId, String annotationData, long currentPositionMs, String subtitleLanguage) {
        PlayerSession session = createLicenseSession(sessionReference, isRootSession);
        String annotationCode = null;
        try {
            // Null when the JSON lacks annotationCode or fails to parse; that null is still passed
            // to the store below.
            annotationCode = parseAnnotationCode(annotationData);
        } catch (Exception e) {
            Logger2.log("VdoDrmSessionManagerProvider", Log.getStackTraceString(e));
        }

        AnnotationStore.getInstance(context).saveAnnotationCode(sessionReference, annotationCode);

        try {
            // Second parse of the same text; if it throws, the outer catch logs and skips only the
            // tags and metadata steps.
            JSONObject json = new JSONObject(annotationData);
            if (json.has("tags")) {
                // The tags value is itself JSON text. Example:
                // {"tags":"{\"userId\":\"u1\",\"tags\":[\"a\",\"b\"]}"} gives userId u1 and
                // annotations ["a","b"]; a missing or empty inner array leaves annotations null.
                String tags = json.getString("tags");
                if (session != null) {
                    try {
                        JSONObject tagJson = new JSONObject(tags);
                        String userId = null;
                        if (tagJson.has("userId")) {
                            userId = tagJson.getString("userId");
                        }
                        JSONArray jsonArray = null;
                        if (tagJson.has("tags")) {
                            jsonArray = tagJson.getJSONArray("tags");
                        }
                        int length = 0;
                        if (jsonArray != null) {
                            length = jsonArray.length();
                        }

                        String[] annotations = null;
                        if (length > 0) {
                            annotations = new String[length];
                        }
                        if (annotations != null) {
                            for (int i = 0; i < length; i++) {
                                annotations[i] = jsonArray.getString(i);
                            }
                        }
                        session.recordList(userId, annotations);
                    } catch (JSONException ignore) {
                    }
                    // Recorded even when the inner JSON was malformed and recordList was skipped,
                    // so the raw tags string is kept whenever a session exists.
                    session.recordEventWithData("tags", tags);
                }
            }

            if (json.has("metaData")) {
                String metaDataStr = json.getString("metaData");
                // Any exception from decoding falls to the outer catch, after which the view
                // broadcast and session updates still run.
                String metaData = Logger2.decodeMetadata(metaDataStr);
                // "01" at offset 8 marks playback as blocked
                if (metaData.startsWith("01", 8)) {
                    // Sent through LocalBroadcastManager, so only receivers in this app process
                    // registered for enf_blocked_action get it.
                    Intent enforcementIntent = new Intent("enf_blocked_action");
                    enforcementIntent.putExtra("enf_blocked", true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(enforcementIntent);
                }
            }
        } catch (Exception e) {
            Logger2.log("VdoDrmSessionManagerProvider", Log.getStackTraceString(e));
        }

        // Skipped when no player view id was given; otherwise the view always gets a broadcast,
        // with an empty annotation when none was parsed.
        if (playerViewId != null && !playerViewId.isEmpty()) {
            Intent intent = new Intent("vdo_player_annotation_filter");
            intent.putExtra("vdo_player_view_id", playerViewId);
            if (annotationCode == null) {
                annotationCode = "";
            }
            intent.putExtra("vdo_player_annotation", annotationCode);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        if (session != null) {
            session.setPosition(currentPositionMs);
        }

        // Only a non-empty language is applied, so a missing one leaves the session's caption
        // language as it was.
        if (subtitleLanguage != null && !subtitleLanguage.isEmpty() && session != null) {
            session.setCaptionLanguage(subtitleLanguage);
        }
    }

    /**
     * Static entry that lets code holding a provider run its private annotation handling with the
     * same arguments.
     */
    public static void forwardAnnotation(
            VdoDrmSessionManagerProvider vdoDrmSessionManagerProvider,
            boolean isRootSession,
            String sessionReference,
            String playerViewId,
            String annotationData,
            long currentPositionMs,
            String subtitleLanguage
    ) {
        vdoDrmSessionManagerProvider.processAnnotation(isRootSession, sessionReference, playerViewId, annotationData, currentPositionMs, subtitleLanguage);
    }

    // forces L3 unless the key set can be used with L1
    private ExoMediaDrm createMediaDrm(byte[] keySetId, UUID uuid) {
        // Starts forced; without a key set id no L1 check runs and the instance is always set to
        // L3.
        boolean enforceL3 = true;
        if (keySetId != null) {
            SecurityLevel securityLevel = SecurityLevel.L3;
            if (detectSecurityLevel(keySetId) == SecurityLevel.L1) {
                enforceL3 = false;
            }
        }

        // An UnsupportedDrmException yields a DummyExoMediaDrm instead of an error, so the session
        // manager still receives a drm object.
        try {
            FrameworkMediaDrm mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
            if (enforceL3) {
                // Applied on the new instance before it is returned, before the session manager
                // opens any session on it.
                mediaDrm.setPropertyString("securityLevel", "L3");
            }
            return mediaDrm;
        } catch (UnsupportedDrmException e) {
            return new DummyExoMediaDrm();
        }
    }

    /**
     * Throws JSONException for text that is not a JSON object and returns null when the key is
     * absent.
     */
    private String parseAnnotationCode(String annotationJson) throws JSONException {
        JSONObject jsonObject = new JSONObject(annotationJson);
        return jsonObject.has("annotationCode")
                ? jsonObject.getString("annotationCode")
                : null;
    }
}
