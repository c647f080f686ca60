// Stand-in for Jetpack Compose (androidx.compose.ui.node.ComposeUiNode): a layout node and its
// Companion's setters, which the composer applies to a node. There is no composition here, so the
// setters have no node state to write.
package androidx.compose.ui.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ComposeUiNode {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }

        public Function2<ComposeUiNode, MeasurePolicy, Unit> getSetMeasurePolicy() {
            return (node, policy) -> Unit.INSTANCE;
        }

        public Function2<ComposeUiNode, CompositionLocalMap, Unit> getSetResolvedCompositionLocals() {
            return (node, map) -> Unit.INSTANCE;
        }

        public Function2<ComposeUiNode, Integer, Unit> getSetCompositeKeyHash() {
            return (node, hash) -> Unit.INSTANCE;
        }

        public Function1<ComposeUiNode, Unit> getApplyOnDeactivatedNodeAssertion() {
            return node -> Unit.INSTANCE;
        }

        public Function2<ComposeUiNode, Modifier, Unit> getSetModifier() {
            return (node, modifier) -> Unit.INSTANCE;
        }
    }
}
