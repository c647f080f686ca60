/*
 * Stand-in for a minifier's outlined throw helpers that the code calls under this short name
 * (it exists in no library): each call throws what its call site checks for.
 */
package com.stripe.android.uicore.image;

public final class f {
    private f() {
    }

    /** An argument failed its check. */
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A state check failed. */
    public static void c() {
        throw new IllegalStateException("Check failed.");
    }
}
