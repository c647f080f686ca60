// Stand-in for the PayU SDK's card reader (com.payu.nfc.iso7816emv.TagRegistry): the EMV tags a card read names.
package com.payu.nfc.iso7816emv;

import com.payu.nfc.enums.TagDataType;
import com.payu.nfc.iso7816emv.impl.TagImpl;

import java.util.LinkedHashMap;

public final class TagRegistry {
    public static final LinkedHashMap<TagKey, TlvTag> TAGS = new LinkedHashMap<>();

    public static final TlvTag FCI_TEMPLATE = add(new byte[]{0x6F}, TagDataType.BINARY, "File Control Information (FCI) Template");
    public static final TlvTag DEDICATED_FILE_NAME = add(new byte[]{(byte) 0x84}, TagDataType.BINARY, "Dedicated File (DF) Name");
    public static final TlvTag FCI_PROPRIETARY_TEMPLATE = add(new byte[]{(byte) 0xA5}, TagDataType.BINARY, "FCI Proprietary Template");
    public static final TlvTag APPLICATION_LABEL = add(new byte[]{0x50}, TagDataType.TEXT, "Application Label");
    public static final TlvTag APPLICATION_PAN = add(new byte[]{0x5A}, TagDataType.NUMERIC, "Application Primary Account Number (PAN)");
    public static final TlvTag TRACK_2_EQV_DATA = add(new byte[]{0x57}, TagDataType.BINARY, "Track 2 Equivalent Data");
    public static final TlvTag RECORD_TEMPLATE = add(new byte[]{0x70}, TagDataType.BINARY, "Record Template");
    public static final TlvTag RESPONSE_MESSAGE_TEMPLATE_2 = add(new byte[]{0x77}, TagDataType.BINARY, "Response Message Template Format 2");
    public static final TlvTag PDOL = add(new byte[]{(byte) 0x9F, 0x38}, TagDataType.BINARY, "Processing Options Data Object List (PDOL)");
    public static final TlvTag APP_EXPIRATION_DATE = add(new byte[]{0x5F, 0x24}, TagDataType.DATE, "Application Expiration Date");

    private TagRegistry() {
    }

    private static TlvTag add(byte[] bytes, TagDataType type, String name) {
        TlvTag tag = new TagImpl(bytes, type, name, "");
        TAGS.put(new TagKey(bytes), tag);
        return tag;
    }
}
