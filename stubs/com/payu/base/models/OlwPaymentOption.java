// Stand-in for the PayU SDK (com.payu.base.models.OlwPaymentOption): a wallet payment option.
package com.payu.base.models;

public class OlwPaymentOption {
}
