// Stand-in for the PayU SDK's card reader (com.payu.nfc.exception.DataLengthException): too few bytes for a TLV header.
package com.payu.nfc.exception;

import java.io.IOException;

public class DataLengthException extends IOException {
    public DataLengthException(String message) {
        super(message);
    }
}
