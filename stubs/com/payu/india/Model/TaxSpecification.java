// Stand-in for the PayU SDK (com.payu.india.Model.TaxSpecification): the GST percentages of credit and debit cards.
package com.payu.india.Model;

public class TaxSpecification {
    private String ccTaxValue;
    private String dcTaxValue;

    public String getCcTaxValue() {
        return ccTaxValue;
    }

    public void setCcTaxValue(String ccTaxValue) {
        this.ccTaxValue = ccTaxValue;
    }

    public String getDcTaxValue() {
        return dcTaxValue;
    }

    public void setDcTaxValue(String dcTaxValue) {
        this.dcTaxValue = dcTaxValue;
    }
}
