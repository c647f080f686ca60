/*
 * Turns one QuickPay saved option into a card SavedCardOption. It copies the bank, card number,
 * BIN info, token and user fields from the source. It then finds entries with a matching bank code
 * in the cached PayuResponse credit or debit card list and uses them to set the additional charge
 * and GST percentage. The returned list holds the option only for token transactions and is empty
 * otherwise.
 */
package com.payu.checkoutpro.reConverter;

import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardType;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SavedCardOption;
import com.payu.checkoutpro.factory.PaymentFactory;
import com.payu.checkoutpro.utils.CardUtils;
import com.payu.checkoutpro.utils.ResponseHolder;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;
import com.payu.india.Model.TaxSpecification;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class SavedCardConverter {
    public static ArrayList toSavedCardOptions(QuickPaySavedOption quickPaySavedOption) {
        SavedCardOption option = new SavedCardOption();
        ArrayList arrayList = new ArrayList();
        String pgTitle = quickPaySavedOption.getPgTitle();
        // The title is split on every hyphen. For example "ABC-512345XXXXXX1234" gives bank ABC
        // and number 512345XXXXXX1234. A null title or any other number of hyphens leaves both
        // fields unset.
        List parts = pgTitle != null ? StringsKt.split(pgTitle, new String[]{"-"}, false, 0) : null;
        if (parts != null && parts.size() == 2) {
            option.setCardNumber((String) parts.get(1));
            option.setBankName((String) parts.get(0));
        }
        option.setBankDown(!quickPaySavedOption.isPgUP());
        CardBinInfo cardBinInfo = new CardBinInfo(null, null, false, null, false, null, null, null, null, false, null, null, null, null, 16383, null);
        // Locale.ROOT keeps the uppercasing independent of the device locale. valueOf throws
        // IllegalArgumentException when the result is not a CardType constant.
        String upperCase = quickPaySavedOption.getPaymentType().toUpperCase(Locale.ROOT);
        cardBinInfo.setCardType(CardType.valueOf(upperCase));
        PaymentFactory paymentFactory = CardUtils.paymentFactory;
        cardBinInfo.setCardScheme(CardUtils.getCardScheme(quickPaySavedOption.getIbiboCode()));
        option.setBankCode(quickPaySavedOption.getIbiboCode());
        String cardNumber = option.getCardNumber();
        if (cardNumber != null) {
            // The first six characters become the BIN, so 512345XXXXXX1234 gives 512345. A number
            // shorter than six characters throws StringIndexOutOfBoundsException.
            String number = cardNumber.substring(0, 6);
            cardBinInfo.setBinNumber(number);
        }
        option.setCardBinInfo(cardBinInfo);
        option.setCardToken(quickPaySavedOption.getPgDetails());
        option.setTokenTxn(quickPaySavedOption.isTokenTxn());
        option.setPaymentType(PaymentType.CARD);
        option.setPhoneNumber(quickPaySavedOption.getPhoneNumber());
        option.setPaymentMode(quickPaySavedOption.getPaymentType());
        option.setOtherParams(CardUtils.getOtherParams("cc", option.getBankName()));
        option.setUserCredential(quickPaySavedOption.getUserCredential());
        String category = quickPaySavedOption.getCategory();
        if (category == null) {
            category = "";
        }
        // The charge lookup branches on category, not on the paymentType used for cardBinInfo. Any
        // category that is not CC, ignoring case, is treated as debit, and so is a missing
        // category.
        CardType cardType = StringsKt.equals(category, "CC", true) ? CardType.CC : CardType.DC;
        // Shared fallback for a charge or tax value that is missing or not numeric.
        Double zero = Double.valueOf(0.0d);
        if (cardType == CardType.CC) {
            PayuResponse payuResponse = ResponseHolder.payuResponse;
            ArrayList<PaymentDetails> creditCard = payuResponse != null ? payuResponse.getCreditCard() : null;
            if (creditCard == null) {
                creditCard = new ArrayList<>();
            }
            // Every entry whose bank code matches, ignoring case, overwrites the charge and GST,
            // so with duplicate entries the last match wins. With no match both stay unset. For
            // example, an additionalCharge of "2.5" sets 2.5 and "abc" sets 0.0.
            for (PaymentDetails paymentDetails : creditCard) {
                if (StringsKt.equals(paymentDetails.getBankCode(), option.getBankCode(), true)) {
                    String additionalCharge = paymentDetails.getAdditionalCharge();
                    Double charge = additionalCharge != null ? StringsKt.toDoubleOrNull(additionalCharge) : null;
                    if (charge == null) {
                        charge = zero;
                    }
                    option.setAdditionalCharge(charge);
                    Double taxPercentage = null;
                    // The tax comes from the response-wide ccTaxValue, so every credit bank gets
                    // the same percentage.
                    PayuResponse payuResponse2 = ResponseHolder.payuResponse;
                    if (payuResponse2 != null) {
                        TaxSpecification taxSpecification = payuResponse2.getTaxSpecification();
                        if (taxSpecification != null) {
                            String ccTaxValue = taxSpecification.getCcTaxValue();
                            if (ccTaxValue != null) {
                                taxPercentage = StringsKt.toDoubleOrNull(ccTaxValue);
                            }
                        }
                    }
                    if (taxPercentage == null) {
                        taxPercentage = zero;
                    }
                    option.setGstPercentageValue(taxPercentage);
                }
            }
        } else if (cardType == CardType.DC) {
            PayuResponse payuResponse3 = ResponseHolder.payuResponse;
            ArrayList<PaymentDetails> debitCard = payuResponse3 != null ? payuResponse3.getDebitCard() : null;
            if (debitCard == null) {
                debitCard = new ArrayList<>();
            }
            // Mirrors the credit branch, but uses the debit card list and dcTaxValue.
            for (PaymentDetails paymentDetails2 : debitCard) {
                if (StringsKt.equals(paymentDetails2.getBankCode(), option.getBankCode(), true)) {
                    String additionalCharge2 = paymentDetails2.getAdditionalCharge();
                    Double charge2 = additionalCharge2 != null ? StringsKt.toDoubleOrNull(additionalCharge2) : null;
                    if (charge2 == null) {
                        charge2 = zero;
                    }
                    option.setAdditionalCharge(charge2);
                    Double taxPercentage2 = null;
                    PayuResponse payuResponse4 = ResponseHolder.payuResponse;
                    if (payuResponse4 != null) {
                        TaxSpecification taxSpecification2 = payuResponse4.getTaxSpecification();
                        if (taxSpecification2 != null) {
                            String dcTaxValue = taxSpecification2.getDcTaxValue();
                            if (dcTaxValue != null) {
                                taxPercentage2 = StringsKt.toDoubleOrNull(dcTaxValue);
                            }
                        }
                    }
                    if (taxPercentage2 == null) {
                        taxPercentage2 = zero;
                    }
                    option.setGstPercentageValue(taxPercentage2);
                }
            }
        }
        // Options that are not token transactions are fully built and then dropped, so the caller
        // receives an empty list.
        if (quickPaySavedOption.isTokenTxn()) {
            arrayList.add(option);
        }
        return arrayList;
    }
}
