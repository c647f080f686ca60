// Stand-in for the PayU SDK's OTP assist module (com.payu.otpassist.OtpAssistConfigHolder): the settings of the running OTP flow.
package com.payu.otpassist;

public final class OtpAssistConfigHolder {
    public static PayUOtpAssistConfig config;

    private OtpAssistConfigHolder() {
    }
}
