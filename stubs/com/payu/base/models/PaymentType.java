// Stand-in for the PayU SDK (com.payu.base.models.PaymentType): the kinds of payment option.
package com.payu.base.models;

public enum PaymentType {
    CARD,
    NB,
    WALLET,
    UPI
}
