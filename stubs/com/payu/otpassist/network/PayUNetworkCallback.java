// Stand-in for the PayU SDK's OTP assist module (com.payu.otpassist.network.PayUNetworkCallback): the answer or failure of one API request.
package com.payu.otpassist.network;

public interface PayUNetworkCallback {
    void onSuccess(String response);

    void onError(int code, String message);
}
