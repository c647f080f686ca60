/*
 * Stand-in for the video SDK's outside servers, answered on the stand-in network (StandInNetwork):
 * the API/metadata server (meta for a media id and credential, computed from the request; media
 * whose id starts with "clear-" are not encrypted; error message languages), the stats server
 * (sessions, patches, crash and usage logs, kept so a run can show them) and a DRM licence
 * server that always refuses.
 */
package standin;

import com.google.protobuf.ByteString;
import com.ralronia.Manifest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoApiStandIn {
    /** Hosts the code asks for metadata. */
    public static final String[] META_HOSTS = {
            "meta.example", "meta.media.example", "meta.media-vendor.example", "meta.player-api.example"};
    public static final String STATS_HOST = "stats.example";
    public static final String LICENSE_HOSTS = "*.vendor.example";

    private VideoApiStandIn() {
    }

    /** Starts the stand-in network and registers the API, stats and licence servers on it. */
    public static StandInNetwork start() {
        StandInNetwork network = StandInNetwork.start();
        for (String host : META_HOSTS) network.handle(host, VideoApiStandIn::meta);
        network.handle(STATS_HOST, Stats.INSTANCE);
        network.handle(LICENSE_HOSTS, VideoApiStandIn::license);
        return network;
    }

    /** Media whose id starts with "clear-" are not encrypted: their manifests carry no Widevine protection. */
    public static boolean isClear(String mediaId) {
        return mediaId.startsWith("clear-");
    }

    /** The OTP that the API server accepts for a media id. */
    public static String otpFor(String mediaId) {
        return "otp-" + mediaId;
    }

    /** A playback token (three dot-separated parts) that the API server accepts for a media id. */
    public static String tokenFor(String mediaId) {
        // The token has the shape of a JWT with alg "none", but its third part is the text
        // "standin", where an unsecured JWT leaves it empty; meta() compares the whole string, so
        // only this exact token passes.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"videoId\":\"" + mediaId + "\"}").getBytes(StandardCharsets.UTF_8))
                + ".standin";
    }

    // ---- API / metadata server ----

    static StandInNetwork.Response meta(StandInNetwork.Request request) {
        String path = request.path();
        try {
            if (path.startsWith("/api/meta/language/")) {
                return StandInNetwork.Response.json(200, language(path.substring("/api/meta/language/".length())).toString());
            }
            if (!path.startsWith("/api/meta/")) {
                return StandInNetwork.Response.json(404, "{\"message\":\"not found\"}");
            }
            String rest = path.substring("/api/meta/".length());
            if (rest.startsWith("o/")) rest = rest.substring(2);
            String mediaId = rest.split("/")[0];
            String otp = request.query("otp");
            String token = request.query("token");
            boolean accepted = mediaId.length() > 0
                    && (otpFor(mediaId).equals(otp) || tokenFor(mediaId).equals(token));
            if (!accepted) {
                return StandInNetwork.Response.json(403,
                        "{\"code\":2021,\"message\":\"credential not valid for this media\"}");
            }
            return StandInNetwork.Response.json(200, metaFor(mediaId).toString());
        } catch (JSONException e) {
            return StandInNetwork.Response.json(500, "{\"message\":\"" + e.getMessage() + "\"}");
        }
    }

    /** The metadata of a media id, as the API server computes it. */
    public static JSONObject metaFor(String mediaId) throws JSONException {
        JSONObject meta = new JSONObject();
        meta.put("title", "Stand-in media " + mediaId);
        meta.put("description", "Metadata computed by the stand-in API server");
        meta.put("duration", 120.5);
        meta.put("contentId", "content-" + mediaId);
        meta.put("techs", new JSONArray().put("dash").put("hlse"));
        JSONObject dash = new JSONObject();
        dash.put("url", "https://cdn.vendor.example/" + mediaId + "/manifest.mpd");
        dash.put("licenseUrl", "https://license.vendor.example/api/license/" + mediaId);
        dash.put("licenseDuration", 86400);
        dash.put("mpd", Base64.getEncoder().encodeToString(mpdTable(mediaId).toByteArray()));
        meta.put("dash", dash);
        meta.put("hlsUrls", new JSONArray().put("https://cdn.vendor.example/" + mediaId + "/master.m3u8"));
        meta.put("posters", new JSONArray().put("https://cdn.vendor.example/" + mediaId + "/poster.png"));
        meta.put("captions", new JSONArray().put(new JSONObject()
                .put("url", "https://cdn.vendor.example/" + mediaId + "/captions_en.vtt")
                .put("lang", "en").put("label", "English").put("isDefault", true)));
        meta.put("retryCodes", new JSONArray().put(6001).put(6002));
        meta.put("errorLanguage", new JSONObject().put("id", "en").put("hash", "en-1").put("direction", "ltr"));
        return meta;
    }

    static Manifest.MPDTable mpdTable(String mediaId) {
        Manifest.Representation video = Manifest.Representation.newBuilder()
                .setId("v1").setBandwidth(800000).setCodecs("avc1.64001f").setMimeType("video/mp4")
                .setWidth(1280).setHeight(720)
                .setBaseUrl(ByteString.copyFromUtf8("https://" + MediaStandIn.CDN_HOST + "/" + mediaId + "/video_720.mp4"))
                .addSegmentBase(Manifest.SegmentBase.newBuilder().setIndexRangeStart(864).setIndexRangeEnd(1279)
                        .setTimescale(90000)
                        .setInitialization(Manifest.Initialization.newBuilder().setStart(0).setEnd(863)))
                .build();
        Manifest.AdaptationSet.Builder set = Manifest.AdaptationSet.newBuilder()
                .setId(0).setContentType(Manifest.ContentType.VIDEO).setSubsegmentAlignment(true)
                .addRepresentation(video);
        if (!isClear(mediaId)) {
            set.addContentProtection(Manifest.ContentProtection.newBuilder()
                    .setSchemeIdUri(Manifest.ProtectionScheme.WIDEVINE)
                    .setPssh(ByteString.copyFromUtf8("AAAAQ3Bzc2g=")));
        }
        return Manifest.MPDTable.newBuilder()
                .setType(Manifest.MpdType.STATIC)
                .setProfiles("urn:mpeg:dash:profile:isoff-on-demand:2011")
                .setMediaPresentationDuration(120500)
                .setMinBufferTime(2000)
                .addPeriods(Manifest.Period.newBuilder().setId(0).addAdaptationSet(set))
                .build();
    }

    static JSONObject language(String id) throws JSONException {
        JSONObject dictionary = new JSONObject()
                .put("PLAYER_UI", new JSONObject().put("RETRY", "Retry (" + id + ")"))
                .put("ERROR_CODES", new JSONObject().put("NETWORK", "Network problem (" + id + ")")
                        .put("DRM", "Licence problem (" + id + ")"));
        JSONObject map = new JSONObject()
                .put("NETWORK", new JSONObject().put("codes", new JSONArray().put(2013).put(2018)))
                .put("DRM", new JSONObject().put("codes", new JSONArray().put(6001).put(6002)));
        return new JSONObject().put("DICTIONARY", dictionary).put("ERROR_CODE_MAP", map)
                .put("DIRECTION", "ar".equals(id) ? "rtl" : "ltr");
    }

    // ---- DRM licence server ----

    static StandInNetwork.Response license(StandInNetwork.Request request) {
        return StandInNetwork.Response.json(403, "{\"code\":6187,\"message\":\"licence refused\"}");
    }

    // ---- stats server ----

    /** What the stats server received and kept. */
    public static final class Stats implements StandInNetwork.Handler {
        public static final Stats INSTANCE = new Stats();

        private final AtomicInteger nextSession = new AtomicInteger(1);
        private final Map<String, JSONObject> sessions = Collections.synchronizedMap(new LinkedHashMap<>());
        private final Map<String, List<JSONArray>> patches = Collections.synchronizedMap(new LinkedHashMap<>());
        private final List<JSONArray> crashLogs = Collections.synchronizedList(new ArrayList<>());
        private final List<JSONObject> usageLogs = Collections.synchronizedList(new ArrayList<>());

        @Override
        public StandInNetwork.Response handle(StandInNetwork.Request request) {
            String path = request.path();
            try {
                if (path.equals("/api/v2/") && ("PUT".equals(request.method) || "POST".equals(request.method))) {
                    String sid = "s" + nextSession.getAndIncrement();
                    sessions.put(sid, new JSONObject(request.bodyText()));
                    return StandInNetwork.Response.json(200, new JSONObject().put("session", sid).toString());
                }
                if (path.startsWith("/api/v2/update/")) {
                    String sid = path.substring("/api/v2/update/".length());
                    if (!sessions.containsKey(sid)) return StandInNetwork.Response.json(404, "{\"message\":\"no such session\"}");
                    patches.computeIfAbsent(sid, k -> Collections.synchronizedList(new ArrayList<>()))
                            .add(new JSONArray(request.bodyText()));
                    return StandInNetwork.Response.json(200, "{}");
                }
                if (path.equals("/api/crash/log")) {
                    crashLogs.add(new JSONArray(request.bodyText()));
                    return StandInNetwork.Response.json(200, "{}");
                }
                if (path.startsWith("/api/usage/log")) {
                    usageLogs.add(new JSONObject(request.bodyText()));
                    return StandInNetwork.Response.json(200, "{}");
                }
                return StandInNetwork.Response.json(404, "{\"message\":\"not found\"}");
            } catch (JSONException e) {
                return StandInNetwork.Response.json(400, "{\"message\":\"malformed JSON\"}");
            }
        }

        public Map<String, JSONObject> sessions() {
            synchronized (sessions) {
                return new LinkedHashMap<>(sessions);
            }
        }

        public List<JSONArray> patches(String sessionId) {
            List<JSONArray> list = patches.get(sessionId);
            return list == null ? Collections.emptyList() : new ArrayList<>(list);
        }

        public List<JSONArray> crashLogs() {
            return new ArrayList<>(crashLogs);
        }

        public List<JSONObject> usageLogs() {
            return new ArrayList<>(usageLogs);
        }
    }
}
