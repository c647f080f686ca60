// Stand-in for media3's DataSourceUtil: reads an opened data source to the end.
package androidx.media3.datasource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class DataSourceUtil {
    private DataSourceUtil() {}

    public static byte[] readToEnd(DataSource dataSource) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = dataSource.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Opens, reads fully and closes. */
    public static byte[] readExactly(DataSource dataSource, DataSpec dataSpec) throws IOException {
        // media3's readExactly instead takes a byte count and reads exactly that many bytes from a
        // source that is already open.
        try {
            dataSource.open(dataSpec);
            return readToEnd(dataSource);
        } finally {
            dataSource.close();
        }
    }

    public static void closeQuietly(DataSource dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException ignored) {
        }
    }
}
