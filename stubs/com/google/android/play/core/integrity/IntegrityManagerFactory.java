/* Stand-in for Play Integrity (not served): makes the standard integrity manager. */
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static StandardIntegrityManager createStandard(Context context) {
        // Ignores the context; the manager made always fails.
        return new StandardIntegrityManager();
    }
}
