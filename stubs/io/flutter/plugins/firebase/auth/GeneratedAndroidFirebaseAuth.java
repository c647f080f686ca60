// Stand-in for the firebase_auth plug-in's Pigeon messages: the error type and the result callback.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth {
    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }
}
