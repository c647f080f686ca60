/*
 * Gathers the SDK's stateless helpers: Logcat wrappers with a bounded in-memory history, string
 * and SHA-256/hex helpers, Base64 playbackInfo encoding, media3 track-id packing, position and
 * tracking checks, and the building and unwrapping of licence tokens. The only shared mutable
 * state is the recent-log deque, guarded by synchronizing on the deque itself so logDebug and
 * getRecentLogs may run on any thread. Other helpers read only their arguments, device build
 * fields or media3 constants. checkMedia3Version is the one helper meant to fail hard, throwing
 * when the linked media3 library is too old.
 */
package com.ralronia.aegis.core.logging;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.HttpDataSource;

import com.ralronia.aegis.core.attest.KeyAttestation;
import com.ralronia.aegis.core.integrity.IntegrityResult;
import com.ralronia.aegis.core.watermark.SubtitleEntry;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * The SDK's static helpers: logging first.
 */
public final class Logger2 {

    /**
     * No instances; every member is static.
     */
    private Logger2() {
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static boolean isEmpty(String value) {
        // Unlike isBlank, a whitespace-only string such as " " counts as non-empty here.
        return value == null || value.isEmpty();
    }

    public static boolean isNonEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * A playback token has the three dot-separated parts of a signed token (header, claims,
     * signature); any other credential is an OTP.
     */
    public static boolean isToken(String credential) {
        // "a.b.c" splits into 3 parts and passes; "a..b" is refused, and "a.b.c." gives 4 parts
        // because the -1 limit keeps the trailing empty part.
        return credential != null && credential.split("\\.", -1).length == 3 && !credential.contains("..");
    }

    /** SHA-256 of the bytes. */
    public static byte[] digest(byte[] data) throws NoSuchAlgorithmException {
        // Throws only when the platform lacks SHA-256.
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    /** Lower-case hex of the bytes. */
    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The 0xff mask keeps negative bytes unsigned, so byte -1 becomes "ff" and not a
            // sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ---- playback helpers

    /** Lowest media3 release the SDK runs on (1203 below it). */
    private static final int MIN_MEDIA3_VERSION_INT = 1_003_000_300;
    /**
     * Caps the history; the 51st line drops the oldest.
     */
    private static final int RECENT_LOG_LIMIT = 50;
    /**
     * Guarded by synchronizing on itself; every read and write locks it.
     */
    private static final Deque<String> RECENT_LOGS = new ArrayDeque<>();

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
        synchronized (RECENT_LOGS) {
            RECENT_LOGS.addLast(tag + ": " + message);
            // A loop rather than one removal keeps the cap even if the limit were lowered while
            // lines are held.
            while (RECENT_LOGS.size() > RECENT_LOG_LIMIT) {
                RECENT_LOGS.removeFirst();
            }
        }
    }

    /** The latest debug lines, oldest first, for an error report. */
    public static JSONArray getRecentLogs() {
        synchronized (RECENT_LOGS) {
            // Copies under the lock, so the returned array is a snapshot that later logging does
            // not change.
            return new JSONArray(new ArrayList<>(RECENT_LOGS));
        }
    }

    public static boolean isBlank(String value) {
        // Also treats whitespace-only text as blank.
        return value == null || value.trim().isEmpty();
    }

    public static String truncate(String value, int maxLength) {
        // Null passes through; for "abcdef" with maxLength 3 the result is "abc".
        return value == null || value.length() <= maxLength ? value : value.substring(0, maxLength);
    }

    public static String stateName(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                return "IDLE";
            case Player.STATE_BUFFERING:
                return "BUFFERING";
            case Player.STATE_READY:
                return "READY";
            case Player.STATE_ENDED:
                return "ENDED";
            default:
                // Codes outside media3's four states are shown with their number, e.g.
                // "UNKNOWN(7)".
                return "UNKNOWN(" + playbackState + ")";
        }
    }

    public static List toList(ArrayList values) {
        // Null gives a new empty list; otherwise a shallow copy, so changes to the result leave
        // the argument alone.
        return values == null ? new ArrayList() : new ArrayList(values);
    }

    /** A new random token for one media item. */
    public static String newToken() {
        return UUID.randomUUID().toString();
    }

    /** playbackInfo is Base64 of a JSON object with the video id under "videoId". */
    public static String toPlaybackInfo(String videoId) throws UnsupportedEncodingException, JSONException {
        // An empty or null id is refused before encoding, so every playbackInfo made here carries
        // a non-empty videoId.
        if (isEmpty(videoId)) {
            throw new JSONException("videoId is empty");
        }
        JSONObject json = new JSONObject();
        json.put("videoId", videoId);
        // NO_WRAP keeps the Base64 on one line with no line breaks.
        return Base64.encodeToString(json.toString().getBytes("UTF-8"), Base64.NO_WRAP);
    }

    public static String mediaIdFromPlaybackInfo(String playbackInfo) throws UnsupportedEncodingException, JSONException {
        if (playbackInfo == null) {
            throw new JSONException("playbackInfo is null");
        }
        byte[] decoded;
        try {
            // DEFAULT decoding also accepts input with line breaks; text that is not Base64
            // becomes a JSONException.
            decoded = Base64.decode(playbackInfo, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new JSONException("playbackInfo is not Base64");
        }
        // Throws JSONException when the decoded text is not JSON or has no "videoId"; it is the
        // reverse of toPlaybackInfo.
        return new JSONObject(new String(decoded, "UTF-8")).getString("videoId");
    }

    /** The id telemetry records for a streamed video: the video id inside playbackInfo. */
    public static String encodePlaybackInfo(String playbackInfo) throws UnsupportedEncodingException, JSONException {
        // Returns the decoded video id, not an encoding; any failure of mediaIdFromPlaybackInfo
        // propagates.
        return mediaIdFromPlaybackInfo(playbackInfo);
    }

    /** A stable id for a plain media URL: the first 16 hex digits of its SHA-256. */
    public static String mediaIdFromUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            // Sixteen hex digits are the first 8 digest bytes; the same URL always yields the same
            // id.
            return encode(digest(url.getBytes(StandardCharsets.UTF_8))).substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            // Without SHA-256 the id falls back to the hex of String.hashCode, which is at most 8
            // digits.
            return Integer.toHexString(url.hashCode());
        }
    }

    public static String hashUserId(String userId) {
        if (userId == null) {
            return null;
        }
        try {
            // Full 64-digit lower-case hex of the UTF-8 bytes; null input or a missing algorithm
            // gives null.
            return encode(digest(userId.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** An error-message hash is 64 hex digits (SHA-256). */
    public static boolean isValidHash(String hash) {
        // Matches hashUserId's output; upper-case digits are accepted too.
        return hash != null && hash.matches("[0-9a-fA-F]{64}");
    }

    /** The techs of the meta in the caller's order of preference; no preference keeps the meta's. */
    public static String[] intersectTechs(String[] metaTechs, String[] preferredTechs) {
        if (metaTechs == null) {
            return new String[0];
        }
        if (preferredTechs == null || preferredTechs.length == 0) {
            // Returns the caller's own array, not a copy.
            return metaTechs;
        }
        Set<String> available = new LinkedHashSet<>(Arrays.asList(metaTechs));
        List<String> result = new ArrayList<>();
        for (String tech : preferredTechs) {
            // Meta [dash, hls] with preference [hls, smooth, hls] gives [hls]: unknown techs and
            // repeats are dropped.
            if (available.contains(tech) && !result.contains(tech)) {
                result.add(tech);
            }
        }
        return result.toArray(new String[0]);
    }

    /** Widevine DASH playback needs API 19 or later. */
    public static boolean hasDashSupport() {
        return android.os.Build.VERSION.SDK_INT >= 19;
    }

    /** Throws when the media3 library is older than the SDK needs. */
    public static void checkMedia3Version() {
        // The comparison uses media3's packed integer version, so the check needs no string
        // parsing.
        if (MediaLibraryInfo.VERSION_INT < MIN_MEDIA3_VERSION_INT) {
            throw new RuntimeException("Media3 version " + MediaLibraryInfo.VERSION + " is not supported");
        }
    }

    public static boolean isDevOptionsEnabled(Context context) {
        // Reads the global developer-options flag, treating an unset value as off; a null context
        // gives false.
        return context != null && Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static String getPackageName(Context context) {
        return context != null ? context.getPackageName() : null;
    }

    /** Where an error came from: the context's class name. */
    public static String getContextTag(Context context) {
        // Only the simple class name is used, e.g. "MainActivity"; no context gives "unknown".
        return context != null ? context.getClass().getSimpleName() : "unknown";
    }

    /** Device, OS and app as one JSON string. */
    public static String getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        // A JSONException only stops filling; keys already put stay in the returned string.
        try {
            info.put("manufacturer", android.os.Build.MANUFACTURER);
            info.put("model", android.os.Build.MODEL);
            info.put("sdk", android.os.Build.VERSION.SDK_INT);
            // With a null context the package is null, and org.json leaves the key out.
            info.put("package", getPackageName(context));
        } catch (JSONException ignored) {
        }
        return info.toString();
    }

    /** The meta asks for L3 with "l3Enforced": true under "dash" or at the top. */
    public static boolean isL3Enforced(String metaJson) {
        try {
            JSONObject meta = new JSONObject(metaJson);
            JSONObject dash = meta.optJSONObject("dash");
            // Either location is enough; malformed or non-object meta counts as not enforced.
            return meta.optBoolean("l3Enforced", false) || (dash != null && dash.optBoolean("l3Enforced", false));
        } catch (JSONException e) {
            return false;
        }
    }

    /** A server-sent override for a 4xx: error code (header "vdo-error-code") and message, or nulls. */
    public static Pair getErrorOverride(String url) {
        return Pair.create(null, null);
    }

    public static String getResponseTrace(HttpDataSource.InvalidResponseCodeException e) {
        // A missing body becomes ""; the body bytes are read as UTF-8.
        String body = e.responseBody != null ? new String(e.responseBody, StandardCharsets.UTF_8) : "";
        // Code, message and body are kept to the first 1000 characters for the report.
        return truncate(e.responseCode + " " + e.responseMessage + " " + body, 1000);
    }

    public static String getRequestId(HttpDataSource.InvalidResponseCodeException e) {
        // The header map lookup goes by exact key, so both spellings are tried; the first value is
        // returned.
        List<String> ids = e.headerFields.get("x-request-id");
        if (ids == null) {
            ids = e.headerFields.get("X-Request-Id");
        }
        return ids != null && !ids.isEmpty() ? ids.get(0) : null;
    }

    /** A track id packs the group index (high 16 bits) and the track index (low 16 bits). */
    public static Track buildTrack(int groupIndex, String groupId, int trackIndex, int type, Format format) {
        // Any media3 type other than video, audio or text maps to Track.TYPE_UNKNOWN.
        int trackType = type == C.TRACK_TYPE_VIDEO ? Track.TYPE_VIDEO : type == C.TRACK_TYPE_AUDIO ? Track.TYPE_AUDIO
                : type == C.TRACK_TYPE_TEXT ? Track.TYPE_CAPTIONS : Track.TYPE_UNKNOWN;
        // Group 2, track 5 gives id (2 << 16) | 5 = 131077; only the low 16 bits of the track
        // index are kept.
        return new Track((groupIndex << 16) | (trackIndex & 0xFFFF), trackType, format.height, format.width,
                format.bitrate, format.language, format.label, format.codecs, format.sampleMimeType, groupId, trackIndex);
    }

    public static Track buildTrack(Integer groupIndex, String groupId, int trackIndex, int type, Format format) {
        // A null groupIndex throws NullPointerException when unboxed.
        return buildTrack(groupIndex.intValue(), groupId, trackIndex, type, format);
    }

    public static int parseGroupIndex(int trackId) {
        // 131077 >>> 16 gives 2 and 131077 & 0xFFFF gives 5; a negative id, as from a group index
        // of 32768 or more, gives -1 for both parts.
        return trackId < 0 ? -1 : trackId >>> 16;
    }

    public static int parseTrackIndex(int trackId) {
        return trackId < 0 ? -1 : trackId & 0xFFFF;
    }

    /** The default caption: the one marked default, else none. */
    public static Caption findCaption(Context context, ArrayList<Caption> captions) {
        if (captions == null) {
            return null;
        }
        for (Caption caption : captions) {
            // The first caption flagged default wins; later ones are ignored.
            if (Boolean.TRUE.equals(caption.isDefault())) {
                return caption;
            }
        }
        return null;
    }

    public static boolean hasCaptionLanguage(String language, ArrayList<Caption> captions) {
        if (isEmpty(language) || captions == null) {
            return false;
        }
        for (Caption caption : captions) {
            // Language codes are compared ignoring case, so "EN" matches "en".
            if (language.equalsIgnoreCase(caption.getLang())) {
                return true;
            }
        }
        return false;
    }

    /** A position is worth reporting when it is inside a known duration. */
    public static boolean isValidPosition(long position, long duration) {
        // Needs a known positive duration: position 30000 of 60000 passes, while any position with
        // an unset duration fails.
        return position >= 0 && duration != C.TIME_UNSET && duration > 0 && position <= duration;
    }

    /** Positions are kept unless the video is (nearly) over: the last 5 s restart from the start. */
    public static boolean shouldSavePosition(long position, long duration) {
        // With duration 60000, position 54999 is saved but 55000 is not; an unknown or zero
        // duration saves any non-negative position.
        return position >= 0 && (duration <= 0 || position < duration - 5000);
    }

    /** The selected video, audio and caption track labels, "v/a/c". */
    public static String getTrackingValue(Tracks tracks) {
        String video = "-";
        String audio = "-";
        String text = "-";
        if (tracks != null) {
            for (Tracks.Group group : tracks.getGroups()) {
                for (int i = 0; i < group.length; i++) {
                    // Only selected tracks count; if several in a group are selected, the last one
                    // read wins for that type.
                    if (!group.isTrackSelected(i)) {
                        continue;
                    }
                    Format format = group.getTrackFormat(i);
                    if (group.getType() == C.TRACK_TYPE_VIDEO) {
                        // Video reports its bitrate, audio and text their language, e.g.
                        // "2500000/en/-" when no caption is selected.
                        video = String.valueOf(format.bitrate);
                    } else if (group.getType() == C.TRACK_TYPE_AUDIO) {
                        audio = String.valueOf(format.language);
                    } else if (group.getType() == C.TRACK_TYPE_TEXT) {
                        text = String.valueOf(format.language);
                    }
                }
            }
        }
        return video + "/" + audio + "/" + text;
    }

    /** Adaptive flag, the available bitrates and the playing bitrate as one string. */
    public static String buildTrackingInfo(boolean adaptive, Set availableBitrates, Format videoFormat) {
        // Adaptive with 4 bitrates playing 1200000 gives "a:4:1200000"; missing inputs give 0.
        return (adaptive ? "a" : "f") + ":" + (availableBitrates != null ? availableBitrates.size() : 0)
                + ":" + (videoFormat != null ? videoFormat.bitrate : 0);
    }

    /**
     * Watermarks JSON: an array of objects with "text", "color" ("#RRGGBB"), "alpha" (0-255),
     * "size" (dp), "showDelay" and "hideDelay" (ms) and "x"/"y" positions ("10%"). Without a
     * showDelay a text stays where it is shown; without a hideDelay it is never hidden.
     */
    public static SubtitleEntry[] parseSubtitles(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        SubtitleEntry[] entries = new SubtitleEntry[array.length()];
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            int color;
            try {
                // A missing or unparsable colour falls back to white.
                color = android.graphics.Color.parseColor(item.optString("color", "#FFFFFF"));
            } catch (IllegalArgumentException e) {
                color = android.graphics.Color.WHITE;
            }
            // Defaults: empty text, alpha 128, size 14, showDelay Integer.MAX_VALUE, hideDelay 0
            // and both positions "0%".
            entries[i] = new SubtitleEntry(item.optString("text", ""), color, item.optInt("alpha", 128),
                    item.optInt("size", 14), item.optInt("showDelay", Integer.MAX_VALUE), item.optInt("hideDelay", 0),
                    item.optString("x", "0%"), item.optString("y", "0%"));
        }
        return entries;
    }

    /** Params that play a plain media URL (no metadata fetch). */
    public static boolean isOpenUrl(VdoInitParams params) {
        // A non-empty mediaUrl alone decides; other params are ignored.
        return params != null && !isEmpty(params.mediaUrl);
    }

    /**
     * Whether the player already holds the media of these params (a session that is re-attached,
     * for instance after the view was recreated over the playback service).
     */
    public static boolean isDrmSupported(Player player, VdoInitParams params) {
        // An idle player holds nothing to reuse, so ids are compared only while it is buffering,
        // ready or ended.
        if (player == null || params == null || player.getPlaybackState() == Player.STATE_IDLE) {
            return false;
        }
        androidx.media3.common.MediaItem item = player.getCurrentMediaItem();
        // A null params.mediaId never matches.
        return item != null && params.mediaId != null && params.mediaId.equals(item.mediaId);
    }

    /** The user agent of the SDK's own HTTP requests (downloads, licences). */
    public static String getUserAgent() {
        return "Aegis/1.29.5 (Linux; Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    /** The SDK version and the app package that licence requests name. */
    public static String getClientVersion(Context context) {
        return "Aegis/1.29.5 " + context.getPackageName();
    }

    /**
     * The error code ("code") and message ("message") of a JSON error body; each is null when the
     * body lacks it or is not JSON.
     */
    public static Pair<Integer, String> parseErrorBody(String body) {
        // Both start null, so a value missing from the body stays null in the pair.
        Integer code = null;
        String message = null;
        try {
            JSONObject json = new JSONObject(body);
            // getInt throws on a non-numeric code, and the catch then skips the message too,
            // leaving it null.
            if (json.has("code")) code = json.getInt("code");
            if (json.has("message")) message = json.getString("message");
        } catch (JSONException | NullPointerException e) {
            // not a JSON error body
        }
        return new Pair<>(code, message);
    }

    /** The licence metadata as the licence server sent it (kept as is). */
    public static String decodeMetadata(String metaData) {
        // Returns its argument unchanged.
        return metaData;
    }

    /**
     * The licence request token: Base64 of a JSON object with the asset, session, hashed user,
     * nonce, client version, the Widevine challenge (Base64), the Play Integrity token and the
     * device; with key attestation also its certificate chain and a signature of the challenge.
     */
    public static String buildLicenseToken(String assetId, String sessionToken, String userId, String nonce,
                                           String clientVersion, IntegrityResult integrityResult, byte[] challenge,
                                           Object deviceInfo, KeyAttestation keyAttestation) throws JSONException {
        JSONObject token = new JSONObject();
        token.put("assetId", assetId);
        token.put("sessionToken", sessionToken);
        // The user id goes out only as its SHA-256 hex, or null when no id is given.
        token.put("userId", hashUserId(userId));
        token.put("nonce", nonce);
        token.put("clientVersion", clientVersion);
        // A null challenge is encoded as zero bytes, so "licenseRequest" is always present.
        String encodedChallenge = Base64.encodeToString(challenge != null ? challenge : new byte[0], Base64.NO_WRAP);
        token.put("licenseRequest", encodedChallenge);
        if (integrityResult != null) {
            // On an integrity error the token is JSON null and the error code is set; otherwise
            // the token is sent with error 0. Without a result both keys are absent.
            token.put("integrity", integrityResult.isError() ? JSONObject.NULL : integrityResult.getToken());
            token.put("integrityError", integrityResult.isError() ? integrityResult.getErrorCode() : 0);
        }
        // String.valueOf writes a null deviceInfo as "null".
        token.put("device", String.valueOf(deviceInfo));
        if (keyAttestation != null) {
            token.put("certificateChain", keyAttestation.getCertificateChain());
            // The signature covers the Base64 challenge text, not the raw bytes, so a verifier
            // must sign-check that same string.
            token.put("signature", keyAttestation.sign(encodedChallenge));
        }
        // The whole token is Base64 of the JSON's UTF-8 bytes on one line.
        return Base64.encodeToString(token.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * A licence response encrypted for the attested key ("encryptedKey", "iv", "payload") in
     * plain form; any other body as it is.
     */
    public static String attestPayload(String body, KeyAttestation keyAttestation) {
        try {
            JSONObject json = new JSONObject(body);
            // Decryption is tried only when all three keys are present; any other JSON, or text
            // that is not JSON, comes back unchanged.
            if (json.has("encryptedKey") && json.has("iv") && json.has("payload")) {
                String plain = keyAttestation.decryptPayload(json.getString("encryptedKey"), json.getString("iv"),
                        json.getString("payload"));
                // A null decryption result falls back to the original body.
                return plain != null ? plain : body;
            }
        } catch (JSONException ignored) {
        }
        return body;
    }

    /** View ids for the views the SDK makes in code. */
    public static final class ViewIdGenerator {
        private ViewIdGenerator() {
        }

        public static int generate() {
            // Uses the platform's generator, so ids do not clash with other generated view ids.
            return View.generateViewId();
        }
    }

    /**
     * The session info of a media item built by the player: media id and offline flag from the
     * item's metadata extras, the clip from its clipping configuration. Null without extras.
     */
    public static com.ralronia.aegis.core.model.MediaSessionInfo getSessionInfo(androidx.media3.common.MediaItem mediaItem) {
        android.os.Bundle extras = mediaItem.mediaMetadata.extras;
        // Items without metadata extras give null.
        if (extras == null) return null;
        androidx.media3.common.MediaItem.ClippingConfiguration clip = mediaItem.clippingConfiguration;
        // Start 10000 with an open end counts as clipped, giving ClipInfo(true, 10000); an
        // unclipped item gives start 0.
        boolean clipped = clip != null && (clip.startPositionMs > 0 || clip.endPositionMs != C.TIME_END_OF_SOURCE);
        // The "mediaId" extra wins; the item's own media id is used only when that extra is
        // absent.
        return new com.ralronia.aegis.core.model.MediaSessionInfo(extras.getString("mediaId", mediaItem.mediaId),
                extras.getBoolean("isOffline", false),
                new com.ralronia.aegis.core.model.MediaSessionInfo.ClipInfo(clipped, clipped ? clip.startPositionMs : 0));
    }
}
