// Stand-in for media3's FileDataSource: reads local files (file:// or plain paths).
package androidx.media3.datasource;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource extends BaseDataSource {
    public static final class Factory implements DataSource.Factory {
        @Override
        public FileDataSource createDataSource() {
            return new FileDataSource();
        }
    }

    public static class FileDataSourceException extends IOException {
        public FileDataSourceException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private RandomAccessFile file;
    private Uri uri;
    private long bytesRemaining;

    public FileDataSource() {
        super(false);
    }

    /**
     * Neither open, read nor close calls the transfer-listener hooks, so added listeners hear
     * nothing; media3's FileDataSource reports each transfer.
     */
    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        uri = dataSpec.uri;
        String path = uri.getPath() != null ? uri.getPath() : uri.toString();
        try {
            file = new RandomAccessFile(path, "r");
            file.seek(dataSpec.position);
            bytesRemaining = dataSpec.length == -1 ? file.length() - dataSpec.position : dataSpec.length;
            if (bytesRemaining < 0) {
                throw new IOException("Position out of range");
            }
        } catch (FileNotFoundException e) {
            throw new FileDataSourceException(e.getMessage(), e);
        } catch (IOException e) {
            throw new FileDataSourceException(e.getMessage(), e);
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws FileDataSourceException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        try {
            int read = file.read(buffer, offset, (int) Math.min(bytesRemaining, length));
            if (read > 0) {
                bytesRemaining -= read;
            }
            return read;
        } catch (IOException e) {
            throw new FileDataSourceException(e.getMessage(), e);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws FileDataSourceException {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e.getMessage(), e);
        } finally {
            // Only the file is cleared: uri stays set, so getUri still returns it after close,
            // whereas media3 resets it to null.
            file = null;
        }
    }
}
