/*
 * Checks that kinds 0 to 21 of SwitchingFunction3, chosen through its switchIndex field, each
 * reach the listed target.
 */
package androidx.navigation.serialization;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerializationDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        // The list ends at kind 21. Kinds 22 to 24 of the same class are run directly in
        // CancellationLambdaTest against real coroutine objects.
        DispatchCheck.routes(SwitchingFunction3.class, "switchIndex", 0,
                "RouteSerializerKt.d", "ConsentScreenKt.r", "ConsentScreenKt.b", "GenericScreenKt.j",
                "LinkAccountPickerScreenKt.j", "LinkAccountPickerScreenKt.u",
                "NetworkingLinkLoginWarmupScreenKt.p", "NetworkingLinkVerificationScreenKt.b",
                "NetworkingSaveToLinkVerificationScreenKt.m", "SuccessContentKt.o",
                "ComposableSingletons$LayoutKt.b", "PaymentMethodScreenKt.c", "WalletScreenKt.I",
                "WalletScreenKt.u", "WalletScreenKt.s", "WalletScreenKt.r", "USBankAccountFormViewModel.j",
                "DefaultVerticalModeFormInteractor.a", "PaymentMethodEmbeddedLayoutUIKt.x",
                "PaymentMethodRowButtonKt.p", "SavedPaymentMethodRowButtonKt.a", "HtmlKt.k");
    }
}
