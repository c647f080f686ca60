// Stand-in for androidx.compose.runtime.saveable.SaverScope (not served here): only the members the project's files call; each notes that it ran.
package androidx.compose.runtime.saveable;

public class SaverScope {
}
