// Stand-in for Jetpack Compose (androidx.compose.ui.text.input.EditCommand): only the members the bundled fragments call.
package androidx.compose.ui.text.input;

public class EditCommand {
}
