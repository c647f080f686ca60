// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.drawscope.ContentDrawScope): only the members the bundled fragments call.
package androidx.compose.ui.graphics.drawscope;

public class ContentDrawScope {
}
