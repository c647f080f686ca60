// Stand-in for the PayU SDK (com.payu.base.models.CardType): credit or debit card.
package com.payu.base.models;

public enum CardType {
    CC,
    DC
}
