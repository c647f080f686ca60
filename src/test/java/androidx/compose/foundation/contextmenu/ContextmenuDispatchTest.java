/*
 * Checks nine classes of this package. For each, every value of its selecting field must reach the
 * method written at that value's place in the list, counting from 0. That field is tag for the
 * three named classes and a for g through l. The calls run in order in one test method, so the
 * first exception ends the test and the later classes go unchecked in that run. The six classes g
 * through l all start with a ContextMenuUiKt member at value 0.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextmenuDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // Thirty targets cover tags 0 through 29. LoadingContentKt appears eight times with its
        // members out of alphabetical order, so list order, not the names, fixes each tag: tag 6
        // is LoadingContentKt.h and tag 13 is LoadingContentKt.c.
        DispatchCheck.routes(ComposableSingletonDispatcher.class, "tag", 0,
                "ComposableSingletons$ContextMenuUiKt.a", "Operation.TestOperation.c",
                "DefaultCardAccountRangeRepository.a", "ComposableSingletons$AccountPickerScreenKt.b",
                "ComposableSingletons$AccountItemKt.i", "ComposableSingletons$ErrorContentKt.c",
                "ComposableSingletons$LoadingContentKt.h", "ComposableSingletons$LoadingContentKt.k",
                "ComposableSingletons$LoadingContentKt.g", "ComposableSingletons$LoadingContentKt.q",
                "ComposableSingletons$LoadingContentKt.e", "ComposableSingletons$LoadingContentKt.n",
                "ComposableSingletons$LoadingContentKt.m", "ComposableSingletons$LoadingContentKt.c",
                "ComposableSingletons$SharedPartnerAuthKt.a", "ComposableSingletons$ConsentLogoHeaderKt.a",
                "ComposableSingletons$InstitutionPickerScreenKt.a",
                "ComposableSingletons$InstitutionPickerScreenKt.e",
                "ComposableSingletons$InstitutionPickerScreenKt.d",
                "ComposableSingletons$LinkAccountPickerScreenKt.b",
                "ComposableSingletons$LinkAccountPickerScreenKt.c",
                "ComposableSingletons$ManualEntryScreenKt.a",
                "ComposableSingletons$NetworkingLinkLoginWarmupScreenKt.a",
                "ComposableSingletons$NetworkingLinkLoginWarmupScreenKt.b",
                "ComposableSingletons$NetworkingLinkVerificationScreenKt.a",
                "ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt.a",
                "ComposableSingletons$NetworkingSaveToLinkVerificationScreenKt.b",
                "ComposableSingletons$DestinationKt.s", "ComposableSingletons$DestinationKt.b",
                "ComposableSingletons$DestinationKt.f");
        // Five targets cover tags 0 through 4, from ContextMenuAreaKt.e to
        // SimpleDialogElementUIKt.f.
        DispatchCheck.routes(ContextMenuLambdaInvoker.class, "tag", 0,
                "ContextMenuAreaKt.e", "ListItemKt.c", "ScaffoldKt.h", "ShapedIconKt.d",
                "SimpleDialogElementUIKt.f");
        // Four targets cover tags 0 through 3, and tag 0 is ContextMenuScope.a.
        DispatchCheck.routes(ContextMenuScopeInvoker.class, "tag", 0,
                "ContextMenuScope.a", "NetworkingLinkSignupScreenKt.z", "MultipleEventsCutterKt.d",
                "AutocompleteScreenKt.m");
        // Thirty targets cover values 0 through 29. ContextMenuUiKt.f and ContextMenuUiKt.c take
        // values 0 and 1, and SnackbarHostKt.f and SnackbarHostKt.h take values 7 and 8.
        DispatchCheck.routes(g.class, "a", 0,
                "ContextMenuUiKt.f", "ContextMenuUiKt.c", "LazyLayoutItemContentFactoryKt.a",
                "LazyLayoutPinnableItemKt.b", "AndroidTextContextMenuToolbarProvider_androidKt.b", "BadgeKt.b",
                "ListItemKt.a", "SnackbarHostKt.f", "SnackbarHostKt.h", "ExposedDropdownMenuPopup_androidKt.j",
                "AndroidViewBindingKt.h", "LifecycleEffectKt.q", "NavHostKt.v", "TapToAddCardKt.d",
                "GenericScreenKt.k", "GenericScreenKt.b", "InstitutionPickerScreenKt.h", "SuccessContentKt.a",
                "LinkAppBarKt.c", "PaymentDetailsKt.p", "PaymentDetailsKt.n", "WalletScreenKt.y",
                "FormActivityUIKt.f", "AddressUtilsKt.a", "AutocompleteScreenKt.l",
                "BacsMandateConfirmationFormKt.i", "PollingScreenKt.c", "PaymentMethodIconKt.d",
                "SavedPaymentMethodTabKt.f", "CenteredTextLayoutKt.a");
        // h is the same class that ChannelLambdaTest constructs and invokes. Here its fifteen
        // targets take values 0 through 14.
        DispatchCheck.routes(h.class, "a", 0,
                "ContextMenuUiKt.e", "SelectionMagnifierKt.a", "SpannableExtensions_androidKt.a",
                "RouteSerializerKt.a", "IntentConfirmationChallengeActivity.u", "TapToAddLayoutKt.f",
                "GenericScreenKt.a", "InstitutionPickerScreenKt.q", "InstitutionPickerScreenKt.u",
                "FinancialConnectionsSheetNativeActivity.C", "LinkButtonKt.c", "SignUpScreenKt.r",
                "InputAddressScreenKt.n", "BacsMandateButtonKt.a", "ManageScreenUIKt.d");
        // Seventeen targets cover values 0 through 16, with LazyLayoutKt.c and LazyLayoutKt.d at 1
        // and 2.
        DispatchCheck.routes(i.class, "a", 0,
                "ContextMenuUiKt.b", "LazyLayoutKt.c", "LazyLayoutKt.d", "SelectionContainerKt.i",
                "MaterialThemeKt.a", "BottomSheetScaffoldKt.a", "CustomerSheetScreenKt.r", "ShapedIconKt.c",
                "InstitutionPickerScreenKt.A", "BottomSheetKt.b", "OnrampKYCRefreshScreenKt.b",
                "ErrorTextKt.a", "LinkNavHostKt.e", "PrimaryButtonKt.j", "LinkInline2FASectionKt.h",
                "PaymentSheetScreenKt.f", "PrimaryButtonThemeKt.e");
        // Five targets cover values 0 through 4, with CoreTextFieldKt.c at 2.
        DispatchCheck.routes(j.class, "a", 0,
                "ContextMenuUiKt.d", "BasicTextFieldKt.j", "CoreTextFieldKt.c",
                "ExposedDropdownMenu_androidKt.a", "PullRefreshIndicatorKt.g");
        // Six targets cover values 0 through 5, ending at PaymentMethodEmbeddedLayoutUIKt.t.
        DispatchCheck.routes(k.class, "a", 0,
                "ContextMenuUiKt.h", "CheckboxKt.c", "ExposedDropdownMenuBoxScope.a",
                "CustomerSheetScreenKt.b", "PaymentMethodFormKt.a", "PaymentMethodEmbeddedLayoutUIKt.t");
        // Nineteen targets cover values 0 through 18, and AutocompleteActivity.s and
        // AutocompleteActivity.t sit at 12 and 13.
        DispatchCheck.routes(l.class, "a", 0,
                "ContextMenuUiKt.a", "LazyStaggeredGridDslKt.d", "LazyStaggeredGridDslKt.e",
                "TextFieldSelectionState.e", "ShapedIconKt.a", "NetworkingLinkLoginWarmupScreenKt.e",
                "NetworkingLinkSignupScreenKt.B", "PaymentMethodScreenKt.g", "SignUpScreenKt.n",
                "VerificationBodyKt.i", "ManageActivity.s", "AddressElementActivity.p",
                "AutocompleteActivity.s", "AutocompleteActivity.t", "GooglePayButtonKt.g",
                "PaymentSheetScreenKt.g", "WalletButtonsContent.e", "ShopPayActivity.q", "AddressElement.d");
    }
}
