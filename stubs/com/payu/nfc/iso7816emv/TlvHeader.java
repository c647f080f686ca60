// Stand-in for the PayU SDK's card reader (com.payu.nfc.iso7816emv.TlvHeader): a tag and the length of its value.
package com.payu.nfc.iso7816emv;

public class TlvHeader {
    public final TlvTag tag;
    public final int length;

    public TlvHeader(TlvTag tag, int length) {
        this.tag = tag;
        this.length = length;
    }
}
