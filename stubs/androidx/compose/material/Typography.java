// Stand-in for Jetpack Compose (androidx.compose.material.Typography): only the members the bundled fragments call.
package androidx.compose.material;

public class Typography {
    /**
     * Returns an empty style; the library's h4 sets 34sp text.
     */
    public androidx.compose.ui.text.TextStyle getH4() { return new androidx.compose.ui.text.TextStyle(); }
}
