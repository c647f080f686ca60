// Stand-in for the PayU SDK's card reader (com.payu.nfc.enums.TagDataType): how a tag's value is encoded.
package com.payu.nfc.enums;

public enum TagDataType {
    BINARY,
    TEXT,
    NUMERIC,
    DATE,
    BCD
}
