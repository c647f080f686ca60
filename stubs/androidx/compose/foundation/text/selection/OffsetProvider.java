// Stand-in for Jetpack Compose (androidx.compose.foundation.text.selection.OffsetProvider): only the members the bundled fragments call.
package androidx.compose.foundation.text.selection;

public class OffsetProvider {
}
