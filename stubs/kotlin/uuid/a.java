/*
 * Stand-in for a minifier's outlined throw helpers that the code calls under this short name
 * (it exists in no library): each call throws.
 */
package kotlin.uuid;

public final class a {
    private a() {
    }

    /** A state check failed with this message. */
    public static void j(String message) {
        throw new IllegalStateException(message);
    }

    /** Rethrows the given throwable as it is, checked or not. */
    public static void t(Throwable throwable) {
        a.<RuntimeException>rethrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
