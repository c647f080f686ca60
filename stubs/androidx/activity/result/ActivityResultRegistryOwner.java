// Stand-in for AndroidX Activity (androidx.activity.result.ActivityResultRegistryOwner): only the members the bundled fragments call.
package androidx.activity.result;

/**
 * A memberless class here; in AndroidX this is an interface declaring getActivityResultRegistry().
 */
public class ActivityResultRegistryOwner {
}
