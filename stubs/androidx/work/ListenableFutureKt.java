// Stand-in for AndroidX WorkManager (androidx.work.ListenableFutureKt): only the members the bundled fragments call.
package androidx.work;

public class ListenableFutureKt {
    public static Object e(kotlinx.coroutines.Job p0) { return standin.FragmentCalls.note("ListenableFutureKt.e", p0); }
}
