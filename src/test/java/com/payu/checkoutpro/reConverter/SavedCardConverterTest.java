/*
 * Checks how SavedCardConverter.toSavedCardOptions turns a QuickPaySavedOption into a list of
 * SavedCardOption, taking the additional charge and GST from the static
 * ResponseHolder.payuResponse. saved() builds a token option whose title joins bank and card
 * number with a hyphen, and details() builds a gateway entry for one bank code. The tests show
 * which list and tax value are used, that non-token options give an empty list, that a title
 * without a hyphen leaves the number unset, and that an unknown payment type is refused.
 */
package com.payu.checkoutpro.reConverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.payu.base.models.CardScheme;
import com.payu.base.models.CardType;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SavedCardOption;
import com.payu.checkoutpro.utils.ResponseHolder;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;
import com.payu.india.Model.TaxSpecification;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class SavedCardConverterTest {

    private static PaymentDetails details(String bankCode, String charge) {
        PaymentDetails details = new PaymentDetails();
        details.setBankCode(bankCode);
        details.setAdditionalCharge(charge);
        return details;
    }

    private static QuickPaySavedOption saved(String category, boolean tokenTxn) {
        QuickPaySavedOption option = new QuickPaySavedOption();
        // This title splits at the hyphen into the bank name and "512345XXXXXX2346", and the BIN
        // is that number's first six characters, "512345".
        option.setPgTitle("HDFC-512345XXXXXX2346");
        option.setPaymentType("cc");
        option.setIbiboCode("MAST");
        option.setPgDetails("token-1");
        option.setTokenTxn(tokenTxn);
        option.setPgUP(true);
        option.setCategory(category);
        option.setPhoneNumber("9876543210");
        return option;
    }

    /**
     * The response lives in a static field, so it is cleared after every test to keep one test's
     * data out of the next.
     */
    @After
    public void clearResponse() {
        ResponseHolder.payuResponse = null;
    }

    @Test
    public void turnsATokenSavedOptionIntoASavedCardWithChargeAndGst() {
        PayuResponse response = new PayuResponse();
        // The charge comes from the entry whose bank code equals the option's ibibo code "MAST",
        // so 12.5 is used and the "VISA" entry's 5 is ignored.
        response.setCreditCard(new ArrayList<>(List.of(details("VISA", "5"), details("MAST", "12.5"))));
        TaxSpecification tax = new TaxSpecification();
        // Category "cc" picks the credit-card tax value, so "18" becomes a GST of 18.0.
        tax.setCcTaxValue("18");
        response.setTaxSpecification(tax);
        ResponseHolder.payuResponse = response;

        ArrayList<?> options = SavedCardConverter.toSavedCardOptions(saved("cc", true));
        assertEquals(1, options.size());
        SavedCardOption option = (SavedCardOption) options.get(0);
        assertEquals("HDFC", option.getBankName());
        assertEquals("512345XXXXXX2346", option.getCardNumber());
        assertEquals("512345", option.getCardBinInfo().getBinNumber());
        assertEquals(CardType.CC, option.getCardBinInfo().getCardType());
        assertEquals(CardScheme.MAST, option.getCardBinInfo().getCardScheme());
        assertEquals(PaymentType.CARD, option.getPaymentType());
        assertEquals("token-1", option.getCardToken());
        assertFalse("its gateway is up", option.isBankDown());
        assertEquals(12.5, option.getAdditionalCharge(), 0);
        assertEquals(18.0, option.getGstPercentageValue(), 0);
    }

    @Test
    public void debitCardsUseTheDebitTaxAndOnlyTokenOptionsBecomeCards() {
        PayuResponse response = new PayuResponse();
        // A null category selects the debit-card list. The charge "n/a" cannot be parsed and gives
        // 0.0, and with no tax specification the GST is 0.0 too.
        response.setDebitCard(new ArrayList<>(List.of(details("MAST", "n/a"))));
        ResponseHolder.payuResponse = response;
        SavedCardOption option = (SavedCardOption) SavedCardConverter.toSavedCardOptions(saved(null, true)).get(0);
        assertEquals(0.0, option.getAdditionalCharge(), 0);
        assertEquals(0.0, option.getGstPercentageValue(), 0);
        // An option with tokenTxn false produces no card at all.
        assertTrue(SavedCardConverter.toSavedCardOptions(saved("cc", false)).isEmpty());
    }

    @Test
    public void aTitleWithoutBankAndNumberLeavesBothAndTheBinUnset() {
        QuickPaySavedOption saved = saved("cc", true);
        saved.setPgTitle("HDFC");
        // Here no response is set, and a title with no hyphen still converts but leaves the number
        // and BIN null.
        SavedCardOption option = (SavedCardOption) SavedCardConverter.toSavedCardOptions(saved).get(0);
        assertNull(option.getCardNumber());
        assertNull(option.getCardBinInfo().getBinNumber());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownPaymentTypeIsRefused() {
        QuickPaySavedOption option = saved("cc", true);
        // "wallet" is not a recognised payment type, so the conversion throws
        // IllegalArgumentException.
        option.setPaymentType("wallet");
        SavedCardConverter.toSavedCardOptions(option);
    }
}
