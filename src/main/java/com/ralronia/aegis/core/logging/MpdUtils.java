/*
 * Turns a base64-encoded protobuf manifest (Manifest.MPDTable) into DASH MPD XML, and manages .mpd
 * files in the app's files directory. mpdBase64ToXml decodes and parses the bytes, then
 * createMpdDocument builds the MPD root and walks Period → AdaptationSet → Representation, handing
 * each level to a private create* helper. A Transformer then serialises the DOM with two-space
 * indentation. Enum names are turned into XML attribute values through four lookup maps that the
 * static initializer fills. saveMpd, writeFile and deleteMpdFiles handle the files in
 * getFilesDir(), named by session id.
 */
package com.ralronia.aegis.core.logging;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.common.io.BaseEncoding;
import com.ralronia.Manifest;
import com.ralronia.aegis.core.caption.MetaParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class MpdUtils {
    /**
     * Lookup tables from enum constant names to XML attribute text. They are built once in the
     * static block and are unmodifiable, so they are read-only after class initialisation.
     */
    private static final Map contentTypes;
    private static final Map mpdTypes;
    private static final Map cencSchemes;
    private static final Map schemeIdUris;

    /**
     * id and subsegmentAlignment are always written; every other attribute appears only when the
     * message has it set. Children are appended in a fixed order: Role, SupplementalProperty,
     * ContentProtection, then Representation. That is the order in which they appear in the output
     * XML.
     */
    private static Element createAdaptationSet(Document document, Manifest.AdaptationSet adaptationSet) {
        Element adaptationSetElement = document.createElement("AdaptationSet");
        adaptationSetElement.setAttribute("id", String.valueOf(adaptationSet.getId()));
        // VIDEO becomes "video" through the map, and any unmapped name falls back to its
        // lower-case form, so the attribute is left out only when the value is null.
        String contentType = mapValue(adaptationSet.getContentType(), contentTypes);
        if (contentType != null) {
            adaptationSetElement.setAttribute("contentType", contentType);
        }
        if (adaptationSet.hasLang()) {
            adaptationSetElement.setAttribute("lang", adaptationSet.getLang());
        }
        if (adaptationSet.hasWidth()) {
            adaptationSetElement.setAttribute("width", String.valueOf(adaptationSet.getWidth()));
        }
        if (adaptationSet.hasHeight()) {
            adaptationSetElement.setAttribute("height", String.valueOf(adaptationSet.getHeight()));
        }
        if (adaptationSet.hasFrameRate()) {
            adaptationSetElement.setAttribute("frameRate", adaptationSet.getFrameRate());
        }
        if (adaptationSet.hasMaxWidth()) {
            adaptationSetElement.setAttribute("maxWidth", String.valueOf(adaptationSet.getMaxWidth()));
        }
        if (adaptationSet.hasMaxHeight()) {
            adaptationSetElement.setAttribute("maxHeight", String.valueOf(adaptationSet.getMaxHeight()));
        }
        if (adaptationSet.hasMaxFrameRate()) {
            adaptationSetElement.setAttribute("maxFrameRate", adaptationSet.getMaxFrameRate());
        }
        if (adaptationSet.hasPar()) {
            adaptationSetElement.setAttribute("par", formatAspectRatio(adaptationSet.getPar()));
        }
        if (adaptationSet.hasSubsegmentStartsWithSAP()) {
            adaptationSetElement.setAttribute("subsegmentStartsWithSAP", String.valueOf(adaptationSet.getSubsegmentStartsWithSAP()));
        }
        adaptationSetElement.setAttribute("subsegmentAlignment", String.valueOf(adaptationSet.getSubsegmentAlignment()));
        for (Manifest.Role role : adaptationSet.getRoleList()) {
            Element roleElement = document.createElement("Role");
            roleElement.setAttribute("schemeIdUri", role.getSchemeIdUri());
            roleElement.setAttribute("value", role.getValue());
            adaptationSetElement.appendChild(roleElement);
        }
        for (Manifest.SupplementalProperty supplementalProperty : adaptationSet.getSupplementalPropertyList()) {
            Element supplementalPropertyElement = document.createElement("SupplementalProperty");
            supplementalPropertyElement.setAttribute("schemeIdUri", supplementalProperty.getSchemeIdUri());
            supplementalPropertyElement.setAttribute("value", supplementalProperty.getValue());
            adaptationSetElement.appendChild(supplementalPropertyElement);
        }
        for (Manifest.ContentProtection contentProtection : adaptationSet.getContentProtectionList()) {
            adaptationSetElement.appendChild(createContentProtection(document, contentProtection));
        }
        for (Manifest.Representation representation : adaptationSet.getRepresentationList()) {
            adaptationSetElement.appendChild(createRepresentation(document, representation));
        }
        return adaptationSetElement;
    }

    /**
     * Returns null after logging on any failure: bad base64, invalid protobuf, DOM creation or
     * serialisation. Callers must check for null.
     */
    public static String mpdBase64ToXml(String base64) {
        try {
            byte[] data = BaseEncoding.base64().decode(base64);
            Manifest.MPDTable mpdData = Manifest.MPDTable.parseFrom(data);
            Document document = createMpdDocument(mpdData);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Namespaced output key for the indent width, which OutputKeys has no standard
            // constant for; INDENT alone only turns indenting on.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            Log.e("UtilsMPD", "Error converting JSON to XML", e);
            return null;
        }
    }

    /**
     * Creates or overwrites the file in the app's files directory. Null content still leaves an
     * empty file behind instead of skipping the write.
     */
    public static void writeFile(Context context, String fileName, String content) throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        if (content != null) {
            fileOutputStream.write(content.getBytes());
        }
        fileOutputStream.close();
    }

    /**
     * The result depends only on fileName ending in ".mpd", case-sensitively; the File argument is
     * not consulted.
     */
    public static boolean isMpdFile(File file, String fileName) {
        return MpdUtils.hasMpdExtension(file, fileName);
    }

    private static boolean hasMpdExtension(File file, String fileName) {
        return fileName.endsWith(".mpd");
    }

    /**
     * Deletes the files in getFilesDir() that CacheFileFilter accepts. A null context or an
     * unlistable directory does nothing. A file that fails to delete is logged and skipped, and
     * the loop goes on with the rest.
     */
    public static void deleteMpdFiles(Context context) {
        if (context != null) {
            File cachedFile = context.getFilesDir();
            File[] files = cachedFile.listFiles(new CacheFileFilter());
            if (files != null) {
                for (File file : files) {
                    if (!file.delete()) {
                        Log.w("UtilsMPD", "Failed to delete file: " + file.getName());
                    }
                }
            }

        }
    }

    /**
     * Reverses only the text before the first '=' and keeps the rest, '=' included, unchanged. For
     * example, "abc=def" gives "cba=def", "abc" gives "cba" and "=x" stays "=x". A null input
     * throws.
     */
    public static String reverseBeforeEquals(String input) {
        int index = input.indexOf('=');
        String toReverse = input;
        String afterEquals = "";
        if (index != -1) {
            toReverse = input.substring(0, index);
            afterEquals = input.substring(index);
        }
        String reversed = new StringBuilder(toReverse).reverse().toString();
        return reversed.concat(afterEquals);
    }

    /**
     * Enum values are looked up by name(), and other values by toString(). A key missing from the
     * map returns the lower-cased key, so unknown values still produce an attribute. For example,
     * LIVE maps to "dynamic", STATIC to "static" and an unmapped "FOO" to "foo".
     */
    private static String mapValue(Object value, Map map) {
        if (value == null) return null;
        String key = (value instanceof Enum) ? ((Enum<?>) value).name() : value.toString();
        return (String) map.getOrDefault(key, key.toLowerCase(Locale.ROOT));
    }

    /**
     * Formats milliseconds as an ISO 8601 duration and leaves out zero hour and minute parts. For
     * example, 3723500 ms is 3723.5 s, which gives 1 hour, 2 minutes and 3.5 s, so "PT1H2M3.5S".
     * 3600000 ms gives "PT1H" because the seconds part is zero, and zero or negative input gives
     * "PT0S".
     */
    private static String toIsoDuration(double ms) {
        if (ms <= 0) return "PT0S";

        double seconds = ms / 1000.0;
        long hours = (long)(seconds / 3600);
        long minutes = (long)((seconds % 3600) / 60);
        double remainingSeconds = seconds % 60;

        StringBuilder duration = new StringBuilder("PT");

        if (hours > 0) duration.append(hours).append('H');
        if (minutes > 0) duration.append(minutes).append('M');
        // Seconds are written when nonzero, or when they would be the only part, so 500 ms gives
        // "PT0.5S" rather than a bare "PT".
        if (remainingSeconds > 0 || (hours == 0 && minutes == 0)) {
            // Values within 1e-9 of a whole number are printed without a fraction, so 90000 ms
            // ends in "30S" after "PT1M".
            if (Math.abs(remainingSeconds - Math.round(remainingSeconds)) < 1e-9) {
                duration.append((long)remainingSeconds).append('S');
            } else {
                // new BigDecimal(double) keeps the exact binary value, so 3.5 prints as "3.5",
                // while fractions not exact in binary print their full expansion.
                BigDecimal bd = new BigDecimal(remainingSeconds);
                BigDecimal stripped = bd.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : bd.stripTrailingZeros();
                duration.append(stripped.toPlainString()).append('S');
            }
        }

        return duration.toString();
    }

    /**
     * Renders the ratio as width:height; a width of 16 and a height of 9 give "16:9".
     */
    private static String formatAspectRatio(Manifest.AspectRatio ar) {
        return ar.getWidth() + ":" + ar.getHeight();
    }

    public static Uri saveMpd(Context context, String sessionId, String mpdText) throws IOException {
        String fileName = sessionId + ".mpd";
        MetaParser metaParser = new MetaParser(mpdText);
        String mpdXml = metaParser.toMpdXml();
        if (mpdXml == null || mpdXml.isEmpty()) {
            return null;
        }
        writeFile(context, fileName, mpdXml);
        Uri fileUri = Uri.fromFile(new File(context.getFilesDir(), fileName));

        return fileUri;
    }

    /**
     * id, bandwidth and mimeType are always written; the other attributes appear only when set.
     * BaseURL is always emitted: the bytes field is read as UTF-8 text with surrounding whitespace
     * trimmed, so an unset field gives an empty BaseURL element. SegmentBase children come before
     * SegmentTemplate children.
     */
    private static Element createRepresentation(Document document, Manifest.Representation representation) {
        Element representationElement = document.createElement("Representation");
        representationElement.setAttribute("id", String.valueOf(representation.getId()));
        representationElement.setAttribute("bandwidth", String.valueOf(representation.getBandwidth()));
        if (representation.hasCodecs()) {
            representationElement.setAttribute("codecs", representation.getCodecs());
        }
        representationElement.setAttribute("mimeType", representation.getMimeType());
        if (representation.hasAudioSamplingRate()) {
            representationElement.setAttribute("audioSamplingRate", String.valueOf(representation.getAudioSamplingRate()));
        }
        for (Manifest.AudioChannelConfiguration audioChannelConfiguration : representation.getAudioChannelConfigurationList()) {
            Element audioChannelConfigurationElement = document.createElement("AudioChannelConfiguration");
            audioChannelConfigurationElement.setAttribute("schemeIdUri", audioChannelConfiguration.getSchemeIdUri());
            audioChannelConfigurationElement.setAttribute("value", String.valueOf(audioChannelConfiguration.getValue()));
            representationElement.appendChild(audioChannelConfigurationElement);
        }
        if (representation.hasWidth()) {
            representationElement.setAttribute("width", String.valueOf(representation.getWidth()));
        }
        if (representation.hasHeight()) {
            representationElement.setAttribute("height", String.valueOf(representation.getHeight()));
        }
        if (representation.hasSar()) {
            representationElement.setAttribute("sar", formatAspectRatio(representation.getSar()));
        }
        Element baseUrlElement = document.createElement("BaseURL");
        baseUrlElement.setTextContent(representation.getBaseUrl().toStringUtf8().trim());
        representationElement.appendChild(baseUrlElement);
        for (Manifest.SegmentBase segmentBase : representation.getSegmentBaseList()) {
            representationElement.appendChild(createSegmentBase(document, segmentBase));
        }
        for (Manifest.SegmentTemplate segmentTemplate : representation.getSegmentTemplateList()) {
            representationElement.appendChild(createSegmentTemplate(document, segmentTemplate));
        }

        return representationElement;
    }

    /**
     * value goes through cencSchemes (CENC becomes "cenc"), and schemeIdUri goes through
     * schemeIdUris, which maps names such as MP4_PROTECTION to fixed URN strings. The default KID
     * and the pssh are bytes fields decoded as UTF-8 and trimmed. The "cenc:" names are set
     * literally and rely on the xmlns:cenc declaration that createMpdDocument writes on the root.
     */
    private static Element createContentProtection(Document document, Manifest.ContentProtection contentProtection) {
        Element element = document.createElement("ContentProtection");
        if (contentProtection.hasValue()) {
            String v = mapValue(contentProtection.getValue(), cencSchemes);
            if (v != null) element.setAttribute("value", v);
        }
        String u = mapValue(contentProtection.getSchemeIdUri(), schemeIdUris);
        if (u != null) {
            element.setAttribute("schemeIdUri", u);
        }
        if (contentProtection.hasCencDefaultKid()) {
            element.setAttribute("cenc:default_KID", contentProtection.getCencDefaultKid().toStringUtf8().trim());
        }
        if (contentProtection.hasPssh()) {
            Element pssh = document.createElement("cenc:pssh");
            pssh.setTextContent(contentProtection.getPssh().toStringUtf8().trim());
            element.appendChild(pssh);
        }
        return element;
    }

    /**
     * Ranges are written as "start-end", so a start of 0 and an end of 819 give "0-819". An
     * Initialization child is always added; if the message's initialization is unset, its default
     * start and end are used.
     */
    private static Element createSegmentBase(Document document, Manifest.SegmentBase segmentBase) {
        Element segmentBaseElement = document.createElement("SegmentBase");
        segmentBaseElement.setAttribute("indexRange", segmentBase.getIndexRangeStart() + "-" + segmentBase.getIndexRangeEnd());
        segmentBaseElement.setAttribute("timescale", String.valueOf(segmentBase.getTimescale()));

        if (segmentBase.hasPresentationTimeOffset()) {
            segmentBaseElement.setAttribute("presentationTimeOffset", String.valueOf(segmentBase.getPresentationTimeOffset()));
        }
        Element initializationElement = document.createElement("Initialization");
        Manifest.Initialization initialization = segmentBase.getInitialization();
        initializationElement.setAttribute("range", initialization.getStart() + "-" + initialization.getEnd());
        segmentBaseElement.appendChild(initializationElement);

        return segmentBaseElement;
    }

    /**
     * timescale, media, initialization, duration, presentationTimeOffset and indexRangeExact are
     * always written, with protobuf defaults when unset. A SegmentTimeline child is added only
     * when present, and carries its duration and repeat as attributes.
     */
    private static Element createSegmentTemplate(Document document, Manifest.SegmentTemplate segmentTemplate) {
        Element segmentTemplateElement = document.createElement("SegmentTemplate");
        segmentTemplateElement.setAttribute("timescale", String.valueOf(segmentTemplate.getTimescale()));
        segmentTemplateElement.setAttribute("media", segmentTemplate.getMedia());
        segmentTemplateElement.setAttribute("initialization", segmentTemplate.getInitialization());

        if (segmentTemplate.hasSegmentTimeline()) {
            Manifest.SegmentTimeline timeline = segmentTemplate.getSegmentTimeline();
            Element timelineElement = document.createElement("SegmentTimeline");
            timelineElement.setAttribute("duration", String.valueOf(timeline.getDuration()));
            timelineElement.setAttribute("repeat", String.valueOf(timeline.getRepeat()));

            segmentTemplateElement.appendChild(timelineElement);
        }

        segmentTemplateElement.setAttribute("duration", String.valueOf(segmentTemplate.getDuration()));
        segmentTemplateElement.setAttribute("presentationTimeOffset", String.valueOf(segmentTemplate.getPresentationTimeOffset()));
        segmentTemplateElement.setAttribute("indexRangeExact", String.valueOf(segmentTemplate.getIndexRangeExact()));

        return segmentTemplateElement;
    }

    /**
     * Namespace attributes fall back to the standard DASH, XML Schema instance and CENC URIs when
     * the table leaves them unset. Durations go through toIsoDuration as milliseconds.
     * mediaPresentationDuration is always written, so an unset value gives "PT0S", while
     * minBufferTime is written only when set. Periods are appended in list order.
     */
    public static Document createMpdDocument(Manifest.MPDTable mpdTable) throws ParserConfigurationException {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document document = dBuilder.newDocument();

        Element mpdElement = document.createElement("MPD");
        document.appendChild(mpdElement);

        mpdElement.setAttribute("xmlns", mpdTable.hasXmlns() ? mpdTable.getXmlns() : "urn:mpeg:dash:schema:mpd:2011");
        mpdElement.setAttribute("xmlns:xsi", mpdTable.hasXmlnsXsi() ? mpdTable.getXmlnsXsi() : "http://www.w3.org/2001/XMLSchema-instance");
        mpdElement.setAttribute("xmlns:cenc", mpdTable.hasXmlnsCenc() ? mpdTable.getXmlnsCenc() : "urn:mpeg:cenc:2013");
        if (mpdTable.hasXsiSchemaLocation()) {
            mpdElement.setAttribute("xsi:schemaLocation", mpdTable.getXsiSchemaLocation());
        }
        String typeStr = mapValue(mpdTable.getType(), mpdTypes);
        if (typeStr != null) {
            mpdElement.setAttribute("type", typeStr);
        }
        if (mpdTable.hasProfiles()) {
            mpdElement.setAttribute("profiles", mpdTable.getProfiles());
        }
        mpdElement.setAttribute("mediaPresentationDuration", toIsoDuration(mpdTable.getMediaPresentationDuration()));
        if (mpdTable.hasMinBufferTime()) {
            mpdElement.setAttribute("minBufferTime", toIsoDuration(mpdTable.getMinBufferTime()));
        }

        for (Manifest.Period period : mpdTable.getPeriodsList()) {
            Element periodElement = document.createElement("Period");
            periodElement.setAttribute("id", String.valueOf(period.getId()));
            if (period.hasDuration()) {
                periodElement.setAttribute("duration", period.getDuration());
            }
            for (Manifest.AdaptationSet adaptationSet : period.getAdaptationSetList()) {
                periodElement.appendChild(createAdaptationSet(document, adaptationSet));
            }
            mpdElement.appendChild(periodElement);
        }
        return document;
    }

    // Builds an unmodifiable map, rejecting null keys or values and duplicate keys.
    private static Map buildMap(Map.Entry[] entries) {
        HashMap map = new HashMap<>(entries.length);
        for (Map.Entry entry : entries) {
            Object key = entry.getKey();
            Objects.requireNonNull(key);
            Object value = entry.getValue();
            Objects.requireNonNull(value);
            // put returns the previous value, so a non-null result means the key was already
            // present.
            if (map.put(key, value) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }
        return Collections.unmodifiableMap(map);
    }

    static {
        // Keys are the enum constant names that mapValue looks up; values are the text written
        // into the XML. LIVE maps to "dynamic", the MPD term for a live presentation.
        Map.Entry[] ent1 = {
                new AbstractMap.SimpleEntry<>("AUDIO", "audio"),
                new AbstractMap.SimpleEntry<>("VIDEO", "video"),
                new AbstractMap.SimpleEntry<>("TEXT", "text")};

        contentTypes = buildMap(ent1);

        Map.Entry[] ent2 = {
                new AbstractMap.SimpleEntry<>("STATIC", "static"),
                new AbstractMap.SimpleEntry<>("LIVE", "dynamic")};

        mpdTypes = buildMap(ent2);

        Map.Entry[] ent3 = {
                new AbstractMap.SimpleEntry<>("CENC", "cenc"),
                new AbstractMap.SimpleEntry<>("CBCS", "cbcs")};

        cencSchemes = buildMap(ent3);

        Map.Entry[] ent4 = {
                new AbstractMap.SimpleEntry<>("MP4_PROTECTION", "urn:mpeg:dash:mp4protection:2011"),
                new AbstractMap.SimpleEntry<>("WIDEVINE", "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"),
                new AbstractMap.SimpleEntry<>("PLAY_READY", "urn:uuid:1077efec-c0b2-4d02-ace3-3c1e52e2fb4b")};

        schemeIdUris = buildMap(ent4);
    }
}
