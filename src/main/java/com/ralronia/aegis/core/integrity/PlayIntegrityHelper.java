/*
 * Turns a nonce and a cloud project number into an IntegrityResult by running Play Integrity steps
 * as messages on its own helper thread. awaitResult posts the first step and blocks on tokenLatch.
 * The provider outcome comes back through IntegrityCallback kinds 2 and 3 as message 1 or 2.
 * Message 1 starts the token request, whose outcome returns through kinds 0 and 1 as message 3 or
 * 4. Every terminal message sets result, counts the latch down and ends the helper thread, so each
 * instance serves a single request.
 */
package com.ralronia.aegis.core.integrity;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.ralronia.aegis.core.caption.ErrorMessages;
import com.ralronia.aegis.core.logging.Logger2;
import com.ralronia.aegis.core.playback.LoadError;
import com.ralronia.aegis.core.playback.PlaybackError;
import com.ralronia.aegis.media.ErrorCodes;

import java.util.concurrent.CountDownLatch;

/*
uses a helper background thread to
 - prepare a play integrity token provider for the cloud project number
 - request a token whose request hash is taken from the nonce
*/
public class PlayIntegrityHelper implements Handler.Callback {

    /**
     * Starts at one; messages 2, 3, 4 and 5 each count it down, which releases awaitResult.
     */
    public final CountDownLatch tokenLatch = new CountDownLatch(1);
    /**
     * Written on the helper thread before the countdown, so awaitResult sees it once await
     * returns; it stays null for message 5.
     */
    public IntegrityResult result = null;

    private final AttestationParams params;
    private final Handler handler;

    public PlayIntegrityHelper(AttestationParams params) {
        this.params = params;
        // Each helper starts its own thread, whose looper receives both the client callbacks and
        // the messages handled in handleMessage.
        HandlerThread backgroundThread = new HandlerThread("PlayIntegrityHelperBackgroundThread");
        backgroundThread.start();
        this.handler = new Handler(backgroundThread.getLooper(), this);
    }

    // run on background helper worker thread
    private IntegrityResult buildErrorResult(Exception e) {
        Logger2.log("PIHelper", Log.getStackTraceString(e));

        LoadError err;
        int ecode;
        String extraData = null;
        int httpCode;
        // An ApiException's status code selects the error code; for example, status 7 gives
        // extraData "Code 7, " followed by the stack trace and ecode
        // ErrorCodes.getPlayIntegrityErrorCode(7).
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            extraData = "Code " + apiException.getStatusCode() + ", " + Log.getStackTraceString(e);
            httpCode = apiException.getStatusCode();
        } else {
            extraData = Log.getStackTraceString(e);
            // Integer.MIN_VALUE marks the missing status code and is also the httpCode stored in
            // the LoadError.
            httpCode = Integer.MIN_VALUE;
        }
        if (httpCode != Integer.MIN_VALUE) {
            ecode = ErrorCodes.getPlayIntegrityErrorCode(httpCode);
        } else {
            // failure without an ApiException status code
            ecode = 1270;
        }

        // create error info
        err = new LoadError("PlayIntegrity", httpCode, null, extraData, false);
        PlaybackError error = new PlaybackError(ecode, ErrorMessages.getMessage(ecode), err);

        // clear cached provider after a failure
        PlayIntegrityClient playIntegrityClient = PlayIntegrityClient.getInstance(params.getContext());
        playIntegrityClient.clearProvider();

        return buildResult(error);
    }

    private void postIntegrityError(Exception e) {
        // Message 4 is handled as a token request failure.
        handler.obtainMessage(4, e).sendToTarget();
    }

    /**
     * These static forwarders let IntegrityCallback and the lambda posted in awaitResult reach
     * this helper's private methods.
     */
    public static void requestProviderFor(PlayIntegrityHelper helper) {
        helper.requestProvider();
    }

    public static void forwardIntegrityError(PlayIntegrityHelper helper, Exception e) {
        helper.postIntegrityError(e);
    }

    public static void forwardToken(PlayIntegrityHelper helper, StandardIntegrityManager.StandardIntegrityToken token) {
        helper.postToken(token);
    }

    public static void forwardFailure(PlayIntegrityHelper helper, Exception e) {
        helper.postFailure(e);
    }

    public static void forwardProvider(PlayIntegrityHelper helper,
                                       StandardIntegrityManager.StandardIntegrityTokenProvider provider) {
        helper.postProvider(provider);
    }

    /**
     * Returns the second dot-separated segment of the value, so "h.p.s" yields "p"; a value that
     * Logger2.isNonEmpty rejects is returned unchanged.
     */
    private String extractPayload(String token) {
        if (Logger2.isNonEmpty(token)) {
            final String[] split = token.split("\\."); // escaped as .. has a 'any char' meaning
            return split[1];
        }

        return token;
    }

    /**
     * Error result: the token is null, the boolean is true, and the code and JSON come from the
     * error; with a null error they are -1 and "".
     */
    private IntegrityResult buildResult(@Nullable PlaybackError error) {
        return new IntegrityResult(null,
                params.getCloudProjectNumber(), true,
                null != error ? error.code : -1,
                null != error ? error.loadError.toJson().toString() : "");
    }

    private void requestProvider() {
        if (params.getCloudProjectNumber() != null
                && !params.getCloudProjectNumber().isEmpty()) {
            // callbacks are delivered on the helper's background thread
            long projectNumber = Long.parseLong(params.getCloudProjectNumber());
            PlayIntegrityClient.getInstance(params.getContext()).fetchIntegrityToken(handler.getLooper(),
                    projectNumber,
                    new IntegrityCallback(this, 2),
                    new IntegrityCallback(this,3));
        } else {
            // Message 5 ends the request with a null result rather than an error result.
            handler.obtainMessage(5).sendToTarget();
        }

    }

    // hands the provider over to the helper's background thread
    private void postProvider(StandardIntegrityManager.StandardIntegrityTokenProvider provider) {
        handler.obtainMessage(1, provider).sendToTarget();
    }

    // hands the token over to the helper's background thread
    private void postToken(StandardIntegrityManager.StandardIntegrityToken result) {
        // Only the token string is passed on to the helper thread.
        handler.obtainMessage(3, result.token()).sendToTarget();
    }

    // hands the failure over to the helper's background thread
    private void postFailure(Exception e) {
        handler.obtainMessage(2, e).sendToTarget();
    }

    // run on helper's background thread
    private void requestToken(StandardIntegrityManager.StandardIntegrityTokenProvider tokenProvider) {
        String jwe = params.getNonce();
        // The middle segment of the nonce becomes the request hash that is bound to the token.
        String requestHash = extractPayload(jwe);
        StandardIntegrityManager.StandardIntegrityTokenRequest requestObject
                = StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                .setRequestHash(requestHash)
                .build();
        Task<StandardIntegrityManager.StandardIntegrityToken> task
                = tokenProvider.request(requestObject);
        // Listeners added without an executor run on the main thread; IntegrityCallback kinds 0
        // and 1 then repost the outcome to the helper thread.
        task.addOnSuccessListener(new IntegrityCallback(this,0))
                .addOnFailureListener(new IntegrityCallback(this,1));
    }

    // blocks until the helper thread has a result
    public IntegrityResult awaitResult() {
        // Must be called off both the main thread and the helper thread, because the token
        // callbacks pass through the main thread and the request runs on the helper looper.
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int isAvailable = availability.isGooglePlayServicesAvailable(params.getContext());
        if (isAvailable == ConnectionResult.SUCCESS) {
            try {
                handler.post(() -> requestProviderFor(this));
                tokenLatch.await();
            } catch (InterruptedException e) {
                Logger2.log("PIHelper", Log.getStackTraceString(e));
            }
        } else {
            // Without Play services the helper returns error 1271 at once and stops its thread
            // without blocking.
            LoadError error1 = new LoadError("PlayIntegrity", -1, null,
                    "not available");
            PlaybackError error = new PlaybackError(1271,
                    ErrorMessages.getMessage(1271), error1);
            handler.getLooper().quitSafely();
            return buildResult(error);
        }

        // After an interrupt this can still be null.
        return result;
    }

    @Override // background thread
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1: // provider ready, request token
                requestToken((StandardIntegrityManager.StandardIntegrityTokenProvider) msg.obj);
                break;
            case 3: // post token success
                String token = (String) msg.obj;
                result = new IntegrityResult(token, params.getCloudProjectNumber(), false, -1, null);
                tokenLatch.countDown();
                break;
            case 4: // token request failure
            case 2: // provider failure
                result = buildErrorResult((Exception) msg.obj);
                tokenLatch.countDown();
                break;
            case 5: // no cloud project number
                result = null;
                tokenLatch.countDown();
                break;
        }
        // Quitting once the latch reaches zero ends the helper thread after the first terminal
        // message; quitSafely still handles messages already due.
        if (tokenLatch.getCount() == 0) {
            handler.getLooper().quitSafely();
        }
        return true;
    }
}
