// Stand-in for media3's FrameworkMediaDrm. The device's Widevine module is not rebuilt: this is a
// plain stand-in module that opens sessions, turns the stream's scheme data into key requests, keeps
// the keys a licence server returns and reports how long stored licences last.
package androidx.media3.exoplayer.drm;

import android.media.MediaDrmException;
import android.util.Base64;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FrameworkMediaDrm implements ExoMediaDrm {
    public static final Provider DEFAULT_PROVIDER = uuid -> {
        try {
            return newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            return new DummyExoMediaDrm();
        }
    };

    /** Offline key sets made in this process, with the time their licence was stored. */
    private static final Map<String, Long> STORED_KEY_SETS = new ConcurrentHashMap<>();
    private static int nextSessionId;

    private final UUID uuid;
    private final Map<String, String> properties = new HashMap<>();
    private final Map<String, Integer> sessionKeyTypes = new HashMap<>();
    private final Map<String, byte[]> sessionKeys = new HashMap<>();

    private FrameworkMediaDrm(UUID uuid) {
        this.uuid = uuid;
        properties.put("securityLevel", "L3");
        properties.put("vendor", "stand-in");
        properties.put("version", "1.0");
    }

    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        // Only the UUID is compared, while media3 asks the device whether it supports the scheme.
        if (!C.WIDEVINE_UUID.equals(uuid) && !C.CLEARKEY_UUID.equals(uuid)) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        return new FrameworkMediaDrm(uuid);
    }

    private static String key(byte[] id) {
        return Base64.encodeToString(id, Base64.NO_WRAP);
    }

    @Override
    public synchronized byte[] openSession() throws MediaDrmException {
        // Ids come from a process-wide counter and no device session is opened, unlike media3.
        return ("session-" + (++nextSessionId)).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public synchronized void closeSession(byte[] sessionId) {
        sessionKeys.remove(key(sessionId));
        sessionKeyTypes.remove(key(sessionId));
    }

    @Override
    public synchronized KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType,
                                    HashMap<String, String> optionalParameters) {
        sessionKeyTypes.put(key(scope), keyType);
        // The request data is the stream's scheme data as given, while media3 returns the platform
        // module's request.
        byte[] data = new byte[0];
        String licenseServerUrl = "";
        if (schemeDatas != null) {
            for (DrmInitData.SchemeData schemeData : schemeDatas) {
                if (schemeData.uuid.equals(uuid) || C.COMMON_PSSH_UUID.equals(schemeData.uuid)) {
                    data = schemeData.data != null ? schemeData.data : data;
                    licenseServerUrl = schemeData.licenseServerUrl != null ? schemeData.licenseServerUrl : "";
                    break;
                }
            }
        } else {
            // A release request carries the key set id itself.
            data = scope;
        }
        return new KeyRequest(data, licenseServerUrl);
    }

    @Override
    public synchronized byte[] provideKeyResponse(byte[] scope, byte[] response) {
        // Any non-empty response is accepted unchecked, while media3 hands it to the platform
        // module, which validates it.
        if (response == null || response.length == 0) {
            throw new IllegalStateException("Failed to handle key response: empty licence");
        }
        Integer keyType = sessionKeyTypes.get(key(scope));
        if (keyType != null && keyType == KEY_TYPE_OFFLINE) {
            byte[] keySetId = ("ks-" + key(scope) + "-" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
            STORED_KEY_SETS.put(key(keySetId), System.currentTimeMillis());
            return keySetId;
        }
        sessionKeys.put(key(scope), response);
        return null;
    }

    @Override
    public ProvisionRequest getProvisionRequest() {
        return new ProvisionRequest(new byte[0], "");
    }

    @Override
    public void provideProvisionResponse(byte[] response) {
    }

    @Override
    public synchronized Map<String, String> queryKeyStatus(byte[] sessionId) {
        Map<String, String> status = new HashMap<>();
        byte[] keys = sessionKeys.get(key(sessionId));
        // The stand-in module knows no licence policy, so stored licences report no time left.
        status.put("LicenseDurationRemaining", "0");
        status.put("PlaybackDurationRemaining", "0");
        status.put("LicenseType", keys != null ? "Streaming" : "Offline");
        return status;
    }

    @Override
    public synchronized void restoreKeys(byte[] sessionId, byte[] keySetId) {
        // Only key sets made in this process can be restored, while the platform module under
        // media3 keeps offline licences across restarts.
        if (!STORED_KEY_SETS.containsKey(key(keySetId))) {
            throw new IllegalStateException("Failed to restore keys");
        }
        sessionKeys.put(key(sessionId), keySetId);
    }

    @Override
    public synchronized String getPropertyString(String propertyName) {
        return properties.get(propertyName);
    }

    @Override
    public synchronized void setPropertyString(String propertyName, String value) {
        properties.put(propertyName, value);
    }

    @Override
    public void release() {
    }
}
