/*
 * Supplies DRM key and provisioning responses to the player. In unwrapped mode key requests go
 * straight to the delegate. In wrapped mode the raw key request, together with asset, user, nonce,
 * device data and optional integrity and attestation results, becomes a token posted as JSON to
 * licenseUrl. The response's "license" field is then base64-decoded into the key bytes. Failures
 * become a LicenseException wrapped in MediaDrmCallbackException, and LicenseRetryPolicy reads its
 * retryable flag. Provisioning always goes to the delegate.
 */
package com.ralronia.aegis.core.playback;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.media3.common.C;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.ralronia.aegis.core.appinfo.ErrorMessageProvider;
import com.ralronia.aegis.core.attest.KeyAttestation;
import com.ralronia.aegis.core.caption.ErrorInfo;
import com.ralronia.aegis.core.integrity.AttestationParams;
import com.ralronia.aegis.core.integrity.IntegrityResult;
import com.ralronia.aegis.core.integrity.PlayIntegrityHelper;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.model.AnalyticsContext;
import com.ralronia.aegis.core.network.HttpClient;
import com.ralronia.aegis.core.network.HttpMethod;
import com.ralronia.aegis.core.response.VdoApiResponse;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class VdoDrmCallback implements MediaDrmCallback {

        /**
         * Called only after a wrapped license response. cached is always false from this class,
         * keyToken is passed as jweType, latency is in milliseconds, and keySource is the
         * "vdo-version" response header.
         */
        public interface KeyRequestListener {
                void onLicenseResult(
                        boolean cached,
                        @NonNull String userIdHash,
                        @Nullable String jweType,
                        @NonNull String responseBody,
                        long latency,
                        @Nullable String keySource
                );
        }

        public enum RequestType {
                PROVISION,
                KEY,
        }

        /**
         * In the main constructor, code receives the request code and subCode the response code.
         * retryable is true only when the request code is 0 or below. For example, a 403 whose
         * body code is 4001 is not retryable, while a 500 with code -1 is.
         */
        public static class LicenseException extends IOException {

                public final RequestType type;
                public final int code;
                public final boolean retryable;
                public final String detail;
                public final int subCode;

                /**
                 * Handshake failures are never retryable, and both codes stay -1.
                 */
                public LicenseException(@Nullable RequestType type, SSLHandshakeException e) {
                        super(e);

                        this.type = type;
                        this.code = -1;
                        this.detail = null;
                        this.subCode = -1;

                        this.retryable = false;
                }

                public LicenseException(@Nullable RequestType type, int requestCode, String responseMessage, int responseCode, Exception e) {
                        super(e);

                        this.type = type;
                        this.code = requestCode;
                        this.detail = responseMessage;
                        this.subCode = responseCode;

                        this.retryable = requestCode <= 0;
                }

                /**
                 * With request code -1 this form is always retryable.
                 */
                public LicenseException(@Nullable RequestType type, Exception e) {
                        this(type, -1, null, -1, e);
                }
        }

        private final Context context;
        /**
         * When true, every key request fails at once without any network call.
         */
        private final boolean keysExpired;
        private final String licenseUrl;
        /**
         * A raw list, converted to cookies by Logger2.toList on each license request.
         */
        private final ArrayList cookieSources;
        /**
         * Chooses between posting to licenseUrl and using the delegate. The constructors reject
         * wrapped mode when licenseUrl is blank.
         */
        private final boolean isWrapped;
        private final String sessionToken;
        private final String userId;
        private final String nonce;

        private final MediaDrmCallback delegate;
        @Nullable
        private final AttestationParams drmInfo;
        private final String assetId;
        @Nullable
        private final KeyRequestListener listener;
        /**
         * Set only by the first constructor. With the second it stays null in the token.
         */
        private String clientVersion = null;
        /**
         * Null when the second constructor is used. It reaches the listener as jweType.
         */
        @Nullable
        private final String keyToken;
        private final AnalyticsContext deviceInfo;
        private final String authHeaders;

        /**
         * A wrapped callback with a blank licenseUrl throws, so no wrapped instance can exist
         * without a license address.
         */
        public VdoDrmCallback(
                @NonNull Context context,
                @NonNull String assetId,
                boolean keysExpired,
                boolean isWrapped,
                @Nullable String sessionToken,
                @NonNull String userId,
                @NonNull String nonce,
                @Nullable AttestationParams drmInfo,
                String licenseUrl,
                @Nullable ArrayList cookieSources,
                @NonNull MediaDrmCallback delegate,
                @Nullable KeyRequestListener listener,
                @Nullable String clientVersion,
                @Nullable String keyToken,
                @NonNull AnalyticsContext deviceInfo,
                @Nullable String authHeaders
        ) {
                // invalid params checking, non-recoverable
                if (isWrapped) {
                        if (Logger2.isBlank(licenseUrl)) {
                                com.stripe.android.uicore.image.f.j("invalid wrapped params");
                                throw null;
                        }
                }
                this.context = context;
                this.assetId = assetId;
                this.keysExpired = keysExpired;
                this.licenseUrl = licenseUrl;
                this.cookieSources = cookieSources;
                this.isWrapped = isWrapped;
                this.sessionToken = sessionToken;
                this.userId = userId;
                this.nonce = nonce;
                this.drmInfo = drmInfo;
                this.delegate = delegate;
                this.listener = listener;
                this.clientVersion = clientVersion;
                this.keyToken = keyToken;
                this.deviceInfo = deviceInfo;
                this.authHeaders = authHeaders;
        }

        /**
         * Same as the first constructor, except that clientVersion and keyToken stay null.
         */
        public VdoDrmCallback(
                @NonNull Context context, @NonNull String assetId,
                boolean keysExpired, boolean isWrapped,
                @Nullable String sessionToken,
                @NonNull String userId,
                @NonNull String nonce,
                @Nullable AttestationParams drmInfo,
                String licenseUrl,
                @Nullable ArrayList cookieSources,
                @NonNull MediaDrmCallback delegate,
                @Nullable KeyRequestListener listener,
                @NonNull AnalyticsContext deviceInfo,
                @Nullable String authHeaders
        ) {
                // invalid params checking, non-recoverable
                if (isWrapped) {
                        if (Logger2.isBlank(licenseUrl)) {
                                com.stripe.android.uicore.image.f.j("invalid wrapped params");
                                throw null;
                        }
                }
                this.context = context;
                this.assetId = assetId;
                this.keysExpired = keysExpired;
                this.licenseUrl = licenseUrl;
                this.cookieSources = cookieSources;
                this.isWrapped = isWrapped;
                this.sessionToken = sessionToken;
                this.userId = userId;
                this.nonce = nonce;
                this.drmInfo = drmInfo;
                this.delegate = delegate;
                this.listener = listener;
                this.keyToken = null;
                this.deviceInfo = deviceInfo;
                this.authHeaders = authHeaders;
        }

        /**
         * No real request exists here, so an empty URI, empty headers and 0 loaded bytes are
         * filled in. The cause carries the actual failure.
         */
        private static MediaDrmCallbackException wrapException(Throwable cause) {
                Uri uri = Uri.EMPTY;
                return new MediaDrmCallbackException(
                        new DataSpec.Builder().setUri(uri).build(),
                        uri,
                        new HashMap<String, List<String>>(),
                        0,
                        cause
                );
        }

        /**
         * Runs on a worker thread. Hosts outside the expected domain suffix return null with no
         * request sent. A success returns the response. Any other reply throws LicenseException
         * with the HTTP code as subCode.
         */
        @WorkerThread
        @Nullable
        public final VdoApiResponse requestLicense(
                String url,
                String json
        ) throws LicenseException, MalformedURLException {

                final List cookies = Logger2.toList(cookieSources);
                final URL uri = new URL(url);
                if(( uri.getHost()!=null ) && !uri.getHost().endsWith(".vendor.example")){
                    okio.a.j("Invalid key request");
                    return  null;
                }
                HttpClient client = new HttpClient(context, cookies , null, authHeaders);
                VdoApiResponse vdoApiResponse = client.execute(uri, HttpMethod.POST, new Headers.Builder().build(), json, true);
                if (vdoApiResponse.isSuccessful()) {
                        return vdoApiResponse;
                } else {
                        String detail;
                        int subCode = -1;
                        @Nullable
                        Exception subException = null;
                        // Only a 403 with an error body is parsed. "code" becomes the request
                        // code, and "message" becomes the detail, which is replaced by the
                        // provider's text when that code has an entry. For example, a 403 with
                        // {"code":4001,"message":"x"} and a map entry for 4001 uses the map text.
                        if (vdoApiResponse.getCode() == 403 && vdoApiResponse.getErrorMessage() != null) {
                                try {
                                        final JSONObject jsonObject = new JSONObject(vdoApiResponse.getErrorMessage());
                                        if (jsonObject.has("code")) {
                                                subCode = jsonObject.getInt("code");
                                        }
                                        if (jsonObject.has("message")) {
                                                detail = jsonObject.getString("message");
                                        } else {
                                                detail = null;
                                        }
                                        try {
                                                // May return null. The map then stays empty and the
                                                // server message is kept.
                                                final ErrorMessageProvider instance = ErrorMessageProvider.peekInstance();
                                                final Map<Integer, ErrorInfo> errorMap = new HashMap<>();

                                                if(instance!=null) {
                                                        errorMap.putAll(instance.getErrorMap());
                                                }
                                                if(errorMap.containsKey(subCode)) {
                                                        final ErrorInfo errorInfo = errorMap.get(subCode);
                                                        detail = errorInfo.getMessage();
                                                }
                                        } catch (NullPointerException e) {
                                                // the message from the response is kept
                                                subException = e;
                                        }
                                } catch (JSONException | NullPointerException e) {
                                        detail = null;
                                        subException = e;
                                }
                        } else {
                                detail = null;// no sub message for errors other than 403
                                // For non-403 failures the response's own exception becomes the
                                // cause.
                                subException = vdoApiResponse.getException();
                        }
                        throw new LicenseException(RequestType.KEY, subCode, detail, vdoApiResponse.getCode(), subException);
                }
        }

        /**
         * The expiry check runs first, so an expired instance never reaches the delegate. The
         * integrity request blocks this worker thread until it finishes. An attestation failure is
         * logged and the request continues without attestation. Latency covers only the license
         * round trip.
         */
        @WorkerThread
        @Override
        public byte[] executeKeyRequest(
                UUID uuid,
                ExoMediaDrm.KeyRequest request
        ) throws MediaDrmCallbackException {
                if (keysExpired) {
                        throw wrapException(new KeysExpiredException());
                }
                try {
                        if (!isWrapped) {
                                // Unwrapped mode hands the request to the delegate unchanged.
                                return delegate.executeKeyRequest(uuid, request);
                        }
                        JSONObject jsonObject = new JSONObject();

                        // request play integrity first
                        IntegrityResult integrityResult = null;
                        // Integrity is requested only when the attestation parameters carry a
                        // non-empty cloud project number.
                        if (drmInfo != null && drmInfo.getCloudProjectNumber() != null && !drmInfo.getCloudProjectNumber().isEmpty()) {
                                final PlayIntegrityHelper playIntegrityHelper = new PlayIntegrityHelper(drmInfo);
                                integrityResult = playIntegrityHelper.awaitResult();
                        }
                        KeyAttestation keyAttestation = null;
                        try {
                                // attestation if enabled
                                if (drmInfo != null && drmInfo.isAttestationEnabled()) {
                                        keyAttestation = new KeyAttestation(sessionToken);
                                }
                        } catch (Throwable e) {
                                // failed attestation
                                Logger2.logError("VdoDrmCallback", Log.getStackTraceString(e));
                        }
                        jsonObject.put(
                        "token", Logger2.buildLicenseToken(assetId, sessionToken, userId, nonce, clientVersion, integrityResult, request.getData(), deviceInfo, keyAttestation)
                        );
                        String json = jsonObject.toString();
                        String hashedUserId = Logger2.hashUserId(userId);
                        final long keyRequestTime = System.currentTimeMillis();
                        final VdoApiResponse vdoApiResponse = requestLicense(licenseUrl, json);
                        final String body = vdoApiResponse.getBody();
                        String key_source = vdoApiResponse.getHeaders() != null ? vdoApiResponse.getHeaders().get("vdo-version"): null;
                        final long keyResponseTime = System.currentTimeMillis();
                        final long lastKeyLoadTime = keyResponseTime - keyRequestTime;
                        // When attestation was used, the body is processed with it before being
                        // reported and parsed.
                        final String postAttestBody = keyAttestation != null ? Logger2.attestPayload(body, keyAttestation) : body;
                        if(listener !=null) {
                                listener.onLicenseResult(false, hashedUserId, keyToken, postAttestBody, lastKeyLoadTime, key_source);
                        }
                        // process response
                        return Base64.decode(new JSONObject(postAttestBody).getString("license"), 2);
                } catch (LicenseException e) {
                        throw wrapException(e);
                } catch (IOException | JSONException e) {
                        // Handshake failures become non-retryable. Other I/O and JSON errors get
                        // code -1 and stay retryable.
                        throw wrapException( e instanceof SSLHandshakeException ? new LicenseException(RequestType.KEY, (SSLHandshakeException) e) : new LicenseException(RequestType.KEY, e));
                }
        }

        /**
         * Provisioning never uses the license server or the wrapped path.
         */
        @WorkerThread
        @Override
        public byte[] executeProvisionRequest(
                UUID uuid,
                ExoMediaDrm.ProvisionRequest request
        ) throws MediaDrmCallbackException {
                try {
                        return delegate.executeProvisionRequest(uuid, request);
                } catch (MediaDrmCallbackException e) {
                        // Keeps the original request details and replaces the cause with a
                        // PROVISION LicenseException, which is retryable.
                        final LicenseException subException = new LicenseException(RequestType.PROVISION, e);
                        throw new MediaDrmCallbackException(e.dataSpec, e.uriAfterRedirects, e.responseHeaders, e.bytesLoaded, subException);
                } catch (Exception e) {
                        // Other failures get empty request details.
                        throw wrapException(new LicenseException(RequestType.PROVISION, e));
                }
        }

        /**
         * Returning C.TIME_UNSET tells the player not to retry. Only a LicenseException that is
         * the load error itself is checked; any other exception gets the default delay.
         */
        public static final class LicenseRetryPolicy extends DefaultLoadErrorHandlingPolicy {

                public LicenseRetryPolicy() {

                }

                @Override
                public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
                        final IOException exception = loadErrorInfo.exception;
                        if (exception instanceof LicenseException && !((LicenseException) exception).retryable) {
                                return C.TIME_UNSET;
                        }
                        return super.getRetryDelayMsFor(loadErrorInfo);
                }
        }
}
