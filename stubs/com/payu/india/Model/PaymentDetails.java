// Stand-in for the PayU SDK (com.payu.india.Model.PaymentDetails): one payment option of the merchant with its charge.
package com.payu.india.Model;

public class PaymentDetails {
    private String bankCode;
    private String additionalCharge;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAdditionalCharge() {
        return additionalCharge;
    }

    public void setAdditionalCharge(String additionalCharge) {
        this.additionalCharge = additionalCharge;
    }
}
