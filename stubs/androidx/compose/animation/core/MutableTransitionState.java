// Stand-in for androidx.compose.animation.core.MutableTransitionState (not served here): only the members the project's files call; each notes that it ran.
package androidx.compose.animation.core;

/**
 * Empty here; Compose's class keeps currentState and targetState.
 */
public class MutableTransitionState {
}
