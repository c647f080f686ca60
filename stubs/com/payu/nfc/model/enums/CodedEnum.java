// Stand-in for the PayU SDK's card reader (com.payu.nfc.model.enums.CodedEnum): an enum constant with a numeric code.
package com.payu.nfc.model.enums;

public interface CodedEnum {
    int getCode();
}
