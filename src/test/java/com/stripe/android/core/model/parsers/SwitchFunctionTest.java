/*
 * Checks SwitchFunction, which chooses its work from the integer kind passed with a JSONObject.
 * Kinds 1 onward record one name each in FragmentCalls; kind 0 reads the named field of the
 * JSONObject as an optional string. Each routing case clears FragmentCalls before invoking, so
 * last() can only hold the name that call recorded.
 */
package com.stripe.android.core.model.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.FragmentCalls;

@RunWith(RobolectricTestRunner.class)
public class SwitchFunctionTest {
    /**
     * Indexed by kind minus 1, so kind 1 expects TARGETS[0]. For these kinds the JSONObject and
     * the invoke argument are both null.
     */
    private static final String[] TARGETS = {
        "SendAnalyticsRequestV2Worker.Companion.a", "FinancialConnectionsSheetViewModel.b",
        "FinancialConnectionsSheetViewModel.a", "NetworkingLinkLoginWarmupScreenKt.g", "LinkActivity.o",
        "LinkActivity.n", "LinkControllerInteractor.a", "DefaultEmbeddedContentHelper.h",
        "EmbeddedFormInteractorFactory.c", "CollectBankAccountViewModel.a", "Stripe3DS2NextActionHandler.a",
        "NextActionHandlerModule.Companion.a", "PaymentSheetScreen.CvcRecollection.c",
        "PaymentSheetScreen.ManageSavedPaymentMethods.a", "PaymentSheetScreen.SelectSavedPaymentMethods.c",
        "USBankAccountFormViewModel.c", "BacsMandateConfirmationActivity.x",
        "DefaultSavedPaymentMethodConfirmInteractor.a", "VerticalModeFormUIKt.c", "BlikElement.b", "BsbElement.b",
        "CardDetailsController.b", "CardDetailsSectionElementUIKt.b", "DefaultCardNumberController.i",
        "SaveForFutureUseElement.a", "NavigationEffectsKt.c", "NavigationEffectsKt.b", "NavigationEffectsKt.e",
        "BecsDebitWidget.b",
    };

    @Test
    public void routesEachKindToItsTarget() {
        for (int kind = 1; kind <= TARGETS.length; kind++) {
            FragmentCalls.clear();
            new SwitchFunction(null, kind).invoke(null);
            assertEquals("kind " + kind, TARGETS[kind - 1], FragmentCalls.last());
        }
        // Kind 99 lies past the table and falls through to the same name as the last listed kind,
        // so the final entry acts as the default branch.
        FragmentCalls.clear();
        new SwitchFunction(null, 99).invoke(null);
        assertEquals("BecsDebitWidget.b", FragmentCalls.last());
    }

    @Test
    public void errorParserReadsOptionalFields() throws Exception {
        // Covers each way a field can be absent. A JSON null, an empty string and a missing key
        // all read back as null, while the number 402 comes back as its text "402".
        JSONObject error = new JSONObject("{\"code\":\"card_declined\",\"param\":null,\"charge\":\"\",\"status\":402}");
        assertEquals("card_declined", new SwitchFunction(error, 0).invoke("code"));
        assertEquals("402", new SwitchFunction(error, 0).invoke("status"));
        assertNull(new SwitchFunction(error, 0).invoke("param"));
        assertNull(new SwitchFunction(error, 0).invoke("charge"));
        assertNull(new SwitchFunction(error, 0).invoke("decline_code"));
    }
}
