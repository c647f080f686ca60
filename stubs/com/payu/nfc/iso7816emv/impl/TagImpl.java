// Stand-in for the PayU SDK's card reader (com.payu.nfc.iso7816emv.impl.TagImpl): a tag known by its bytes.
package com.payu.nfc.iso7816emv.impl;

import com.payu.nfc.enums.TagDataType;
import com.payu.nfc.iso7816emv.TlvTag;

import java.util.Arrays;

public class TagImpl implements TlvTag {
    private final byte[] tagBytes;
    private final TagDataType dataType;
    private final String name;
    private final String description;

    public TagImpl(byte[] tagBytes, TagDataType dataType, String name, String description) {
        this.tagBytes = tagBytes.clone();
        this.dataType = dataType;
        this.name = name;
        this.description = description;
    }

    @Override
    public byte[] getTagBytes() {
        return tagBytes.clone();
    }

    @Override
    public String getName() {
        return name;
    }

    public TagDataType getDataType() {
        return dataType;
    }

    @Override
    public boolean isConstructed() {
        return (tagBytes[0] & 0x20) != 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TlvTag && Arrays.equals(tagBytes, ((TlvTag) other).getTagBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(tagBytes);
    }

    @Override
    public String toString() {
        return name;
    }
}
