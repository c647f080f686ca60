/*
 * Network callback for the status request that forwards either outcome to OtpApiState, which stops
 * the polling.
 */
package com.payu.otpassist.apis;

import com.payu.otpassist.network.PayUNetworkCallback;

/**
 * Hands the answer of the transaction status api to OtpApiState; a failed call is error 1004.
 */
public final class ApiResponseCallback implements PayUNetworkCallback {

    @Override
    public void onSuccess(String response) {
        OtpApiState.INSTANCE.reportResponse(response);
    }

    @Override
    public void onError(int code, String message) {
        // For code 500 and message "x", the error text is "Api failed with code 500: x".
        OtpApiState.INSTANCE.reportError(1004, "Api failed with code " + code + ": " + message);
    }
}
