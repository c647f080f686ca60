// Stand-in for the PayU SDK (com.payu.india.Model.PayuResponse): the merchant's payment options.
package com.payu.india.Model;

import java.util.ArrayList;

public class PayuResponse {
    private ArrayList<PaymentDetails> creditCard;
    private ArrayList<PaymentDetails> debitCard;
    private TaxSpecification taxSpecification;

    public ArrayList<PaymentDetails> getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(ArrayList<PaymentDetails> creditCard) {
        this.creditCard = creditCard;
    }

    public ArrayList<PaymentDetails> getDebitCard() {
        return debitCard;
    }

    public void setDebitCard(ArrayList<PaymentDetails> debitCard) {
        this.debitCard = debitCard;
    }

    public TaxSpecification getTaxSpecification() {
        return taxSpecification;
    }

    public void setTaxSpecification(TaxSpecification taxSpecification) {
        this.taxSpecification = taxSpecification;
    }
}
