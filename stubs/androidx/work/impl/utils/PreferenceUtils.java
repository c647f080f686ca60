// Stand-in for AndroidX WorkManager (androidx.work.impl.utils.PreferenceUtils): only the members the bundled fragments call.
package androidx.work.impl.utils;

public class PreferenceUtils {
    public static Object a(java.lang.Long p0) { return standin.FragmentCalls.note("PreferenceUtils.a", p0); }
}
