// Stand-in for AndroidX Activity (androidx.activity.result.ActivityResultLauncher): only the members the bundled fragments call.
package androidx.activity.result;

/**
 * Has no launch or unregister, which the AndroidX abstract class declares.
 */
public class ActivityResultLauncher<T0> {
}
