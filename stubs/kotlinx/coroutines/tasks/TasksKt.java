// Stand-in for a bundled library (kotlinx.coroutines.tasks.TasksKt): only the members the bundled fragments call.
package kotlinx.coroutines.tasks;

public class TasksKt {
    public static Object a(Object... p) { return standin.FragmentCalls.note("TasksKt.a", p); }
}
