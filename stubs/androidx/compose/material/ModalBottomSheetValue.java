// Stand-in for androidx.compose.material.ModalBottomSheetValue (not served here): only the members the project's files call; each notes that it ran.
package androidx.compose.material;

public class ModalBottomSheetValue {
}
