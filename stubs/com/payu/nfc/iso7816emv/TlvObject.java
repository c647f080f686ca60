// Stand-in for the PayU SDK's card reader (com.payu.nfc.iso7816emv.TlvObject): one tag with its length bytes and value.
package com.payu.nfc.iso7816emv;

public class TlvObject {
    public final TlvTag tag;
    public final int length;
    public final byte[] rawEncodedLengthBytes;
    public final byte[] value;

    public TlvObject(TlvTag tag, int length, byte[] rawEncodedLengthBytes, byte[] value) {
        this.tag = tag;
        this.length = length;
        this.rawEncodedLengthBytes = rawEncodedLengthBytes;
        this.value = value;
    }
}
