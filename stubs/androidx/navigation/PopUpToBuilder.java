// Stand-in for androidx.navigation.PopUpToBuilder (not served here): only the members the project's files call; each notes that it ran.
package androidx.navigation;

public class PopUpToBuilder {
}
