/*
 * Stand-in for a minifier's outlined throw helpers that the code calls under this short name
 * (it exists in no library): each call throws what its call site checks for.
 */
package okio;

public final class a {
    private a() {
    }

    /** A state check failed with this message. */
    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    /** An argument failed its check with this message. */
    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An argument failed its check. */
    public static void b() {
        throw new IllegalArgumentException("Failed requirement.");
    }
}
