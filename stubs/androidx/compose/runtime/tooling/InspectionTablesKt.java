// Stand-in for Jetpack Compose (androidx.compose.runtime.tooling.InspectionTablesKt): only the members the bundled fragments call.
package androidx.compose.runtime.tooling;

public class InspectionTablesKt {
    public static Object a() { return standin.FragmentCalls.note("InspectionTablesKt.a"); }
}
