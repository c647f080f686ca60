// Stand-in for media3's ExoMediaDrm: a content decryption module as the DRM session manager drives it.
package androidx.media3.exoplayer.drm;

import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import androidx.media3.common.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface ExoMediaDrm {
    int KEY_TYPE_STREAMING = 1;
    int KEY_TYPE_OFFLINE = 2;
    int KEY_TYPE_RELEASE = 3;

    interface Provider {
        ExoMediaDrm acquireExoMediaDrm(UUID uuid);
    }

    /**
     * media3's KeyRequest also carries a request type.
     */
    final class KeyRequest {
        private final byte[] data;
        private final String licenseServerUrl;

        public KeyRequest(byte[] data, String licenseServerUrl) {
            this.data = data;
            this.licenseServerUrl = licenseServerUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getLicenseServerUrl() {
            return licenseServerUrl;
        }
    }

    final class ProvisionRequest {
        private final byte[] data;
        private final String defaultUrl;

        public ProvisionRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }
    }

    byte[] openSession() throws MediaDrmException;

    void closeSession(byte[] sessionId);

    KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType,
                             HashMap<String, String> optionalParameters) throws NotProvisionedException;

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws NotProvisionedException, android.media.DeniedByServerException;

    ProvisionRequest getProvisionRequest();

    void provideProvisionResponse(byte[] response) throws android.media.DeniedByServerException;

    Map<String, String> queryKeyStatus(byte[] sessionId);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    String getPropertyString(String propertyName);

    void setPropertyString(String propertyName, String value);

    /**
     * media3's interface also has getPropertyByteArray, setOnEventListener, acquire,
     * createCryptoConfig and getCryptoType, among others.
     */
    void release();
}
