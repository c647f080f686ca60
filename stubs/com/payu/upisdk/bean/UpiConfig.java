// Stand-in for the PayU SDK (com.payu.upisdk.bean.UpiConfig): the UPI payment settings.
package com.payu.upisdk.bean;

public class UpiConfig {
    private String payuPostData;

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }
}
