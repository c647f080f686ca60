// Stand-in for Jetpack Compose (androidx.compose.foundation.Indication): only the members the bundled fragments call.
package androidx.compose.foundation;

/**
 * A class here; in Compose this is an interface.
 */
public class Indication {
}
