// Stand-in for the PayU SDK (com.payu.base.models.CardBinInfo): what the first digits of a card tell; built through the SDK's defaults constructor.
package com.payu.base.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CardBinInfo {
    private CardType cardType;
    private CardScheme cardScheme;
    private String binNumber;

    /** The defaults constructor: every argument left at its default (all bits of the mask set). */
    public CardBinInfo(String p0, String p1, boolean p2, String p3, boolean p4, String p5, String p6, String p7,
            String p8, boolean p9, String p10, String p11, String p12, String p13, int defaultsMask,
            DefaultConstructorMarker marker) {
    }

    /**
     * Null until setCardType runs, because this stub's constructor drops its arguments, while the
     * SDK's Kotlin constructor stores each argument or its default.
     */
    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public CardScheme getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(CardScheme cardScheme) {
        this.cardScheme = cardScheme;
    }

    public String getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }
}
