// Stand-in for Jetpack Compose (androidx.compose.runtime.changelist.OperationErrorContext): only the members the bundled fragments call.
package androidx.compose.runtime.changelist;

public class OperationErrorContext {
}
