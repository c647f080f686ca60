// Stand-in for Jetpack Compose (androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter): only the members the bundled fragments call.
package androidx.compose.foundation.text.input.internal;

public class LegacyPlatformTextInputServiceAdapter {
}
