// Stand-in for Jetpack Compose (androidx.compose.runtime.CompositionLocalMap): the resolved composition locals of a node; no members are called.
package androidx.compose.runtime;

public interface CompositionLocalMap {
}
