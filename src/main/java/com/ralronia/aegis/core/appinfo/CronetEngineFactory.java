/*
 * Builds a new Cronet engine from the stored context on every call, and returns null instead of
 * throwing.
 */
package com.ralronia.aegis.core.appinfo;

import android.content.Context;
import android.util.Log;

import org.chromium.net.CronetEngine;

/**
 * Builds the Cronet engine that FallbackDataSource prefers for HTTP; null where Cronet is not
 * available, so requests go through OkHttp.
 */
public final class CronetEngineFactory {
    private final Context context;

    public CronetEngineFactory(Context context) {
        this.context = context;
    }

    public CronetEngine createEngine() {
        try {
            return new CronetEngine.Builder(context).build();
        } catch (Throwable t) {
            Log.w("CronetEngineFactory", "Cronet not available: " + t.getMessage());
            return null;
        }
    }
}
