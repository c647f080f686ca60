// Stand-in for the webview_flutter plug-in's JavaScriptChannel: hands a page's message on to its
// receiver (Dart, in the plug-in).
package io.flutter.plugins.webviewflutter;

import java.util.function.Consumer;

public class JavaScriptChannel {
    public final String javaScriptChannelName;
    private final Consumer<String> receiver;

    public JavaScriptChannel(String javaScriptChannelName, Consumer<String> receiver) {
        this.javaScriptChannelName = javaScriptChannelName;
        this.receiver = receiver;
    }

    /** The deferred postMessage: the message reaches the receiver. */
    public static void a(JavaScriptChannel channel, String message) {
        channel.receiver.accept(message);
    }
}
