// Stand-in for Jetpack Compose (androidx.compose.material.DraggableAnchorsConfig): only the members the bundled fragments call.
package androidx.compose.material;

public class DraggableAnchorsConfig<T0> {
}
