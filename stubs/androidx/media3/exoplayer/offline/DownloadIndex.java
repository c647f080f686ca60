// Stand-in for media3's DownloadIndex: read access to the downloads a DownloadManager knows.
package androidx.media3.exoplayer.offline;

import java.io.IOException;

public interface DownloadIndex {
    Download getDownload(String id) throws IOException;

    DownloadCursor getDownloads(int... states) throws IOException;
}
