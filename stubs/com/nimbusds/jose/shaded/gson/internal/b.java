/*
 * Stand-in for a minifier's outlined throw helpers that the code calls under this short name
 * (it exists in no library): each call throws.
 */
package com.nimbusds.jose.shaded.gson.internal;

public final class b {
    private b() {
    }

    /** An argument failed its check with this message. */
    public static void k(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Wraps a caught throwable with this message. */
    public static void i(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
