// Stand-in for media3's DrmInitData: the DRM scheme data (PSSH) of a stream.
package androidx.media3.common;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class DrmInitData {
    public final String schemeType;
    public final int schemeDataCount;
    private final SchemeData[] schemeDatas;

    public DrmInitData(List<SchemeData> schemeDatas) {
        this(null, schemeDatas.toArray(new SchemeData[0]));
    }

    public DrmInitData(String schemeType, SchemeData... schemeDatas) {
        this.schemeType = schemeType;
        // Kept in the order given and not copied, where the real class clones and sorts the scheme
        // data.
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
    }

    public SchemeData get(int index) {
        return schemeDatas[index];
    }

    public static final class SchemeData {
        public final UUID uuid;
        public final String licenseServerUrl;
        public final String mimeType;
        public final byte[] data;

        public SchemeData(UUID uuid, String mimeType, byte[] data) {
            this(uuid, null, mimeType, data);
        }

        public SchemeData(UUID uuid, String licenseServerUrl, String mimeType, byte[] data) {
            this.uuid = uuid;
            this.licenseServerUrl = licenseServerUrl;
            this.mimeType = mimeType;
            this.data = data;
        }

        public boolean matches(UUID schemeUuid) {
            // The real matches accepts UUID_NIL here rather than COMMON_PSSH_UUID.
            return uuid.equals(schemeUuid) || C.COMMON_PSSH_UUID.equals(uuid);
        }

        public boolean hasData() {
            return data != null;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SchemeData && ((SchemeData) o).uuid.equals(uuid)
                    && Arrays.equals(((SchemeData) o).data, data);
        }

        @Override
        public int hashCode() {
            return uuid.hashCode() * 31 + Arrays.hashCode(data);
        }
    }
}
