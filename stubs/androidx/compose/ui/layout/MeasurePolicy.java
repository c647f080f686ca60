// Stand-in for Jetpack Compose (androidx.compose.ui.layout.MeasurePolicy): a layout's measure policy; no members are called.
package androidx.compose.ui.layout;

public interface MeasurePolicy {
}
