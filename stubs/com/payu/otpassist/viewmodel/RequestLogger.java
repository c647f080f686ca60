// Stand-in for the PayU SDK's OTP assist module (com.payu.otpassist.viewmodel.RequestLogger): notes each API request.
package com.payu.otpassist.viewmodel;

public interface RequestLogger {
    void log(String url, String request, String requestType);
}
