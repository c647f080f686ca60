// Stand-in for AndroidX Activity (androidx.activity.result.ActivityResultRegistry): only the members the bundled fragments call.
package androidx.activity.result;

public class ActivityResultRegistry {
    public static Object a() { return standin.FragmentCalls.note("ActivityResultRegistry.a"); }
}
