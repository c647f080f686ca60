/*
 * Checks seven classes of this package the same way. Each call names a class, its selecting field
 * (kind or mode), the first value 0, and the methods the values must reach in order. The calls run
 * in sequence in one test method, so an exception from one ends the test before the rest are
 * checked.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoundationDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // Twenty-nine targets cover kinds 0 through 28. Kind 0 must reach CanvasKt.a and kind 6
        // must reach ComposableLambdaImpl.l.
        DispatchCheck.routes(ComposableSwitchLambda2.class, "kind", 0,
                "CanvasKt.a", "DefaultTextContextMenuDropdownProvider_androidKt.d",
                "BasicTextContextMenuProviderKt.f", "AndroidSelectionHandles_androidKt.c", "AlertDialogKt.e",
                "BackdropScaffoldKt.a", "ComposableLambdaImpl.l", "RetainedValuesStoreRegistry.b",
                "LifecycleEffectKt.a", "LifecycleEffectKt.f", "NavBackStackEntryProviderKt.c",
                "TapToAddCardAddedScreenKt.a", "TapToAddDelayScreenKt.a", "AccountUpdateRequiredModalKt.b",
                "GenericScreenKt.h", "NetworkingLinkLoginWarmupScreenKt.d",
                "NetworkingLinkVerificationScreenKt.h", "NetworkingSaveToLinkVerificationScreenKt.a",
                "SuccessContentKt.w", "TopAppBarKt.m", "TopAppBarKt.p", "LinkContentKt.h", "LinkContentKt.j",
                "SignUpScreenKt.x", "ManageActivity.E", "AddressElementActivity.u", "AutocompleteScreenKt.k",
                "USBankAccountEmittersKt.a", "USBankAccountFormKt.g");
        // These two classes each have only kinds 0 and 1. ClickableKt.c and ClickableKt.d
        // respectively sit at kind 0.
        DispatchCheck.routes(ComposableSwitchLambda3A.class, "kind", 0,
                "ClickableKt.c", "SavedPaymentMethodTabLayoutUIKt.s");
        DispatchCheck.routes(ComposableSwitchLambda3B.class, "kind", 0,
                "ClickableKt.d", "AutocompleteScreenKt.c");
        // g and s each have modes 0 to 2, and mode 1 of g must reach MarqueeModifierNode.c.
        DispatchCheck.routes(g.class, "mode", 0,
                "BackgroundNode.a", "MarqueeModifierNode.c", "FocusableNode.d");
        DispatchCheck.routes(s.class, "mode", 0,
                "BorderModifierNode.e", "PullRefreshIndicatorKt.c", "MultiParagraph.b");
        // Seven targets cover modes 0 through 6. MarqueeModifierNode.b comes before
        // MarqueeModifierNode.a, so list order, not name, sets the mode.
        DispatchCheck.routes(y.class, "mode", 0,
                "ClickableNode$createPointerInputNodeIfNeeded$1.a", "MarqueeModifierNode.b",
                "MarqueeModifierNode.a", "BasicTooltipKt.a", "BorderModifierNode.d", "ClickableKt.a",
                "ScrollState.e");
        // Twenty-three targets cover modes 0 through 22, ending at TasksKt.a.
        DispatchCheck.routes(o.class, "mode", 0,
                "BasicTooltipKt.c", "LazyStaggeredGridMeasureKt.a", "LazyStaggeredGridMeasureKt.c",
                "TextFieldSelectionState.l", "TextFieldSelectionStateKt.a",
                "TextFieldSelectionState_androidKt.d", "AndroidViewBindingKt.b", "Transformations.a",
                "LifecycleEffectKt.o", "LifecycleEffectKt.p", "LifecycleEffectKt.l", "Navigator.b",
                "ErrorContentKt.j", "WalletPaymentMethodMenuKt.b", "WalletScreenKt.w", "StripeApiRepository.P",
                "StripeApiRepository.i", "IntentConfirmationModule.b", "AddressElementActivity.x",
                "USBankAccountEmittersKt.b", "DefaultAddPaymentMethodInteractor.Companion.b", "MenuKt.b",
                "TasksKt.a");
    }
}
