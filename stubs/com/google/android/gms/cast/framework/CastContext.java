/*
 * Stand-in for the Cast framework's CastContext (not served). As the framework does, the shared
 * context is built from the OptionsProvider named in the application's manifest meta-data
 * (OPTIONS_PROVIDER_CLASS_NAME); without one it throws. It holds the session manager of the
 * stand-in Cast device and tells the cast state listeners of every state change.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final Context applicationContext;
    private final CastOptions castOptions;
    private final SessionManager sessionManager;
    private final CopyOnWriteArrayList<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();

    private CastContext(Context applicationContext, CastOptions castOptions) {
        this.applicationContext = applicationContext;
        this.castOptions = castOptions;
        this.sessionManager = new SessionManager(this);
    }

    /** The shared context once getSharedInstance(Context) has built it, else null. */
    public static CastContext getSharedInstance() {
        return sharedInstance;
    }

    /**
     * This stub has no thread check, unlike the framework, which throws IllegalStateException when
     * this is called off the main thread.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context makes a new context here, which drops its listeners and
        // sessions; the framework builds its singleton only once.
        if (sharedInstance == null || sharedInstance.applicationContext != app) {
            sharedInstance = new CastContext(app, loadOptions(app));
        }
        return sharedInstance;
    }

    public static Task<CastContext> getSharedInstance(Context context, Executor executor) {
        TaskCompletionSource<CastContext> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(getSharedInstance(context));
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static CastOptions loadOptions(Context app) {
        String providerName = null;
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            providerName = metaData != null ? metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            // handled below
        }
        if (providerName == null) {
            throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider"
                    + " must be provided as a metadata in the AndroidManifest.xml with key "
                    + OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
        }
        try {
            OptionsProvider provider = (OptionsProvider) Class.forName(providerName)
                    .getDeclaredConstructor().newInstance();
            return provider.getCastOptions(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return sessionManager.getCastState();
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.addIfAbsent(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    void dispatchCastState(int state) {
        for (CastStateListener listener : castStateListeners) {
            listener.onCastStateChanged(state);
        }
    }
}
