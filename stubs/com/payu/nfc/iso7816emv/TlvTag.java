// Stand-in for the PayU SDK's card reader (com.payu.nfc.iso7816emv.TlvTag): a BER-TLV tag.
package com.payu.nfc.iso7816emv;

public interface TlvTag {
    byte[] getTagBytes();

    String getName();

    /** Bit 6 of the first tag byte marks a constructed (template) tag. */
    boolean isConstructed();
}
