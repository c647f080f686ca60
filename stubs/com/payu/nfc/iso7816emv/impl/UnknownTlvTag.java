// Stand-in for the PayU SDK's card reader (com.payu.nfc.iso7816emv.impl.UnknownTlvTag): a tag the registry does not know.
package com.payu.nfc.iso7816emv.impl;

import com.payu.nfc.enums.TagDataType;

public class UnknownTlvTag extends TagImpl {
    public UnknownTlvTag(byte[] tagBytes, TagDataType dataType, String name, String description) {
        super(tagBytes, dataType, name, description);
    }
}
