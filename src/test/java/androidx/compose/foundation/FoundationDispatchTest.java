package androidx.compose.foundation;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationDispatchTest {
    /** Dispatcher class, its kind field, the kind, and the stand-in target that kind must reach. */
    private static final String[][] ROUTES = {
        {"ComposableSwitchLambda3A", "kind", "0", "ClickableKt.c"},
        {"ComposableSwitchLambda3A", "kind", "1", "SavedPaymentMethodTabLayoutUIKt.s"},
        {"ComposableSwitchLambda3B", "kind", "0", "ClickableKt.d"},
        {"ComposableSwitchLambda3B", "kind", "1", "AutocompleteScreenKt.c"},
        {"g", "mode", "0", "BackgroundNode.a"},
        {"g", "mode", "1", "MarqueeModifierNode.c"},
        {"g", "mode", "2", "FocusableNode.d"},
        {"s", "mode", "0", "BorderModifierNode.e"},
        {"s", "mode", "1", "PullRefreshIndicatorKt.c"},
        {"s", "mode", "2", "MultiParagraph.b"},
        {"y", "mode", "0", "ClickableNode$createPointerInputNodeIfNeeded$1.a"},
        {"y", "mode", "1", "MarqueeModifierNode.b"},
        {"y", "mode", "2", "MarqueeModifierNode.a"},
        {"y", "mode", "3", "BasicTooltipKt.a"},
        {"y", "mode", "4", "BorderModifierNode.d"},
        {"y", "mode", "5", "ClickableKt.a"},
        {"y", "mode", "6", "ScrollState.e"},
        {"o", "mode", "0", "BasicTooltipKt.c"},
        {"o", "mode", "1", "LazyStaggeredGridMeasureKt.a"},
        {"o", "mode", "2", "LazyStaggeredGridMeasureKt.c"},
        {"o", "mode", "3", "TextFieldSelectionState.l"},
        {"o", "mode", "4", "TextFieldSelectionStateKt.a"},
        {"o", "mode", "5", "TextFieldSelectionState_androidKt.d"},
        {"o", "mode", "6", "AndroidViewBindingKt.b"},
        {"o", "mode", "7", "Transformations.a"},
        {"o", "mode", "8", "LifecycleEffectKt.o"},
        {"o", "mode", "9", "LifecycleEffectKt.p"},
        {"o", "mode", "10", "LifecycleEffectKt.l"},
        {"o", "mode", "11", "Navigator.b"},
        {"o", "mode", "12", "ErrorContentKt.j"},
        {"o", "mode", "13", "WalletPaymentMethodMenuKt.b"},
        {"o", "mode", "14", "WalletScreenKt.w"},
        {"o", "mode", "15", "StripeApiRepository.P"},
        {"o", "mode", "16", "StripeApiRepository.i"},
        {"o", "mode", "17", "IntentConfirmationModule.b"},
        {"o", "mode", "18", "AddressElementActivity.x"},
        {"o", "mode", "19", "USBankAccountEmittersKt.b"},
        {"o", "mode", "20", "DefaultAddPaymentMethodInteractor.Companion.b"},
        {"o", "mode", "21", "MenuKt.b"},
        {"o", "mode", "22", "TasksKt.a"},
    };

    @Test
    public void eachKindReachesItsTarget() throws Exception {
        for (String[] route : ROUTES) {
            Class<?> type = Class.forName("androidx.compose.foundation." + route[0]);
            assertEquals(route[0] + " kind " + route[2], route[3],
                    DispatchCheck.route(type, route[1], Integer.parseInt(route[2])));
        }
    }
}
