// Stand-in for the PayU SDK's OTP assist module (com.payu.otpassist.PayUOtpAssistCallback): the merchant's callback.
package com.payu.otpassist;

import com.payu.otpassist.models.ErrorResponse2;

public abstract class PayUOtpAssistCallback {
    public void onError(ErrorResponse2 errorResponse) {
    }

    public void onTransactionStatus(String response) {
    }
}
