// Stand-in for AndroidX Activity (androidx.activity.ImmLeaksCleaner): only the members the bundled fragments call.
package androidx.activity;

public class ImmLeaksCleaner {
    public static Object a() { return standin.FragmentCalls.note("ImmLeaksCleaner.a"); }
}
