// Stand-in for media3's DashManifestParser: reads an MPD's periods, adaptation sets, representations (id,
// bandwidth, codecs, size, language, base URL resolved against the manifest's) and Widevine/CENC PSSH data.
package androidx.media3.exoplayer.dash.manifest;

import android.net.Uri;
import android.util.Base64;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DashManifestParser {
    private static final String WIDEVINE_SCHEME = "urn:uuid:" + C.WIDEVINE_UUID;

    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            Document doc = factory.newDocumentBuilder().parse(inputStream);
            Element mpd = doc.getDocumentElement();
            String base = resolve(uri.toString(), childText(mpd, "BaseURL"));
            List<Period> periods = new ArrayList<>();
            for (Element period : children(mpd, "Period")) {
                String periodBase = resolve(base, childText(period, "BaseURL"));
                List<AdaptationSet> sets = new ArrayList<>();
                for (Element set : children(period, "AdaptationSet")) {
                    String setBase = resolve(periodBase, childText(set, "BaseURL"));
                    DrmInitData drm = drmInitData(set);
                    String setMime = set.getAttribute("mimeType");
                    String contentType = set.getAttribute("contentType");
                    String lang = set.getAttribute("lang");
                    List<Representation> reps = new ArrayList<>();
                    // No SegmentBase, SegmentList or SegmentTemplate is read, unlike media3, so
                    // each representation carries only a base URL.
                    for (Element rep : children(set, "Representation")) {
                        String mime = rep.hasAttribute("mimeType") ? rep.getAttribute("mimeType") : setMime;
                        if ((mime == null || mime.isEmpty()) && !contentType.isEmpty()) mime = contentType + "/mp4";
                        DrmInitData repDrm = drmInitData(rep);
                        Format format = new Format.Builder()
                                .setId(rep.getAttribute("id"))
                                .setContainerMimeType(mime)
                                .setSampleMimeType(mime)
                                .setCodecs(rep.getAttribute("codecs"))
                                .setPeakBitrate(intAttr(rep, "bandwidth"))
                                .setWidth(intAttr(rep, "width"))
                                .setHeight(intAttr(rep, "height"))
                                .setLanguage(lang.isEmpty() ? null : lang)
                                .setDrmInitData(repDrm != null ? repDrm : drm)
                                .build();
                        reps.add(new Representation(format, resolve(setBase, childText(rep, "BaseURL"))));
                    }
                    int type = reps.isEmpty() ? C.TRACK_TYPE_UNKNOWN
                            : MimeTypes.getTrackType(reps.get(0).format.containerMimeType);
                    sets.add(new AdaptationSet(set.hasAttribute("id") ? intAttr(set, "id") : sets.size(), type, reps));
                }
                // Every period starts at 0 here, while media3 reads the Period start attribute or
                // follows on from the previous period.
                periods.add(new Period(period.getAttribute("id"), 0, sets));
            }
            boolean dynamic = "dynamic".equals(mpd.getAttribute("type"));
            // The duration is always C.TIME_UNSET here, while media3 parses
            // mediaPresentationDuration.
            return new DashManifest(dynamic, C.TIME_UNSET, periods);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Malformed MPD: " + e.getMessage(), e);
        }
    }

    private static DrmInitData drmInitData(Element parent) {
        List<DrmInitData.SchemeData> data = new ArrayList<>();
        for (Element cp : children(parent, "ContentProtection")) {
            String scheme = cp.getAttribute("schemeIdUri");
            // Only Widevine entries are kept, while media3 also recognises others such as
            // PlayReady and ClearKey.
            if (!scheme.equalsIgnoreCase(WIDEVINE_SCHEME)) continue;
            String pssh = childText(cp, "cenc:pssh");
            byte[] bytes = null;
            if (pssh != null && !pssh.isEmpty()) {
                try {
                    bytes = Base64.decode(pssh, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    bytes = pssh.getBytes();
                }
            }
            data.add(new DrmInitData.SchemeData(C.WIDEVINE_UUID, MimeTypes.VIDEO_MP4, bytes));
        }
        return data.isEmpty() ? null : new DrmInitData(data);
    }

    private static int intAttr(Element e, String name) {
        try {
            return e.hasAttribute(name) ? Integer.parseInt(e.getAttribute(name)) : Format.NO_VALUE;
        } catch (NumberFormatException ex) {
            return Format.NO_VALUE;
        }
    }

    static String resolve(String base, String ref) {
        if (ref == null || ref.isEmpty()) return base;
        try {
            return base == null ? ref : URI.create(base).resolve(ref.replace(" ", "%20")).toString();
        } catch (IllegalArgumentException e) {
            return ref;
        }
    }

    private static String childText(Element parent, String name) {
        for (Element e : children(parent, name)) return e.getTextContent().trim();
        return null;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element && name.equals(((Element) n).getTagName())) out.add((Element) n);
        }
        return out;
    }
}
