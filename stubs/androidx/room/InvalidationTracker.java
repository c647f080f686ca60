// Stand-in for AndroidX Room (androidx.room.InvalidationTracker): only the members the bundled fragments call.
package androidx.room;

public class InvalidationTracker {
    public static Object a(androidx.room.InvalidationTracker p0) { return standin.FragmentCalls.note("InvalidationTracker.a", p0); }
}
