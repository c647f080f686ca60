// Stand-in for media3's DummyExoMediaDrm: a module for devices without DRM; every session fails.
package androidx.media3.exoplayer.drm;

import android.media.MediaDrmException;

import androidx.media3.common.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyExoMediaDrm implements ExoMediaDrm {
    public DummyExoMediaDrm() {
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void closeSession(byte[] sessionId) {
    }

    @Override
    public KeyRequest getKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType,
                                    HashMap<String, String> optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public ProvisionRequest getProvisionRequest() {
        throw new IllegalStateException();
    }

    @Override
    public void provideProvisionResponse(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public Map<String, String> queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public String getPropertyString(String propertyName) {
        return "";
    }

    @Override
    public void setPropertyString(String propertyName, String value) {
    }

    @Override
    public void release() {
    }
}
