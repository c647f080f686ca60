// Stand-in for media3's DownloadCursor: iterates over downloads of a DownloadIndex.
package androidx.media3.exoplayer.offline;

import java.io.Closeable;

/**
 * Only counting, reading and moving forward here; media3's cursor also has positioning methods
 * such as moveToFirst and moveToPosition.
 */
public interface DownloadCursor extends Closeable {
    int getCount();

    Download getDownload();

    boolean moveToNext();

    @Override
    void close();
}
