/* Stand-in for the Cast framework (not served): cast state changes (see CastState). */
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
