/*
 * Stand-in for Cronet's engine (not served): there is no Cronet on this machine, so building an
 * engine fails and callers fall back to OkHttp.
 */
package org.chromium.net;

import android.content.Context;

public abstract class CronetEngine {
    public CronetEngine() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public CronetEngine build() {
            // Always throws, unlike Cronet, whose build() returns an engine.
            throw new UnsupportedOperationException("Cronet is not available on this machine");
        }
    }
}
