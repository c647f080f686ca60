/*
 * Checks TlvParser on BER-TLV data. findValueByTag searches nested constructed templates for a
 * tag's value. findTlvObjects returns the matching objects in order but does not descend into a
 * template that itself matches. parseHeaders reads one tag-and-length header after another and
 * stops at an incomplete one. readTlvObject gives null when the value is shorter than its length.
 * EnumLookup.findEnumByValue is checked with a local CodedEnum.
 */
package com.payu.nfc.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.payu.nfc.iso7816emv.TagRegistry;
import com.payu.nfc.iso7816emv.TlvHeader;
import com.payu.nfc.iso7816emv.TlvObject;
import com.payu.nfc.iso7816emv.impl.UnknownTlvTag;
import com.payu.nfc.model.enums.CodedEnum;

import java.io.ByteArrayInputStream;
import java.util.List;

import net.sf.scuba.tlv.TLVInputStream;

import org.junit.Test;

public class TlvParserTest {

    /**
     * Takes ints so that literals above 0x7F can be written without casts; each is narrowed to its
     * low byte.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /** 6F (FCI) holding 84 (DF name) and A5 (proprietary) holding 50 (label) and 9F38 (PDOL). */
    private static final byte[] FCI = bytes(
            0x6F, 0x15,
            0x84, 0x02, 0xA0, 0x01,
            0xA5, 0x0F,
            0x50, 0x04, 'V', 'I', 'S', 'A',
            0x9F, 0x38, 0x03, 0x9F, 0x66, 0x04,
            0xDF, 0x01, 0x00);

    /**
     * In FCI, the outer length 0x15 (21) counts the four bytes of the 84 element plus the two
     * header bytes and the 15-byte body of A5, so nested elements are reached only through their
     * template's length.
     */
    @Test
    public void findsValuesByTagInNestedTemplates() {
        assertArrayEquals("VISA".getBytes(), TlvParser.findValueByTag(FCI, TagRegistry.APPLICATION_LABEL));
        // The PDOL value is the three bytes that follow its length byte 03, namely 9F 66 04.
        assertArrayEquals(bytes(0x9F, 0x66, 0x04), TlvParser.findValueByTag(FCI, TagRegistry.PDOL));
        // A tag that is absent, or null input, gives null rather than an empty array.
        assertNull(TlvParser.findValueByTag(FCI, TagRegistry.APPLICATION_PAN));
        assertNull(TlvParser.findValueByTag(null, TagRegistry.APPLICATION_PAN));

        List<TlvObject> found = TlvParser.findTlvObjects(FCI, TagRegistry.DEDICATED_FILE_NAME, TagRegistry.APPLICATION_LABEL);
        assertEquals(2, found.size());
        assertSame(TagRegistry.DEDICATED_FILE_NAME, found.get(0).tag);
        assertSame(TagRegistry.APPLICATION_LABEL, found.get(1).tag);
        // A matching template is returned whole, its children are not searched.
        assertEquals(1, TlvParser.findTlvObjects(FCI, TagRegistry.FCI_PROPRIETARY_TEMPLATE, TagRegistry.APPLICATION_LABEL).size());
    }

    @Test
    public void parsesHeadersWithLongLengthsAndUnknownTags() {
        // Lengths use the long form: 81 80 means one length byte, giving 128, and 82 01 00 means
        // two, giving 256, while 08 is the short form. Headers are read back to back and no value
        // bytes are skipped. DF7F is not in the registry, so it becomes an UnknownTlvTag that
        // keeps its raw tag bytes.
        List<TlvHeader> headers = TlvParser.parseHeaders(bytes(0x9F, 0x38, 0x81, 0x80, 0x5A, 0x08, 0xDF, 0x7F, 0x82, 0x01, 0x00));
        assertEquals(3, headers.size());
        assertSame(TagRegistry.PDOL, headers.get(0).tag);
        assertEquals(128, headers.get(0).length);
        assertSame(TagRegistry.APPLICATION_PAN, headers.get(1).tag);
        assertTrue(headers.get(2).tag instanceof UnknownTlvTag);
        assertArrayEquals(bytes(0xDF, 0x7F), headers.get(2).tag.getTagBytes());
        assertEquals(256, headers.get(2).length);
        assertTrue(TlvParser.parseHeaders(null).isEmpty());
    }

    @Test
    public void aTrailingByteEndsHeadersWithThoseReadBefore() {
        // The trailing 0x50 has no length byte, so parsing stops and keeps only the header read
        // before it.
        List<TlvHeader> headers = TlvParser.parseHeaders(bytes(0x5A, 0x08, 0x50));
        assertEquals(1, headers.size());
        assertSame(TagRegistry.APPLICATION_PAN, headers.get(0).tag);
    }

    @Test
    public void aValueShorterThanItsLengthGivesNoObject() {
        // 0x05 declares five value bytes but only two follow, so no object is read, and a search
        // over the same bytes finds nothing.
        assertNull(TlvParser.readTlvObject(new TLVInputStream(new ByteArrayInputStream(bytes(0x50, 0x05, 'V', 'I')))));
        assertTrue(TlvParser.findTlvObjects(bytes(0x50, 0x05, 'V', 'I'), TagRegistry.APPLICATION_LABEL).isEmpty());
    }

    enum Currency implements CodedEnum {
        /**
         * ALSO_INR repeats INR's code, so the lookup test below shows that the first declared
         * constant wins.
         */
        EUR(978), INR(356), ALSO_INR(356);

        private final int code;

        Currency(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    @Test
    public void enumLookupFindsTheFirstConstantWithTheCodeOrNull() {
        assertSame(Currency.INR, EnumLookup.findEnumByValue(356, Currency.class));
        // A code that no constant has gives null rather than an exception.
        assertNull(EnumLookup.findEnumByValue(840, Currency.class));
    }
}
