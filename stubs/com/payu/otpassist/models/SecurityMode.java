// Stand-in for the PayU SDK's OTP assist module (com.payu.otpassist.models.SecurityMode): which production host answers.
package com.payu.otpassist.models;

public enum SecurityMode {
    SECURE,
    INFO
}
