/*
 * Stand-in for the Flutter Firebase Messaging plug-in's background executor (not served): its
 * isolate start step does nothing here, as no Dart isolate runs on this machine.
 */
package io.flutter.plugins.firebase.messaging;

import android.os.Handler;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterFirebaseMessagingBackgroundExecutor {
    public FlutterFirebaseMessagingBackgroundExecutor() {
    }

    /** The step that would start the background isolate once the loader is ready. */
    public static void a(FlutterFirebaseMessagingBackgroundExecutor executor, FlutterLoader loader, Handler handler,
                         FlutterShellArgs shellArgs, long callbackHandle) {
    }
}
