/*
 * Stand-in for the video CDN the metadata points at: answers, for any media id, a DASH manifest
 * (two video representations, one audio, Widevine protection data unless the media is clear), an
 * HLS master playlist with its media playlist, progressive files (*.mp4), a WebVTT caption file
 * and a poster image, all computed from the request. Also answers the HLS metadata host (base64
 * JSON of the stream of an OTP). Register it on a started StandInNetwork with register(network).
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class MediaStandIn {
    public static final String CDN_HOST = "cdn.vendor.example";
    public static final String HLS_META_HOST = "d0.cdn.example";
    public static final String MEDIA_HOST = "media.vendor.example";
    /** Duration of every stand-in stream, in seconds. */
    public static final double DURATION_S = 120.5;

    private MediaStandIn() {
    }

    public static StandInNetwork register(StandInNetwork network) {
        network.handle(CDN_HOST, MediaStandIn::media);
        network.handle(MEDIA_HOST, MediaStandIn::media);
        network.handle(HLS_META_HOST, MediaStandIn::hlsMeta);
        return network;
    }

    static StandInNetwork.Response media(StandInNetwork.Request request) {
        String path = request.path();
        String[] parts = path.substring(1).split("/", 2);
        if (parts.length < 2 || parts[0].isEmpty()) {
            return StandInNetwork.Response.text(404, "not found");
        }
        String mediaId = parts[0];
        String file = parts[1];
        if (file.endsWith(".mp4")) {
            // Every .mp4 here is 2048 zero bytes, with no MP4 boxes in it; only the
            // X-Content-Duration header carries the 120.5-second length.
            return new StandInNetwork.Response(200, "video/mp4", new byte[2048])
                    .header("X-Content-Duration", String.valueOf(DURATION_S));
        }
        switch (file) {
            case "manifest.mpd":
                return new StandInNetwork.Response(200, "application/dash+xml", mpd(mediaId).getBytes(StandardCharsets.UTF_8));
            case "master.m3u8":
                return new StandInNetwork.Response(200, "application/x-mpegURL", master().getBytes(StandardCharsets.UTF_8));
            case "v0.m3u8":
            case "v1.m3u8":
                return new StandInNetwork.Response(200, "application/x-mpegURL", mediaPlaylist().getBytes(StandardCharsets.UTF_8));
            case "captions_en.vtt":
                return new StandInNetwork.Response(200, "text/vtt", captions(mediaId).getBytes(StandardCharsets.UTF_8));
            case "poster.png":
                return new StandInNetwork.Response(200, "image/png", Base64.getDecoder().decode(POSTER_PNG));
            default:
                return StandInNetwork.Response.text(404, "not found");
        }
    }

    /** The HLS metadata of an OTP "otp-<mediaId>": base64 JSON with url, id, title, duration (whole seconds, a string). */
    static StandInNetwork.Response hlsMeta(StandInNetwork.Request request) {
        String otp = request.query("o");
        if (otp == null || !otp.startsWith("otp-")) {
            return StandInNetwork.Response.json(403, "{\"code\":2021,\"message\":\"otp not valid\"}");
        }
        String mediaId = otp.substring(4);
        String json = "{\"url\":\"https://" + CDN_HOST + "/" + mediaId + "/master.m3u8\",\"id\":\"" + mediaId
                + "\",\"title\":\"Stand-in media " + mediaId + "\",\"duration\":\"" + (int) DURATION_S + "\"}";
        return StandInNetwork.Response.text(200, Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
    }

    static String mpd(String mediaId) {
        // The cenc:pssh value is base64 of the text "pssh-<mediaId>", not of a PSSH box as CENC
        // defines it.
        String pssh = Base64.getEncoder().encodeToString(("pssh-" + mediaId).getBytes(StandardCharsets.UTF_8));
        String protection = VideoApiStandIn.isClear(mediaId) ? "" : "   <ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\">"
                + "<cenc:pssh>" + pssh + "</cenc:pssh></ContentProtection>\n";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\""
                + " mediaPresentationDuration=\"PT2M0.5S\" minBufferTime=\"PT2S\">\n"
                + " <Period id=\"0\">\n"
                + "  <AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\">\n"
                + protection
                + "   <Representation id=\"v360\" bandwidth=\"800000\" width=\"640\" height=\"360\" codecs=\"avc1.4d401e\"/>\n"
                + "   <Representation id=\"v720\" bandwidth=\"2500000\" width=\"1280\" height=\"720\" codecs=\"avc1.4d401f\"/>\n"
                + "  </AdaptationSet>\n"
                + "  <AdaptationSet id=\"1\" contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"en\">\n"
                + "   <Representation id=\"a128\" bandwidth=\"128000\" codecs=\"mp4a.40.2\"/>\n"
                + "  </AdaptationSet>\n"
                + " </Period>\n"
                + "</MPD>\n";
    }

    static String master() {
        return "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,URI=\"a.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "v0.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720,CODECS=\"avc1.4d401f,mp4a.40.2\",AUDIO=\"aud\"\n"
                + "v1.m3u8\n";
    }

    static String mediaPlaylist() {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < 12; i++) {
            sb.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
        }
        sb.append("#EXTINF:0.5,\nseg12.ts\n#EXT-X-ENDLIST\n");
        return sb.toString();
    }

    static String captions(String mediaId) {
        return "WEBVTT\n\n1\n00:00:01.000 --> 00:00:04.000\nWelcome to " + mediaId + "\n\n"
                + "2\n00:00:05.000 --> 00:00:08.000\nThe stand-in stream plays for two minutes\n\n"
                + "3\n00:01:00.000 --> 00:01:03.000\nWelcome back\n\n";
    }

    /** 8x8 solid blue PNG. */
    private static final String POSTER_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMwTpuJFTEMLQkAyvtMgX0NuLUAAAAASUVORK5CYII=";
}
