/*
 * Stand-in for the servers the video SDK's offline part talks to, on the stand-in network: the
 * API host of the download options ("api.example": the API server's metadata of a media of its
 * catalogue; 404 for other media) and the CDN's media files (*.mp4 of a media, 256 KB each; the
 * CDN's other files come from MediaStandIn). The pre-cache's metadata host (meta.media.example)
 * answers the media of the catalogue the same way and hands other requests to VideoApiStandIn.
 * The API, stats and licence servers (VideoApiStandIn) run beside it.
 */
package standin;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public final class OfflineStandIn {
    public static final String API_HOST = "api.example";
    public static final String PRECACHE_META_HOST = "meta.media.example";
    /** Size of every media file the CDN serves. */
    public static final int MEDIA_FILE_BYTES = 256 * 1024;
    private static final Set<String> CATALOGUE = ConcurrentHashMap.newKeySet();

    private OfflineStandIn() {
    }

    /** Starts the stand-in network with the API, stats, licence, CDN and options servers; adds media to the catalogue. */
    public static StandInNetwork start(String... mediaIds) {
        StandInNetwork network = VideoApiStandIn.start();
        MediaStandIn.register(network);
        Collections.addAll(CATALOGUE, mediaIds);
        network.handle(API_HOST, OfflineStandIn::api);
        network.handle(MediaStandIn.CDN_HOST, OfflineStandIn::cdn);
        network.handle(PRECACHE_META_HOST, OfflineStandIn::precacheMeta);
        return network;
    }

    static StandInNetwork.Response api(StandInNetwork.Request request) {
        String path = request.path();
        if (!path.startsWith("/api/meta/")) {
            return StandInNetwork.Response.json(404, "{\"message\":\"not found\"}");
        }
        String rest = path.substring("/api/meta/".length());
        if (rest.startsWith("o/")) rest = rest.substring(2);
        String mediaId = rest.split("/")[0];
        if (!CATALOGUE.contains(mediaId)) {
            return StandInNetwork.Response.json(404, "{\"message\":\"no media " + mediaId + "\"}");
        }
        try {
            return StandInNetwork.Response.json(200, VideoApiStandIn.metaFor(mediaId).toString());
        } catch (JSONException e) {
            return StandInNetwork.Response.json(500, "{\"message\":\"" + e.getMessage() + "\"}");
        }
    }

    static StandInNetwork.Response precacheMeta(StandInNetwork.Request request) {
        String path = request.path();
        String rest = path.startsWith("/api/meta/o/") ? path.substring("/api/meta/o/".length()) : "";
        if (CATALOGUE.contains(rest.split("/")[0])) return api(request);
        return VideoApiStandIn.meta(request);
    }

    public static StandInNetwork.Response cdn(StandInNetwork.Request request) {
        String path = request.path();
        if (path.endsWith(".mp4") && !path.endsWith("/clip.mp4")) {
            byte[] body = new byte[MEDIA_FILE_BYTES];
            // Each file is filled with a pattern from byte index and path length rather than MP4
            // boxes: byte 2 of a file whose path has 20 characters is 2*31+20 = 82, so files
            // differ by path.
            for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31 + path.length());
            return new StandInNetwork.Response(200, "video/mp4", body);
        }
        return MediaStandIn.media(request);
    }
}
