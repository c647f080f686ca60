// Stand-in for androidx.compose.ui.text.TextInclusionStrategy (not served here): only the members the project's files call; each notes that it ran.
package androidx.compose.ui.text;

public class TextInclusionStrategy {
}
