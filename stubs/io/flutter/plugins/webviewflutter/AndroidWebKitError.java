// Stand-in for the webview_flutter plug-in's AndroidWebKitError: an error for Dart with a code.
package io.flutter.plugins.webviewflutter;

public class AndroidWebKitError extends Throwable {
    public final String code;
    public final Object details;

    public AndroidWebKitError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
