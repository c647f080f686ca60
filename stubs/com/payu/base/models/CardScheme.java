// Stand-in for the PayU SDK (com.payu.base.models.CardScheme): the card networks.
package com.payu.base.models;

public enum CardScheme {
    VISA,
    MAST,
    AMEX,
    RUPAY,
    MAES,
    DINR,
    UNKNOWN
}
