package androidx.compose.foundation.lazy;

import androidx.compose.runtime.DispatchCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyDispatchTest {
    /** Each dispatcher's kinds, from the first one listed, and the stand-in target each must reach. */
    @Test
    public void eachKindReachesItsTarget() throws Exception {
        DispatchCheck.routes(j.class, "a", 0,
                "LazyListItemProviderKt.b", "LazyLayoutPagerKt.e", "BringIntoViewResponderNode.a",
                "OperationKt.a", "AwaiterQueue.a", "DropUnlessLifecycleKt.a", "PayuCheckoutproFlutterPlugin.c",
                "", "DefaultStripeNetworkClient.a", "AccountItemKt.a",
                "InstitutionPickerScreenKt.J", "InstitutionPickerScreenKt.I", "LinkContentKt.p",
                "InputAddressScreenKt.d", "WalletButtonsContent.c", "WalletButtonsContent.a",
                "WalletButtonsContent.i", "DefaultPaymentMethodVerticalLayoutInteractor.Companion.a",
                "ManageScreenUIKt.c", "ShopPayActivity.o", "StateFlowsKt.e");
    }
}
