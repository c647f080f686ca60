/*
 * Holds the arguments for one of two deferred calls so the call can be posted to a Handler as a
 * Runnable. Each constructor fixes kind and fills the shared slots target, value, first, second
 * and third. run casts those slots back according to kind. Kind 0 carries a Play Integrity
 * provider request for PlayIntegrityClient, and kind 1 carries a call into the Firebase messaging
 * background executor.
 */
package com.ralronia.aegis.core.integrity;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run: 0 is set by the PlayIntegrityClient constructor and 1 by the
     * executor constructor.
     */
    public final int kind;
    public final Object target;
    public final long value;
    /**
     * The types held in first, second and third depend on kind, so the casts in run are valid only
     * for the constructor that set kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(PlayIntegrityClient playIntegrityClient, long cloudProjectId, @NonNull Looper looper, @Nullable OnSuccessListener<StandardIntegrityTokenProvider> successListener, @Nullable OnFailureListener failureListener) {
        this.kind = 0;
        this.target = playIntegrityClient;
        this.value = cloudProjectId;
        this.first = looper;
        this.second = successListener;
        this.third = failureListener;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the executor branch, so it expects the slots filled by the
        // second constructor.
        switch (kind) {
            case 0:
                PlayIntegrityClient.requestIntegrityTokenFor((PlayIntegrityClient) this.target, this.value,
                        (Looper) this.first, (OnSuccessListener) this.second, (OnFailureListener) this.third);
                return;
            default:
                FlutterFirebaseMessagingBackgroundExecutor.a((FlutterFirebaseMessagingBackgroundExecutor) this.target,
                        (FlutterLoader) this.first, (Handler) this.second, (FlutterShellArgs) this.third, this.value);
                return;
        }
    }

    public DeferredTask(FlutterFirebaseMessagingBackgroundExecutor executor, FlutterLoader loader, Handler handler, FlutterShellArgs shellArgs, long value) {
        this.kind = 1;
        this.target = executor;
        this.first = loader;
        this.second = handler;
        this.third = shellArgs;
        this.value = value;
    }
}
