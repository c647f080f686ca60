package com.payu.nfc.utils;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.payu.nfc.enums.TagDataType;
import com.payu.nfc.exception.DataLengthException;
import com.payu.nfc.iso7816emv.TagKey;
import com.payu.nfc.iso7816emv.TagRegistry;
import com.payu.nfc.iso7816emv.TlvHeader;
import com.payu.nfc.iso7816emv.TlvObject;
import com.payu.nfc.iso7816emv.TlvTag;
import com.payu.nfc.iso7816emv.impl.UnknownTlvTag;

import net.sf.scuba.tlv.TLVInputStream;
import net.sf.scuba.tlv.TLVUtil;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers over BER-TLV data read with TLVInputStream. Unregistered tags become placeholder
 * tags instead of stopping the parse.
 */
public final class TlvParser {

    /**
     * Reads tag and length pairs back to back and never reads values, so each header must be
     * followed directly by the next header. Null data gives an empty list.
     */
    public static List<TlvHeader> parseHeaders(final byte[] data) {

        final List<TlvHeader> headers = new ArrayList<>();

        if (data != null) {

            final TLVInputStream inStream = new TLVInputStream(new ByteArrayInputStream(data));

            try {
                // read data until the end of file
                while (inStream.available() > 0) {
                    // Fewer than 2 remaining bytes cannot hold a tag plus a length byte.
                    if (inStream.available() < 2) {
                        throw new DataLengthException("Data length < 2 : " + inStream.available());
                    }
                    // build the tag
                    final TlvTag tag = lookupTag(inStream.readTag());
                    // read next bytes as length
                    final int length = inStream.readLength();
                    headers.add(new TlvHeader(tag, length));
                }
            } catch (final IOException ex) {
                // On a read error, the headers parsed before the error are still returned.
                logger.error(ex.getMessage(), ex);
            } finally {
                IOUtils.closeQuietly(inStream);
            }
        }

        return headers;
    }

    /**
     * Parses byte data and returns a list of TLV objects that match a list of tags.
     *
     * @param data a byte array of data
     * @param tags a list of tags for the TLV objects that must be returned
     * @return a list containing the TLV objects that are available in the data for the given
     *     TLV tags
     */
    public static List<TlvObject> findTlvObjects(final byte[] data, final TlvTag... tags) {

        final List<TlvObject> collectedTlvObjects = new ArrayList<>();
        final TLVInputStream inStream = new TLVInputStream(new ByteArrayInputStream(data));

        try {
            // read data until the end of file
            while (inStream.available() > 0) {
                // Null means too few bytes remain for another complete object. The objects
                // collected so far are returned.
                final TlvObject tlvObject = readTlvObject(inStream);
                if (tlvObject == null) {
                    return collectedTlvObjects;
                }
                // A matching object is collected whole and not searched further, so a matching tag
                // nested inside a matching constructed object is not reported separately.
                if (ArrayUtils.contains(tags, tlvObject.tag)) {
                    // if the tag of the current tlv object is contained in tags, add it to the
                    // result list
                    collectedTlvObjects.add(tlvObject);
                } else if (tlvObject.tag.isConstructed()) {
                    // if the object is constructed, parse again and add the
                    // matching tlv objects found inside it
                    collectedTlvObjects.addAll(findTlvObjects(tlvObject.value, tags));
                }
            }
        } catch (final IOException ex) {
            logger.error(ex.getMessage(), ex);
        } finally {
            IOUtils.closeQuietly(inStream);
        }

        return collectedTlvObjects;
    }

    /**
     * Read the next TLV object from an input stream.
     *
     * @param inputStream that will be parsed
     * @return a TlvObject containing the TlvTag, data length, raw length bytes
     *     and value data, or null if no complete object could be read
     */
    public static TlvObject readTlvObject(final TLVInputStream inputStream) {

        // Two or fewer remaining bytes count as end of data. For example, a one-byte tag followed
        // by a zero length byte at the very end yields null, not an object.
        try {
            // check for at least 2 bytes (1 tag byte + 1 length byte) remaining in the file
            // even 2 bytes is very unlikely for a TLV object and it means there's no more
            // data to read
            if (inputStream.available() <= 2) {
                return null;
            }
            // build the tag
            final TlvTag tag = lookupTag(inputStream.readTag());
            // read next bytes as length
            final int length = inputStream.readLength();
            // The value is read only when at least the declared length remains. Otherwise null is
            // returned.
            if (inputStream.available() >= length) {
                return new TlvObject(tag, length,
                        TLVUtil.getLengthAsBytes(length),
                        inputStream.readValue());
            }
            return null;
        } catch (final EOFException ex) {
            logger.debug(ex.getMessage(), ex);
            return null;
        } catch (final IOException ex) {
            logger.error(ex.getMessage(), ex);
            return null;
        } finally {
            // Callers keep reading this same stream after the call returns, so this close must
            // leave it readable.
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Parses TLV data looking for the tag specified and returns the
     * corresponding value or null if not found.
     *
     * @param data a byte array of data
     * @param tags a list of tags for the TLV objects to be searched for in the data
     * @return a byte array value or null of the TLV field was not found in the data
     */
    public static byte[] findValueByTag(final byte[] data, final TlvTag... tags) {

        // Stays null until a nested search finds something. A miss inside one constructed object
        // sets it back to null before the loop continues.
        byte[] value = null;

        if (data != null) {
            // initialize the input stream
            final TLVInputStream inStream = new TLVInputStream(new ByteArrayInputStream(data));
            try {
                // read data until the end of file
                while (inStream.available() > 0) {
                    final TlvObject tlvObject = readTlvObject(inStream);
                    if (tlvObject == null) {
                        return value;
                    }
                    // The search is depth-first. The first match in stream order wins, including
                    // matches inside earlier constructed objects.
                    if (ArrayUtils.contains(tags, tlvObject.tag)) {
                        // if the tag of the current tlv object is contained in tags, return its value
                        return tlvObject.value;
                    }
                    if (tlvObject.tag.isConstructed()) {
                        // if the object is constructed, search its value
                        value = findValueByTag(tlvObject.value, tags);
                        if (value != null) {
                            return value;
                        }
                    }
                }
            } catch (final IOException ex) {
                logger.error(ex.getMessage(), ex);
            } finally {
                IOUtils.closeQuietly(inStream);
            }
        }

        return value;
    }

    /**
     * Method that returns the TlvTag registered in the system for the provided tag.
     *
     * @param tag the int representation of the tag
     * @return The TlvTag
     */
    public static TlvTag lookupTag(final int tag) {
        // The registry is keyed by tag bytes, so the int tag is turned back into its byte form.
        final byte[] tagBuffer = TLVUtil.getTagAsBytes(tag);
        final LinkedHashMap<TagKey, TlvTag> tags = TagRegistry.TAGS;
        TlvTag tlvTag = tags.get(new TagKey(tagBuffer));
        // An unregistered tag gets a new binary placeholder on every call.
        if (tlvTag == null) {
            tlvTag = new UnknownTlvTag(tagBuffer, TagDataType.BINARY, "[UNKNOWN TAG]", "");
        }
        return tlvTag;
    }

    public static final Logger logger = LoggerFactory.getLogger(TlvParser.class);

}
