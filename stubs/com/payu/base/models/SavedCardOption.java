// Stand-in for the PayU SDK (com.payu.base.models.SavedCardOption): a saved card that can pay again.
package com.payu.base.models;

public class SavedCardOption {
    private String cardNumber;
    private String bankName;
    private String bankCode;
    private boolean bankDown;
    private CardBinInfo cardBinInfo;
    private String cardToken;
    private boolean tokenTxn;
    private PaymentType paymentType;
    private String phoneNumber;
    private String paymentMode;
    private Object otherParams;
    private String userCredential;
    private Double additionalCharge;
    private Double gstPercentageValue;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public boolean isBankDown() {
        return bankDown;
    }

    public void setBankDown(boolean bankDown) {
        this.bankDown = bankDown;
    }

    public CardBinInfo getCardBinInfo() {
        return cardBinInfo;
    }

    public void setCardBinInfo(CardBinInfo cardBinInfo) {
        this.cardBinInfo = cardBinInfo;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public boolean isTokenTxn() {
        return tokenTxn;
    }

    public void setTokenTxn(boolean tokenTxn) {
        this.tokenTxn = tokenTxn;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public Object getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(Object otherParams) {
        this.otherParams = otherParams;
    }

    public String getUserCredential() {
        return userCredential;
    }

    public void setUserCredential(String userCredential) {
        this.userCredential = userCredential;
    }

    public Double getAdditionalCharge() {
        return additionalCharge;
    }

    public void setAdditionalCharge(Double additionalCharge) {
        this.additionalCharge = additionalCharge;
    }

    public Double getGstPercentageValue() {
        return gstPercentageValue;
    }

    public void setGstPercentageValue(Double gstPercentageValue) {
        this.gstPercentageValue = gstPercentageValue;
    }
}
