/* Stand-in for the Cast SDK (not served): the device-level listener of a Cast session (volume, status). */
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public abstract static class Listener {
        public Listener() {
        }

        public void onApplicationStatusChanged() {
        }

        public void onApplicationDisconnected(int statusCode) {
        }

        public void onVolumeChanged() {
        }
    }
}
