// Stand-in for Jetpack Compose (androidx.compose.ui.draganddrop.DragAndDropEvent): only the members the bundled fragments call.
package androidx.compose.ui.draganddrop;

public class DragAndDropEvent {
}
