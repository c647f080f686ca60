// Stand-in for the PayU SDK's OTP assist module (com.payu.otpassist.models.ErrorResponse2): an error code and message.
package com.payu.otpassist.models;

public class ErrorResponse2 {
    public int code;
    public String message;
}
