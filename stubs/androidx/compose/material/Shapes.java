// Stand-in for Jetpack Compose (androidx.compose.material.Shapes): only the members the bundled fragments call.
package androidx.compose.material;

public class Shapes {
}
