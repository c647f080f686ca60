// Stand-in for Jetpack Compose (androidx.compose.material.Typography): only the members the bundled fragments call.
package androidx.compose.material;

public class Typography {
}
