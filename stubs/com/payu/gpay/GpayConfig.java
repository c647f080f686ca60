// Stand-in for the PayU SDK's Google Pay module (com.payu.gpay.GpayConfig): where the payment is verified.
package com.payu.gpay;

public class GpayConfig {
    private String postUrl;

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
