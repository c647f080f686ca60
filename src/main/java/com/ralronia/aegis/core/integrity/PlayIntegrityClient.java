/*
 * Process-wide singleton that prepares and caches a Play Integrity standard token provider.
 * fetchIntegrityToken posts a DeferredTask to the caller's looper, and that task calls back into
 * requestIntegrityToken. The request either reuses the cached provider or prepares a new one.
 * Outcomes are stored first and then delivered on the given looper, or on the calling thread when
 * no looper is given. clearProvider drops the cache so the next request prepares again.
 */
package com.ralronia.aegis.core.integrity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider;

import java.util.concurrent.Executors;

public class PlayIntegrityClient {

    /**
     * Set by a successful prepare and cleared by a failed prepare or clearProvider; it is not
     * keyed by project number.
     */
    private StandardIntegrityTokenProvider tokenProvider;
    private final Context context;
    private static PlayIntegrityClient instance;

    /**
     * The context is kept for the life of the process because the instance is static.
     */
    private PlayIntegrityClient(@NonNull Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public final Object clone() throws CloneNotSupportedException {
        // Refusing clone keeps the singleton from being copied.
        throw new CloneNotSupportedException();
    }

    public static PlayIntegrityClient getInstance(@NonNull Context context) {
        synchronized (PlayIntegrityClient.class) {
            // Only the first caller's context is kept; later calls return the existing instance
            // and ignore their own context.
            if (instance == null) {
                instance = new PlayIntegrityClient(context);
            }
        }
        return instance;
    }

    public void fetchIntegrityToken(@Nullable Looper looper, long cloudProjectId,
             @Nullable OnSuccessListener<StandardIntegrityTokenProvider> successListener,
             @Nullable OnFailureListener failureListener) {
        // The request is started from the looper's thread because the DeferredTask is run there.
        new Handler(looper).post(new DeferredTask(this, cloudProjectId,
                looper, successListener, failureListener));
    }

    public static void requestIntegrityTokenFor(PlayIntegrityClient client, long cloudProjectId, Looper looper,
                                                OnSuccessListener<StandardIntegrityTokenProvider> successListener,
                                                OnFailureListener failureListener) {
        client.requestIntegrityToken(cloudProjectId, looper, successListener, failureListener);
    }

    private void requestIntegrityToken(long cloudProjectId, Looper looper,
                                    OnSuccessListener<StandardIntegrityTokenProvider> successListener,
                                    OnFailureListener failureListener) {
        // A cached provider is returned whatever cloudProjectId this call passes.
        StandardIntegrityTokenProvider cached = tokenProvider;
        if (cached == null) {
            StandardIntegrityManager integrityManager = IntegrityManagerFactory.createStandard(context);

            PrepareIntegrityTokenRequest request = PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(cloudProjectId)
                    .build();
            Task<StandardIntegrityTokenProvider> integrityTokenTask =
                    integrityManager.prepareIntegrityToken(request);
            // Each listener runs on a new single-thread executor, so storeProvider and
            // storeFailure run off the caller's looper and then hop back to it.
            integrityTokenTask
                    .addOnSuccessListener(Executors.newSingleThreadExecutor(),
                            result -> storeProvider(looper, successListener, result))
                    .addOnFailureListener(Executors.newSingleThreadExecutor(),
                            e -> storeFailure(looper, failureListener, e));
        } else {
            if (looper != null) {
                new Handler(looper)
                        .post(() -> successListener.onSuccess(cached));
            } else {
                successListener.onSuccess(cached);
            }
        }
    }

    private void storeProvider(Looper looper, @Nullable OnSuccessListener<StandardIntegrityTokenProvider> successListener,
                               @Nullable StandardIntegrityTokenProvider result) {
        // The provider is cached before the listener runs, so later requests skip the prepare
        // step.
        this.tokenProvider = result;
        if (looper != null) {
            new Handler(looper).post(() -> successListener.onSuccess(result));
        } else {
            successListener.onSuccess(result);
        }
    }

    private void storeFailure(Looper looper, @Nullable OnFailureListener failureListener, @Nullable Exception e) {
        // Clearing the cache on failure makes the next request prepare again rather than reuse a
        // provider.
        this.tokenProvider = null;
        if (null != looper) {
            new Handler(looper).post(() -> failureListener.onFailure(e));
        } else {
            failureListener.onFailure(e);
        }
    }

    public void clearProvider() {
        this.tokenProvider = null;
    }
}
