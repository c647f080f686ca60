// Stand-in for the firebase_auth plug-in: with no Firebase here, re-initialising after Firebase
// core restarts just completes.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseAuthPlugin {
    /** The end of didReinitializeFirebaseCore: the task completes. */
    public static void M(FlutterFirebaseAuthPlugin plugin, TaskCompletionSource<Void> taskCompletionSource) {
        taskCompletionSource.setResult(null);
    }
}
