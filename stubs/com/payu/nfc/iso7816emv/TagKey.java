// Stand-in for the PayU SDK's card reader (com.payu.nfc.iso7816emv.TagKey): a registry key made of a tag's bytes.
package com.payu.nfc.iso7816emv;

import java.util.Arrays;

public final class TagKey {
    private final byte[] bytes;

    public TagKey(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagKey && Arrays.equals(bytes, ((TagKey) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
