// Stand-in for the firebase_auth plug-in's exception for Dart: a failed task's exception as an error
// with a code.
package io.flutter.plugins.firebase.auth;

public class FlutterFirebaseAuthPluginException extends GeneratedAndroidFirebaseAuth.FlutterError {
    public FlutterFirebaseAuthPluginException(String code, String message) {
        super(code, message, null);
    }

    public static FlutterFirebaseAuthPluginException parserExceptionToFlutter(Exception exception) {
        if (exception == null) {
            return new FlutterFirebaseAuthPluginException("UNKNOWN", "An unknown error occurred");
        }
        // Always UNKNOWN here; the plug-in picks the code from the exception's type.
        return new FlutterFirebaseAuthPluginException("UNKNOWN", exception.getMessage());
    }
}
