// Stand-in for the PayU SDK (com.payu.checkoutpro.utils.CardUtils): card scheme and request extras of a card.
package com.payu.checkoutpro.utils;

import com.payu.base.models.CardScheme;
import com.payu.checkoutpro.factory.PaymentFactory;

import java.util.HashMap;

public final class CardUtils {
    public static PaymentFactory paymentFactory = new PaymentFactory();

    private CardUtils() {
    }

    /** The scheme named by the card's code (e.g. "VISA", "AMEX"), else UNKNOWN. */
    public static CardScheme getCardScheme(String code) {
        for (CardScheme scheme : CardScheme.values()) {
            if (scheme.name().equalsIgnoreCase(code)) {
                return scheme;
            }
        }
        return CardScheme.UNKNOWN;
    }

    public static HashMap<String, Object> getOtherParams(String paymentMode, String bankName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pg", paymentMode);
        params.put("bankName", bankName);
        return params;
    }
}
