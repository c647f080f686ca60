// Stand-in for the PayU SDK (com.payu.otpassist.PayUOtpAssistConfig): the merchant's OTP assist settings: the payment post data and the environment.
package com.payu.otpassist;

public class PayUOtpAssistConfig {
    private String postData;
    private boolean production;

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public boolean isProduction() {
        return production;
    }

    public void setProduction(boolean production) {
        this.production = production;
    }
}
