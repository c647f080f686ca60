// Stand-in for the PayU SDK (com.payu.checkoutpro.utils.ResponseHolder): the last payment options answer.
package com.payu.checkoutpro.utils;

import com.payu.india.Model.PayuResponse;

public final class ResponseHolder {
    public static PayuResponse payuResponse;

    private ResponseHolder() {
    }
}
