// Stand-in for Jetpack Compose (androidx.compose.foundation.interaction.MutableInteractionSource): only the members the bundled fragments call.
package androidx.compose.foundation.interaction;

/**
 * Lacks Compose's emit and tryEmit.
 */
public class MutableInteractionSource {
}
