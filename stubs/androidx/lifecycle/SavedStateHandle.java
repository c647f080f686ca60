// Stand-in for androidx.lifecycle.SavedStateHandle (AndroidX Lifecycle is not served here): the state holder type the payments fragments hand on.
package androidx.lifecycle;

/**
 * Holds nothing in this stub, while the real class stores keyed values with get and set.
 */
public final class SavedStateHandle {
    public SavedStateHandle() {
    }
}
