// Stand-in for androidx.compose.ui.unit.IntRect (not served here): only the members the project's files call; each notes that it ran.
package androidx.compose.ui.unit;

public class IntRect {
}
