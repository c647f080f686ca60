/*
 * Supplies a value on demand from one of thirty zero-argument static functions, chosen by an
 * integer kind fixed at construction. Nothing is captured except kind, so two instances with the
 * same kind behave identically, and invoke only forwards the call and returns its result. Values 0
 * to 28 each select one function, and all others fall through to the last.
 */
package unnamed;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0, so it can be passed where a no-argument Kotlin lambda is expected;
 * the result type is therefore Object.
 */
public final class LazyValueProvider implements Function0 {
    /**
     * This is the only state. It is not validated, so out-of-range values are accepted and end in
     * the default branch.
     */
    public final int kind;
    public LazyValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every invoke calls the target function again, so whether repeated calls return the same
        // object depends on that function, not on this class.
        switch (this.kind) {
            // Alignment, Size, VerticalAlignment, WakelockPlusApi and
            // FinancialConnectionsGenericInfoScreen have no import, so these first cases resolve
            // them in package unnamed.
            case 0:
                return Alignment.a();
            case 1:
                return FinancialConnectionsGenericInfoScreen.Body.c();
            case 2:
                return FinancialConnectionsGenericInfoScreen.Body.Entry.Bullets.c();
            case 3:
                return FinancialConnectionsGenericInfoScreen.Body.Entry.Text.d();
            // Kinds 3 and 4 reach different functions of the same nested Text type, d and c, so
            // swapping these two kinds changes which function runs.
            case 4:
                return FinancialConnectionsGenericInfoScreen.Body.Entry.Text.c();
            case 5:
                return FinancialConnectionsGenericInfoScreen.Header.c();
            case 6:
                return FinancialConnectionsGenericInfoScreen.Options.c();
            case 7:
                return Size.a();
            case 8:
                return VerticalAlignment.a();
            case 9:
                return WakelockPlusApi.Companion.b();
            case 10:
                return ImmLeaksCleaner.a();
            case 11:
                return ActivityResultRegistry.a();
            case 12:
                return TransitionKt.a();
            case 13:
                return ReceiveContentConfigurationKt.a();
            case 14:
                return ContextMenuAreaKt.a();
            case 15:
                return TextContextMenuProviderKt.a();
            case 16:
                return TextContextMenuProviderKt.b();
            case 17:
                return PlatformSelectionBehaviors_androidKt.a();
            case 18:
                return SelectionContainerKt.e();
            case 19:
                return SelectionRegistrarKt.a();
            case 20:
                return TextSelectionColorsKt.a();
            case 21:
                return LocalRetainedValuesStoreKt.b();
            case 22:
                return ManagedRetainedValuesStoreKt.a();
            case 23:
                return RetainedValuesStoreRegistryKt.a();
            case 24:
                return CompositionErrorContextKt.a();
            case 25:
                return InspectionTablesKt.a();
            case 26:
                return SpanStyleKt.a();
            case 27:
                return ViewModelLazy.a();
            case 28:
                return LocalLifecycleOwnerKt.a();
            // Kind 29 and every value outside 0 to 28 land here.
            default:
                return LocalViewModelStoreOwner.a();
        }
    }
}
