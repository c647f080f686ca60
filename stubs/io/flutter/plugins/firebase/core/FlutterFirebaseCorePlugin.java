// Stand-in for the firebase_core plug-in: with no Firebase apps here, deleting an app just completes.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseCorePlugin {
    /** The deferred part of deleting the named app: the task completes. */
    public static void m(TaskCompletionSource<Void> taskCompletionSource, String appName) {
        taskCompletionSource.setResult(null);
    }
}
